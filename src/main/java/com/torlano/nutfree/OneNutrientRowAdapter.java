/*
 * Cursor adapter for one-nutrient result rows. The base binding fills the mapped text views, then
 * bindView rewrites the intake with its unit and draws the AJR bar and percentage from the
 * fragment's cellWidth and DecimalFormat fields.
 */
package com.torlano.nutfree;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class OneNutrientRowAdapter extends SimpleCursorAdapter {

    final FoodSelectorFragment fragment;

    OneNutrientRowAdapter(FoodSelectorFragment fragment, Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.fragment=fragment;
    } // fin du constructeur

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        super.bindView(view, context, cursor);

        String ajr_nutri1 = cursor.getString(cursor.getColumnIndex("le_nutri_AJR"));
        String unite1 = cursor.getString(cursor.getColumnIndex("unite1"));

        String apport_nutri1 = cursor.getString(cursor.getColumnIndex("apport1"));

        TextView tv;
        Double valNutri = 0.0;

        // Format 2, 1 et 0 décimale
        valNutri = Double.parseDouble(apport_nutri1);
        String afficheval;
        // The number of decimals drops as the value grows: 3.456 shows as 3.46, 45.67 as 45.7 and
        // 123.4 as 123, with the default locale's separator.
        if(valNutri < 10)
            afficheval = fragment.twoDecimalFormat.format(valNutri);
        else if(valNutri < 100)
            afficheval = fragment.oneDecimalFormat.format(valNutri);
        else
            afficheval = fragment.noDecimalFormat.format(valNutri);
        tv = (TextView) view.findViewById(ViewIds.fsapportnutriment1);
        tv.setText(afficheval + unite1);

        // Digits sort after "-", so a numeric AJR passes, while an AJR of "-" skips the bar and
        // the percentage.
        if (ajr_nutri1.compareTo("-")>0) {
            int remplir;

            double ajr = Double.valueOf(ajr_nutri1);
            double apport = Double.valueOf(cursor.getString(cursor.getColumnIndex("apport1")));
            // Example with cellWidth 270: intake 30 and AJR 60 give 50%, a filled width of 135 and
            // an empty width of 135. Intake 150 and AJR 100 give 150%, which is capped at 100 for
            // the bar (270 and 0) while the label still shows 150%.
            double apportpourcentage = apport/ajr*100;
            remplir=(int) Math.round(apportpourcentage);
            remplir = Math.min(100, remplir);

            remplir = (int) Math.round(remplir*fragment.cellWidth/100.0);

            // une barre de 1 est elargie a 2
            if (remplir == 1)
                remplir = 2;

            // bar ajr
            TextView colore = (TextView) view.findViewById(ViewIds.barreAJR_colore_1);
            colore.setText("");
            colore.setBackgroundResource(DrawableIds.linearborder);

            colore.setWidth(remplir);

            // partie non remplie
            TextView noncolore = (TextView) view.findViewById(ViewIds.barreAJR_Noncolore_1);
            noncolore.setBackgroundResource(DrawableIds.linearborder2);

            noncolore.setWidth(fragment.cellWidth-remplir);
            noncolore.setText("");

            tv = (TextView) view.findViewById(ViewIds.fspourcAJRnutriment1);
            tv.setText(Integer.toString((int) Math.round(apportpourcentage))+"%");

        }
    }
}
