/*
 * Deletes one created food when its row's delete button is pressed, shows a toast reporting
 * success or failure, and requeries the list cursor so the list reflects the change.
 */
package com.torlano.nutfree;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

class DeleteCreatedFoodClickListener implements View.OnClickListener {
    final CreatedFoodsAdapter adapter;

    /**
     * Row _id captured at bind time, so it stays valid after the shared cursor moves.
     */
    private final String alimentId;
    private final Cursor cursor;

    DeleteCreatedFoodClickListener(CreatedFoodsAdapter adapter, String alimentId, Cursor cursor) {
        this.adapter = adapter;

        this.alimentId = alimentId;
        this.cursor = cursor;
    }

    public void onClick(View v) {

        // alimentId came from the _id column, so it parses as an int.
        long nbSupprimes = this.adapter.fragment.database.deleteAliment(Integer.parseInt(this.alimentId));

        // Any positive count means at least one row was removed.
        if(nbSupprimes > 0L) {
            Toast.makeText(this.adapter.fragment.getActivity(), this.adapter.fragment.getResources().getString(StringIds.msg_aliment_supprime), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.adapter.fragment.getActivity(), this.adapter.fragment.getResources().getString(StringIds.msg_echec_suppression), Toast.LENGTH_LONG).show();
        }

        // Runs whatever the deletion result; requery refreshes the cursor and the adapter watching
        // it redraws the list.
        this.cursor.requery();
    }
}
