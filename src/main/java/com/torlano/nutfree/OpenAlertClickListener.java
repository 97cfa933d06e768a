/*
 * Opens the alert help by calling the fragment's showAlert, which shows a non-cancelable dialog
 * with one OK button.
 */
package com.torlano.nutfree;

import android.view.View;

class OpenAlertClickListener implements View.OnClickListener {
    final UserBilanFragment fragment;

    OpenAlertClickListener(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Alerte par java
        fragment.showAlert();
    }
}
