package com.torlano.nutfree;

import android.content.DialogInterface;

/**
 * OK button handler for showAlert dialogs; cancelling the dialog closes it.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final AjrFragment ajrs;
	
	DismissDialogListener(AjrFragment listener) {
		ajrs = listener;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}
}
