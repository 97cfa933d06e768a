/*
 * Selects day 0 by setting the fragment's currentDay, then runs a new LoadBilanTask;
 * refreshDisplay also saves it as last viewed.
 */
package com.torlano.nutfree;

import android.view.View;

class DayZeroClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DayZeroClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.currentDay = 0;
        new LoadBilanTask(fragment).execute();
    }
}
