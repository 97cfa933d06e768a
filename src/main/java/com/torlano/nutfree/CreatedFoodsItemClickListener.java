/*
 * Opens the food sheet for a tapped row of the created-foods list by sending AlimentFiche a
 * content URI that ends in the row id.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class CreatedFoodsItemClickListener implements AdapterView.OnItemClickListener {
    final CreatedFoodsFragment fragment;

    CreatedFoodsItemClickListener(CreatedFoodsFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent fiche = new Intent(this.fragment.getActivity(),AlimentFiche.class);

        // Méthode ContentProvider
        Uri data = Uri.withAppendedPath(Uri.parse("content://" + this.fragment.getActivity().getPackageName() + ".AlimentProvider/aliments"), String.valueOf(id));
        fiche.setData(data);
        this.fragment.startActivity(fiche);

    }
}
