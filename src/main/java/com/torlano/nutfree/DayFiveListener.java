/*
 * Day-button handler: it sets the fragment's dayIndex to 5, then starts a LoadTask that reloads
 * that day.
 */
package com.torlano.nutfree;

import android.view.View;

class DayFiveListener implements View.OnClickListener {

	final BilanFragment owner;

	DayFiveListener(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dayIndex = 5;
		new LoadTask(owner).execute();

	}
}
