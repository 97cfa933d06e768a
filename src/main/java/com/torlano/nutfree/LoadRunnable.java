/*
 * Reloads the fragment's current dayIndex; LoadTask posts it to the UI thread.
 */
package com.torlano.nutfree;

class LoadRunnable implements Runnable {

	final LoadTask task;

	LoadRunnable(LoadTask loadTask) {
		this.task = loadTask;		
		}

	@Override
	public void run() {
		task.owner.loadData(task.owner.dayIndex);
	}
}
