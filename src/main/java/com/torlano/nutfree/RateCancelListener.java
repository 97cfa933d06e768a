/*
 * Closes the rating dialog without writing any preference, so RateAppHelper can offer it again.
 */
package com.torlano.nutfree;

import android.app.Dialog;
import android.view.View;

class RateCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    RateCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
