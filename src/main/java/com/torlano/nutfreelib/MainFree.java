/*
 * Launcher activity that, in onCreate, hands off straight to AlimDatabaseActivity and finishes. It
 * also builds a license checker from SALT, the package name and the device's ANDROID_ID. The
 * callback, runnable and listener classes in this package report back here: showErrorMessage and
 * showLicenseDialog post runnables to the handler. onCreateDialog then builds the retry variant of
 * the dialog for id 1 and the buy variant for any other id. onDestroy calls the checker, which
 * onCreate must therefore have created.
 */
package com.torlano.nutfreelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;

import com.google.android.a.a.a_2;
import com.google.android.a.a.i;
import com.google.android.a.a.m;
import com.google.android.a.a.t;
import com.torlano.nutfree.AlimDatabaseActivity;

public class MainFree extends Activity{

	private m licenseCallback;
    private i licenseChecker;
    private Handler handler;
    
    // Salt for the license cache obfuscator: replace with your own 20 random bytes
    private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0
};	
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature has to be requested before setContentView; requesting it afterwards throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.mainfree);

        // Get debug flag
        ApplicationInfo applicationInfo = getApplicationInfo();
    	// FLAG_DEBUGGABLE is set when the app is built or declared debuggable.
    	boolean mDebugResult = ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        /*
         * Check Debug and finish if Debug must not be active
         */
        boolean canRun = !mDebugResult;
        
        /*
         * DEBUG MODE
         */
        if(!canRun)
        {
        	// finish() only marks the activity to close, so onCreate keeps running and the lines
        	// below still execute.
        	finish();
        }
        
        /*
         * Open alimentList directly
         */
    	

         openAlimentList();
    	        
        // Try to use more data here. ANDROID_ID is a single point of attack.
        String deviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        // Library calls this when it's done.
        licenseCallback = new LicenseCheckCallback(this);
        
        // Construct the LicenseChecker with a policy.
        licenseChecker = new i(this, new t(this,new a_2(SALT, getPackageName(), deviceId)), "YOUR_BASE64_PUBLIC_KEY");

        
        // Created on the UI thread in onCreate, so runnables posted from the callback run on the
        // main thread.
        handler = new Handler();
    }
    
	final void openAlimentList()
	{
		// Starting the next activity and then finishing removes MainFree from the back stack.
		Intent intent = new Intent(this, AlimDatabaseActivity.class);
        startActivity(intent);
        finish();
	}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        licenseChecker.a();
      }

	@Override
	protected Dialog onCreateDialog(int id) {
      // Id 1 selects the retry text and button, and any other id selects the buy variant. This
      // matches ShowDialogRunnable's 1/0 mapping.
      final boolean bRetry = id == 1;
      return new AlertDialog.Builder(this)
          .setTitle(R.string.unlicensed_dialog_title)
          .setMessage(bRetry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
          .setPositiveButton(bRetry ? R.string.retry_button : R.string.buy_button, new LicenseDialogClickListener(this,bRetry))
          .setNegativeButton(R.string.quit_button, new QuitClickListener(this))
          .create();
    }     
	 
     final void startLicenseCheck() {
		 // The progress indicator is shown before the check starts. The b and c callback paths
		 // hide it again through the posted runnables.
		 setProgressBarIndeterminateVisibility(true);
		 licenseChecker.a(licenseCallback);
	 }

	 void showErrorMessage(String errorMessage) {
		 // The UI change is posted rather than made directly, so it runs on the handler's
		 // main-thread looper whichever thread reports the result.
		 handler.post(new HideProgressRunnable(this));
	 }

	 void showLicenseDialog(boolean bRetry) {
		 handler.post(new ShowDialogRunnable(this, bRetry));
	 }
}
