/*
 * Button listener for a dialog: a click cancels the dialog whose button was pressed.
 */
package com.torlano.nutfree;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final MessageDialog md;
	
	DialogCancelListener(MessageDialog md) {
		this.md=md;
	}
	
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel(); // just close the dialog
    }
}
