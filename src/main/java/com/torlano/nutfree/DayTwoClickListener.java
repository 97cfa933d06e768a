/*
 * Selects day 2 by setting the fragment's currentDay, then runs a new LoadBilanTask;
 * refreshDisplay also saves it as last viewed.
 */
package com.torlano.nutfree;

import android.view.View;

class DayTwoClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DayTwoClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.currentDay = 2;
        new LoadBilanTask(fragment).execute();
    }
}
