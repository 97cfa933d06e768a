/*
 * Opens ParametresTabs from the fragment's help button, passing the extra tab_select as the string
 * "1", the same key that NutrimentRowClickListener sends to UserBilanTabs.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.view.View;

class OpenTabsClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    OpenTabsClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // appelle de la feneetre suivante, demandée par l'utilisateur
        Intent intentParametres = new Intent(fragment.context, ParametresTabs.class);
        intentParametres.putExtra("tab_select", "1");
        fragment.startActivity(intentParametres);
    }
}
