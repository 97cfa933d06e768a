package com.torlano.nutfree;

import android.content.DialogInterface;

/**
 * OK button of the alert help dialog. Cancelling it closes the dialog.
 */
class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final UserBilanFragment fragment;

    DialogCancelListener2(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }
}
