/*
 * Selects the week summary (currentDay 7), which refreshDisplay averages over the day count and
 * never saves, then runs a LoadBilanTask.
 */
package com.torlano.nutfree;

import android.view.View;

class DaySevenClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    DaySevenClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.currentDay = 7;
        new LoadBilanTask(fragment).execute();

    }
}
