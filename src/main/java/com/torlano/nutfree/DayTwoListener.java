/*
 * Day-button handler: it sets the fragment's dayIndex to 2, then starts a LoadTask that reloads
 * that day.
 */
package com.torlano.nutfree;

import android.view.View;

class DayTwoListener implements View.OnClickListener {

	final BilanFragment owner;

	DayTwoListener(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dayIndex = 2;
		new LoadTask(owner).execute();

	}
}
