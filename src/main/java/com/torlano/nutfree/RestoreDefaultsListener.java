/*
 * Click handler that passes the press to AjrFragment.restoreDefaults, which refills the form
 * without saving.
 */
package com.torlano.nutfree;

import android.view.View;

class RestoreDefaultsListener implements View.OnClickListener {
	final AjrFragment parent;
	
	RestoreDefaultsListener(AjrFragment parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.restoreDefaults();		
	}

}
