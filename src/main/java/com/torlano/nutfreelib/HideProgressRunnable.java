/*
 * Posted to MainFree's handler to hide the title-bar progress indicator on the thread that owns
 * the handler.
 */
package com.torlano.nutfreelib;

class HideProgressRunnable implements Runnable {
    final MainFree activity;
    HideProgressRunnable(MainFree activity) {
        this.activity = activity;
    }
	@Override
	public void run() {
       activity.setProgressBarIndeterminateVisibility(false);
    }
}
