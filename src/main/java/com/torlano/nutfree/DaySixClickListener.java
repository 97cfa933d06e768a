/*
 * Selects day 6 by setting the fragment's currentDay, then runs a new LoadBilanTask;
 * refreshDisplay also saves it as last viewed.
 */
package com.torlano.nutfree;

import android.view.View;

class DaySixClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DaySixClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.currentDay = 6;
        new LoadBilanTask(fragment).execute();

    }
}
