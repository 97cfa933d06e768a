/*
 * Day-button handler: it sets the fragment's dayIndex to 0, then starts a LoadTask that reloads
 * that day.
 */
package com.torlano.nutfree;

import android.view.View;

class DayZeroListener implements View.OnClickListener {

	final BilanFragment owner;

	DayZeroListener(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
			owner.dayIndex = 0;
			new LoadTask(owner).execute();
	}
}
