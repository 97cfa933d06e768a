/*
 * Day-button handler: it sets the fragment's dayIndex to 1, then starts a LoadTask that reloads
 * that day.
 */
package com.torlano.nutfree;

import android.view.View;

class DayOneListener implements View.OnClickListener {

	final BilanFragment owner;

	DayOneListener(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dayIndex = 1;
		new LoadTask(owner).execute();	

	}
}
