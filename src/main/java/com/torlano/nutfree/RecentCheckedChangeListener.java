/*
 * Records each checkbox change of a recent-foods row in the fragment's checkedStates list, at the
 * row index stored in the box's tag. The validation menu action reads that list, and
 * RecentCursorAdapter reads it to restore the box when a row is redrawn.
 */
package com.torlano.nutfree;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class RecentCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	final RecentCursorAdapter adapter;
	private final CheckBox checkBox;
	RecentCheckedChangeListener(RecentCursorAdapter adapter, CheckBox checkBox){
		this.adapter = adapter;
		this.checkBox = checkBox;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The tag is the list position set by RecentCursorAdapter.getView just before this
		// listener is attached.
		int mPosition = (Integer) buttonView.getTag();
		checkBox.setChecked(buttonView.isChecked());
		adapter.fragment.checkedStates.set(mPosition, buttonView.isChecked());
	} 
}
