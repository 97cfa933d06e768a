/*
 * Binds each row of the created-foods list. On top of the default cursor-to-view binding, it wires
 * the row's delete, edit and view-sheet buttons to listeners that carry the row's _id, and the
 * edit button also records the cursor position as its tag. The listeners reach the fragment's
 * database and activity through the adapter's fragment field.
 */
package com.torlano.nutfree;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SimpleCursorAdapter;

class CreatedFoodsAdapter extends SimpleCursorAdapter {
    /**
     * Owning fragment; the click listeners read its database, resources and activity through this
     * field.
     */
    final CreatedFoodsFragment fragment;

    CreatedFoodsAdapter(CreatedFoodsFragment fragment, Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);

        this.fragment = fragment;
    }

    @Override
    public void bindView(View listItem, Context context, Cursor cursor) {
        super.bindView(listItem, context, cursor);

        // The _id is read as text because the listeners use it both as a URI path segment and,
        // after parsing, as an integer key.
        final String alimentId = cursor.getString(cursor.getColumnIndex(BaseColumns._ID));

        // Permet de supprimer un aliment de la base
        ImageButton btnSupprAlim = listItem.findViewById(ViewIds.btnSupprAlim);
        btnSupprAlim.setOnClickListener(new DeleteCreatedFoodClickListener(this, alimentId, cursor));

        // Permet de modifier un aliment
        ImageButton btnModifAlim = listItem.findViewById(ViewIds.btnModifAlim);
        // The position is stored on the button so the edit listener can move the shared cursor
        // back to this row, since binding other rows moves it.
        btnModifAlim.setTag(cursor.getPosition());
        btnModifAlim.setOnClickListener(new EditCreatedFoodClickListener(this, cursor, alimentId));

        // Permet d'afficher/voir la fiche de l'aliment
        ImageButton btnVoirFiche = listItem.findViewById(ViewIds.btnVoirFiche);
        btnVoirFiche.setOnClickListener(new ViewFoodClickListener(this, alimentId));


        super.bindView(listItem, context, cursor);
    }
}
