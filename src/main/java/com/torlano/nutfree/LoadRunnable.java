package com.torlano.nutfree;

/**
 * Calls loadData for the fragment's current day on the UI thread.
 */
class LoadRunnable implements Runnable {

	final LoadTask owner;

	LoadRunnable(LoadTask loadTask) {
		this.owner = loadTask;		
		}

	@Override
	public void run() {
		owner.owner.loadData(owner.owner.dayIndex);
	}
}
