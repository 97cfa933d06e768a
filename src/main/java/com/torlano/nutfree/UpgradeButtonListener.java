package com.torlano.nutfree;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpgradeButtonListener implements View.OnClickListener {

    private final Context context;

    UpgradeButtonListener(Context context) {
        this.context = context;
    }

    /**
     * Opens the store page of the paid package matching the installed free one. An unknown package
     * gives an empty id.
     */
    @Override
    public void onClick(View v) {
        String packageName = context.getPackageName();
        String paidPackageName = "";
        // On cible la version payante correspondant à la version gratuite installée
        if (packageName.equals("com.torlano.nutfreelib")) {
            paidPackageName = "com.torlano.nutlib";
        } else if (packageName.equals("com.myfoodsus.nutusfreelib")) {
            paidPackageName = "com.myfoodsus.nutuslib";
        }

        // On ouvre la fiche de l'application payante sur le store
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paidPackageName)));
    }
}
