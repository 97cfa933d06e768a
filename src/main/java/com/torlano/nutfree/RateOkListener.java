package com.torlano.nutfree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * Le listener du clic sur le bouton OK : le dialogue ne sera plus affiché
 * et la fiche de l'application est ouverte sur le store.
 */

class RateOkListener implements View.OnClickListener {

    private final SharedPreferences.Editor editor;
    private final Context context;
    private final Dialog dialog;

    RateOkListener(SharedPreferences.Editor editor, Context context, Dialog dialog) {
        this.editor = editor;
        this.context = context;
        this.dialog = dialog;
    }


    /**
     * Stops all further rate prompts, then opens this app's own store page.
     */
    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }

        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));

        dialog.dismiss();
    }
}
