/*
 * Dialog button handler that cancels its dialog; AjrFragment.showAlert attaches it to the OK
 * button.
 */
package com.torlano.nutfree;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final AjrFragment fragment;
	
	DismissDialogListener(AjrFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}
}
