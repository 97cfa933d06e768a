package com.torlano.nutfree;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Message box with a title, a text and one button that closes it.
 */
class MessageDialog {

	private final AlertDialog.Builder builder;

	MessageDialog(String title, String message, String button, Activity activity) {
		builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(button, new DialogCancelListener(this));
	}

	void show() {
		builder.show();
	}
}
