/*
 * Sets dontshowagain through the shared editor and commits it when the editor is non-null, then
 * closes the dialog; RateAppHelper skips the dialog once that flag is set.
 */
package com.torlano.nutfree;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class RateNoListener implements View.OnClickListener {

    private final SharedPreferences.Editor editor;

    private final Dialog dialog;

    RateNoListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();

    }

}
