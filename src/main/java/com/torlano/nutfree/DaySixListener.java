/*
 * Day-button handler: it sets the fragment's dayIndex to 6, then starts a LoadTask that reloads
 * that day.
 */
package com.torlano.nutfree;

import android.view.View;

class DaySixListener implements View.OnClickListener {

	final BilanFragment owner;

	DaySixListener(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dayIndex = 6;
		new LoadTask(owner).execute();

	}
}
