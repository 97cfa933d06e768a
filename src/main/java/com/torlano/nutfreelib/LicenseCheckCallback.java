/*
 * Routes three outcome methods back to MainFree. a opens the aliment list, b shows the refusal
 * message and the license dialog, and c reports the given code as an error. Each one does nothing
 * once the activity is finishing.
 */
package com.torlano.nutfreelib;

import com.google.android.a.a.m;

class LicenseCheckCallback implements m {
	final MainFree activity;
	
	LicenseCheckCallback(MainFree free_activity) {
		activity = free_activity;
	}
	
	@Override
	public void a(final int policyReason) {
		
	if (!activity.isFinishing()) {
	    	
	    	activity.openAlimentList();
	    }
		
	  }

	  @Override
	  public void b(final int policyReason) {
		if (!activity.isFinishing()) {
			String result = activity.getString(R.string.dont_allow);
			activity.showErrorMessage(result);
			// 291: the policy asks for a retry
			activity.showLicenseDialog(policyReason == 291);
		}
	  }

	  @Override
	  public void c(final int errorCode) {
		if (!activity.isFinishing()) {
			// The error code fills the format placeholder in the application_error string.
			String result = String.format(activity.getString(R.string.application_error), errorCode);
			activity.showErrorMessage(result);
		}
	  }
}
