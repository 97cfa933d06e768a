/*
 * Closes the upgrade offer without writing any preference, so a later qualifying launch shows it
 * again.
 */
package com.torlano.nutfree;

import android.app.Dialog;
import android.view.View;

class UpgradeCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    UpgradeCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
