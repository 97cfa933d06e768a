/*
 * Negative-button handler for the license dialog, which closes MainFree when the user picks quit.
 */
package com.torlano.nutfreelib;

import android.content.DialogInterface;

class QuitClickListener implements DialogInterface.OnClickListener {
	final MainFree activity;
	QuitClickListener(MainFree activity) {
        this.activity = activity;
     }
    @Override
    public void onClick(DialogInterface dialog, int which) {
  	  activity.finish();
    }
}
