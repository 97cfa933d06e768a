/*
 * Day-button handler: it sets the fragment's dayIndex to 4, then starts a LoadTask that reloads
 * that day.
 */
package com.torlano.nutfree;

import android.view.View;

class DayFourListener implements View.OnClickListener {

	final BilanFragment owner;

	DayFourListener(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dayIndex = 4;
		new LoadTask(owner).execute();

	}
}
