package com.torlano.nutfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NutrimentRowClickListener implements View.OnClickListener {
    final UserBilanAdapter adapter;
    private final String[] rowIds;
    private final int position;

    NutrimentRowClickListener(UserBilanAdapter adapter, String[] rowIds, int position) {
        this.adapter = adapter;
        this.rowIds = rowIds;
        this.position = position;
    }

    /**
     * Nothing happens on the week-average screen (day 7). Otherwise it opens the details for
     * rowIds[position], with tab_select sent as the string "0".
     */
    public void onClick(View v) {
        if (this.adapter.fragment.currentDay == 7) {
            //Rien ne ce passe car on est sur l'écran "moyenne de la semaine"
        } else {
            // appelle de la feneetre suivante en donnant l'id du nutriment dans la base de données
            Intent intentDetailBilan = new Intent(this.adapter.fragment.getActivity(), UserBilanTabs.class);
            Bundle extras = new Bundle();
            extras.putString("nutrimentId", this.rowIds[this.position]);
            extras.putString("tab_select", "0");
            intentDetailBilan.putExtras(extras);

            this.adapter.fragment.startActivity(intentDetailBilan);
        }
    }
}
