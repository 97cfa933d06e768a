/*
 * Selects day 1 by setting the fragment's currentDay, then runs a new LoadBilanTask;
 * refreshDisplay also saves it as last viewed.
 */
package com.torlano.nutfree;

import android.view.View;

class DayOneClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DayOneClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.currentDay = 1;
        new LoadBilanTask(fragment).execute();

    }
}
