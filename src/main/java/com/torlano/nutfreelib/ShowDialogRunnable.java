/*
 * Runs on MainFree's handler to hide the progress indicator and open the license dialog, using id
 * 1 for retry and 0 otherwise.
 */
package com.torlano.nutfreelib;

class ShowDialogRunnable implements Runnable {
   final MainFree activity;
   ShowDialogRunnable(MainFree activity, boolean bRetry) {
      this.activity = activity;
      this.bRetry = bRetry;
   }
   private final boolean bRetry;
   @Override
   public void run() {
	   activity.setProgressBarIndeterminateVisibility(false);
	   activity.showDialog(bRetry?1:0);
   }
}
