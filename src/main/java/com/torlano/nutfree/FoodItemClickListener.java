/*
 * Opens the detail screen of a tapped food. The list row id becomes the last segment of a content
 * URI on the AlimentProvider authority, and that URI is the data of an intent to AlimentFiche.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class FoodItemClickListener implements AdapterView.OnItemClickListener {

    final FoodSelectorFragment fragment;

    FoodItemClickListener(FoodSelectorFragment fragment) {
        this.fragment=fragment;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {

        Intent intent = new Intent (fragment.context, AlimentFiche.class);
        intent.setData(Uri.withAppendedPath(Uri.parse("content://" +
                fragment.getActivity().getPackageName() + ".AlimentProvider/aliments"), String.valueOf(id)));
        fragment.startActivity(intent);
    }

}
