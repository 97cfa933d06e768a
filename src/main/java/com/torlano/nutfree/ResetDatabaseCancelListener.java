package com.torlano.nutfree;

import android.content.DialogInterface;

// Ne peut être déclarée privée, la compilation l'indique
class ResetDatabaseCancelListener implements DialogInterface.OnClickListener {
	final BaseActivity owner;

	ResetDatabaseCancelListener(BaseActivity owner) {
		this.owner = owner;
	}

	/**
	 * Cancels the dialog, so its cancel listener, if any, runs.
	 */
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
