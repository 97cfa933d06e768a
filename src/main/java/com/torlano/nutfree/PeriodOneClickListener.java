package com.torlano.nutfree;

import android.view.View;
import android.widget.Button;

/**
 * Classe pour le bouton "choix de la période"
 *
 */
class PeriodOneClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;
    private final Button Ecran1Button;
    private final Button Ecran2Button;
    private final Button Ecran3Button;

    PeriodOneClickListener(UserBilanFragment fragment, Button Ecran1Button, Button Ecran2Button, Button Ecran3Button) {
        this.fragment = fragment;
        this.Ecran1Button = Ecran1Button;
        this.Ecran2Button = Ecran2Button;
        this.Ecran3Button = Ecran3Button;
    }

    /**
     * Moves back to period type 1. Its own button is disabled and the other two are enabled, which
     * matches the starting state set in onActivityCreated.
     */
    public void onClick(View v) {
        //On change l'état des boutons pour autoriser la période précedente
        this.Ecran1Button.setEnabled(false);
        this.Ecran2Button.setEnabled(true);
        this.Ecran3Button.setEnabled(true);

        fragment.periodType = 1;
        new LoadBilanTask(fragment).execute();
    }
}
