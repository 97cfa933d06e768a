/*
 * Switches the bilan to period 2: it disables its own button and re-enables the other two, stores
 * periodType 2 on the fragment, then runs a LoadBilanTask whose refreshDisplay passes periodType
 * to fetchIntakes and fetchNutriments.
 */
package com.torlano.nutfree;

import android.view.View;
import android.widget.Button;

class PeriodTwoClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;
    private final Button Ecran1Button;
    private final Button Ecran2Button;
    private final Button Ecran3Button;

    PeriodTwoClickListener(UserBilanFragment fragment, Button Ecran1Button, Button Ecran2Button, Button Ecran3Button) {
        this.fragment = fragment;
        this.Ecran1Button = Ecran1Button;
        this.Ecran2Button = Ecran2Button;
        this.Ecran3Button = Ecran3Button;
    }

    public void onClick(View v) {
        //On change l'état des boutons pour autoriser la période précédente
        this.Ecran1Button.setEnabled(true);
        this.Ecran2Button.setEnabled(false);
        this.Ecran3Button.setEnabled(true);

        fragment.periodType = 2;
        new LoadBilanTask(fragment).execute();
    }
}
