/*
 * Customises how the food name column is shown in the created-foods list by removing the
 * personal-food suffix; every other column is left to SimpleCursorAdapter's default binding.
 */
package com.torlano.nutfree;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class CreatedFoodsViewBinder implements SimpleCursorAdapter.ViewBinder{
    final CreatedFoodsFragment fragment;

    CreatedFoodsViewBinder(CreatedFoodsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

        boolean output = false; // Renvoyer 'true' si l'affichage a été géré et 'false' sinon

        // Matched by column name rather than index, so the projection order of the cursor does not
        // matter.
        if("suggest_text_1".equals(cursor.getColumnName(columnIndex))) { // Alimentnom

            String alimentNom = cursor.getString(columnIndex);

            // Retire le suffixe des aliments personnels
            alimentNom = alimentNom.replace(this.fragment.getResources().getString(StringIds.suffixe_aliment_perso), "");
            TextView v = (TextView) view;
            v.setText(alimentNom);

            output = true;

        }

        return output;
    }
}
