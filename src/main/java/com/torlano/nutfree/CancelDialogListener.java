/*
 * Button listener that closes the dialog it serves by cancelling it; the activity it is given is
 * kept in a field.
 */
package com.torlano.nutfree;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final CreateFoodActivity activity;

    CancelDialogListener(CreateFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
