/*
 * Opens the food sheet for a created food from its view button, sending AlimentFiche a content URI
 * that ends in the row's _id.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ViewFoodClickListener implements View.OnClickListener {
    final CreatedFoodsAdapter adapter;

    private final String alimentId;

    ViewFoodClickListener(CreatedFoodsAdapter adapter, String alimentId) {
        this.adapter = adapter;

        this.alimentId = alimentId;
    }

    public void onClick(View v) {
        Intent repasInfo = new Intent(this.adapter.fragment.getActivity(), AlimentFiche.class);
        // Methode ContentProvider
        Uri data = Uri.withAppendedPath(Uri.parse("content://" + this.adapter.fragment.getActivity().getPackageName() + ".AlimentProvider/aliments"), this.alimentId);
        repasInfo.setData(data);

        adapter.fragment.startActivity(repasInfo);

    }

}
