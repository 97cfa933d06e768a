/*
 * Cancels the clicked dialog, closing it. The activity passed in is kept in a field.
 */
package com.torlano.nutfree;

import android.content.DialogInterface;

class ErrorDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final AlimentCreer activity;
	
	ErrorDialogClickListener(AlimentCreer activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	    
}
