/*
 * Selects day 3 by setting the fragment's currentDay, then runs a new LoadBilanTask;
 * refreshDisplay also saves it as last viewed.
 */
package com.torlano.nutfree;

import android.view.View;

class DayThreeClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DayThreeClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.currentDay = 3;
        new LoadBilanTask(fragment).execute();
    }
}
