/*
 * Closes the alert-help dialog built by UserBilanFragment.showAlert by cancelling it when its OK
 * button is pressed.
 */
package com.torlano.nutfree;

import android.content.DialogInterface;

class AlertHelpCancelListener implements DialogInterface.OnClickListener {
    final UserBilanFragment fragment;

    AlertHelpCancelListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }
}
