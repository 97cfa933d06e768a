/*
 * Day-button handler: it sets the fragment's dayIndex to 3, then starts a LoadTask that reloads
 * that day.
 */
package com.torlano.nutfree;

import android.view.View;

class DayThreeListener implements View.OnClickListener {

	final BilanFragment owner;

	DayThreeListener(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dayIndex = 3;
		new LoadTask(owner).execute();

	}
}
