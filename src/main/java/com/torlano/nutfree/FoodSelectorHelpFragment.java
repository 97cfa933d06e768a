/*
 * Help screen for the food selector: it inflates a fixed layout, takes part in the options menu
 * and, like the selector screen, disables the selector menu item.
 */
package com.torlano.nutfree;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class FoodSelectorHelpFragment extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed so that onPrepareOptionsMenu below is called.
        setHasOptionsMenu(true);

        return inflater.inflate(LayoutIds.foodselectorfragmentaide, container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu (Menu menu) {

        MenuItem mi = menu.findItem(ViewIds.menu_selecteur);
        mi.setEnabled(false);
        super.onPrepareOptionsMenu(menu);
    }

}
