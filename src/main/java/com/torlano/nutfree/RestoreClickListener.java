/*
 * Forwards a button click to the fragment it was built with, which refills every form field with
 * preset values.
 */
package com.torlano.nutfree;

import android.view.View;

class RestoreClickListener implements View.OnClickListener {
    final NutrimentFragment parent;

    RestoreClickListener(NutrimentFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    	parent.restoreDefaults();
    }
}
