/*
 * Selects day 5 by setting the fragment's currentDay, then runs a new LoadBilanTask;
 * refreshDisplay also saves it as last viewed.
 */
package com.torlano.nutfree;

import android.view.View;

class DayFiveClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DayFiveClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.currentDay = 5;
        new LoadBilanTask(fragment).execute();
    }
}
