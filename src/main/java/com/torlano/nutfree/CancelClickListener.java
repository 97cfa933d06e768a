/*
 * Closes the alert dialogs that NutrimentFragment shows: pressing the dialog's button cancels the
 * dialog it belongs to.
 */
package com.torlano.nutfree;

import android.content.DialogInterface;

class CancelClickListener  implements DialogInterface.OnClickListener {
    final NutrimentFragment parent;

    CancelClickListener(NutrimentFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
         dialog.cancel();
    }
}
