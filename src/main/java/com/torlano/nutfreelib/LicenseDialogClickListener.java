/*
 * Handles a licence dialog button for MainFree: with retry set it runs the licence check again,
 * otherwise it opens this package's own page in the store.
 */
package com.torlano.nutfreelib;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class LicenseDialogClickListener implements DialogInterface.OnClickListener {
	final MainFree activity;
	private final boolean bRetry;
	LicenseDialogClickListener(MainFree activity, boolean bRetry) {
        this.activity = activity;
        this.bRetry = bRetry;
     }
    @Override
    public void onClick(DialogInterface dialog, int which) {
  	  // The button pressed (which) is ignored; only the flag given to the constructor decides the
  	  // action.
  	  if (bRetry) {
  		  // Nouvelle verification de la licence
  		  activity.startLicenseCheck();
  	  } else {
  		  // Fiche de l'application sur le store
  		  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
  	  }
    }
}
