package com.torlano.nutfree;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class UpgradeOkListener extends UpgradeButtonListener {

    private final Dialog dialog;

    UpgradeOkListener(Context context, Dialog dialog) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * Opens the store page of the paid package matching the installed free one, then closes the
     * offer.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        dialog.dismiss();
    }
}
