package com.torlano.nutfree;

import android.view.View;

/**
 * Click handler for the restore button; calls restoreDefaults on the fragment passed in.
 */
class RestoreDefaultsListener implements View.OnClickListener {
	final AjrFragment ajrs;
	
	RestoreDefaultsListener(AjrFragment listener) {
		ajrs = listener;
	}

	@Override
	public void onClick(View v) {
		ajrs.restoreDefaults();		
	}

}
