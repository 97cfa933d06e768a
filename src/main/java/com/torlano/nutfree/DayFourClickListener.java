/*
 * Selects day 4 by setting the fragment's currentDay, then runs a new LoadBilanTask;
 * refreshDisplay also saves it as last viewed.
 */
package com.torlano.nutfree;

import android.view.View;

class DayFourClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DayFourClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.currentDay = 4;
        new LoadBilanTask(fragment).execute();

    }
}
