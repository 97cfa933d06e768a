package com.torlano.nutfree;

import android.view.View;
import android.widget.Button;

/**
 * Classe pour le bouton "choix de la période"
 *
 */
class PeriodThreeClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;
    private final Button Ecran1Button;
    private final Button Ecran2Button;
    private final Button Ecran3Button;

    PeriodThreeClickListener(UserBilanFragment fragment, Button Ecran1Button, Button Ecran2Button, Button Ecran3Button) {
        this.fragment = fragment;
        this.Ecran1Button = Ecran1Button;
        this.Ecran2Button = Ecran2Button;
        this.Ecran3Button = Ecran3Button;
    }

    /**
     * Moves to period type 3. Its own button is disabled and the other two are enabled, so exactly
     * one period button is disabled.
     */
    public void onClick(View v) {
        //On change l'état des boutons pour autoriser la période précédente
        this.Ecran1Button.setEnabled(true);
        this.Ecran2Button.setEnabled(true);
        this.Ecran3Button.setEnabled(false);

        fragment.periodType = 3;
        new LoadBilanTask(fragment).execute();
    }
}
