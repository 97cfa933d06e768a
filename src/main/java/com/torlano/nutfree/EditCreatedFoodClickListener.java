/*
 * Opens the food editor for the row whose edit button was pressed, passing the food id as the
 * aliment_id extra. Which editor activity is started depends on the application's package name.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

class EditCreatedFoodClickListener implements View.OnClickListener {
    final CreatedFoodsAdapter adapter;

    private final Cursor cursor;
    private final String alimentId;

    EditCreatedFoodClickListener(CreatedFoodsAdapter adapter, Cursor cursor, String alimentId) {
        this.adapter = adapter;

        this.cursor = cursor;
        this.alimentId = alimentId;
    }

    public void onClick(View v) {

        // The tag holds the row position that CreatedFoodsAdapter set when the row was bound.
        int position = Integer.parseInt(v.getTag().toString());

        // Realigns the shared cursor on this row, since binding other rows moves it.
        cursor.moveToPosition(position);

        Intent modifAliment = null;
        final String packageName = adapter.fragment.getActivity().getPackageName();
        // Two groups of package names map to two different editor activities.
        if(packageName.equals("com.torlano.nutlib") || packageName.equals("com.torlano.nutfreelib")) {
            modifAliment = new Intent(adapter.fragment.getActivity(),AlimentCreer.class);
        } else if(packageName.equals("com.myfoodsus.nutuslib") || packageName.equals("com.myfoodsus.nutusfreelib")) {
            modifAliment = new Intent(adapter.fragment.getActivity(), CreateFoodActivity.class);
        }
        // The id is sent as an int parsed from the _id text.
        modifAliment.putExtra("aliment_id", Integer.parseInt(this.alimentId));
        adapter.fragment.startActivity(modifAliment);

    }
}
