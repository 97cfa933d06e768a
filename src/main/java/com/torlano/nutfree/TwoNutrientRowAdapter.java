/*
 * Cursor adapter for two-nutrient result rows. After the base binding fills the mapped views,
 * bindView handles each nutrient the same way. It formats the intake with the fragment's
 * DecimalFormat fields and appends the unit. When the AJR is numeric, it also splits
 * fragment.cellWidth into a filled and an empty bar and writes the rounded percentage. Columns
 * ending in 1 feed the first set of views, and those ending in 2 feed the second.
 */
package com.torlano.nutfree;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class TwoNutrientRowAdapter extends SimpleCursorAdapter {

    final FoodSelectorFragment fragment;

    TwoNutrientRowAdapter(FoodSelectorFragment fragment,
                          Context context,
                          int layout,
                          Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.fragment=fragment;
    } // fin du constructeur

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        super.bindView(view, context, cursor);

        // premier nutriment
        String ajr_nutri = cursor.getString(cursor.getColumnIndex("le_nutri_AJR_1"));
        // First nutrient: it reads columns le_nutri_AJR_1, unite1 and apport1, and is drawn with
        // the grenat border drawables.
        String unite = cursor.getString(cursor.getColumnIndex("unite1"));

        String apport_nutri = cursor.getString(cursor.getColumnIndex("apport1"));

        TextView tv = (TextView) view.findViewById(ViewIds.fsapportnutriment1);

        // Format 2, 1 et 0 décimale
        Double valNutri = 0.0;
        String afficheval;
        valNutri = Double.parseDouble(apport_nutri);
        // For example, 7.5 shows as 7.50, 12.34 as 12.3 and 250.6 as 251, using the default
        // locale's separator.
        if(valNutri < 10)
            afficheval = fragment.twoDecimalFormat.format(valNutri);
        else if(valNutri < 100)
            afficheval = fragment.oneDecimalFormat.format(valNutri);
        else
            afficheval = fragment.noDecimalFormat.format(valNutri);
        tv.setText(afficheval+unite);


        // The bar is drawn only when the AJR text sorts after "-", which digits do; with an AJR of
        // "-", the bar views and percentage are not touched here.
        if (ajr_nutri.compareTo("-")>0)
        {
            int barreRemplie;

            double ajr = Double.valueOf(ajr_nutri);
            double apportValeur = Double.valueOf(cursor.getString(cursor.getColumnIndex("apport1")));
            // Example with cellWidth 270: intake 1 and AJR 200 give 0.5%, which rounds to 1, then
            // to a filled width of 3 and an empty width of 267.
            double apportpourcentage = apportValeur/ajr*100;
            barreRemplie=(int) Math.round(apportpourcentage);
            barreRemplie = Math.min(100, barreRemplie);
            // With a small cell of 80 pixels, 1% gives round(0.8) = 1, which the next step widens
            // to 2.
            barreRemplie = (int) Math.round(barreRemplie*fragment.cellWidth/100.0);

            // une barre de 1 est elargie a 2
            if (barreRemplie == 1)
                barreRemplie = 2;

            // bar ajr
            TextView colore = (TextView) view.findViewById(ViewIds.barreAJR_colore_1);
            colore.setText("");
            colore.setBackgroundResource(DrawableIds.linearborder_grenat);
            colore.setWidth(barreRemplie);

            // partie non remplie
            TextView noncolore = (TextView) view.findViewById(ViewIds.barreAJR_Noncolore_1);
            noncolore.setBackgroundResource(DrawableIds.linearborder2_grenat);
            noncolore.setWidth(fragment.cellWidth-barreRemplie);
            noncolore.setText("");

            tv = (TextView) view.findViewById(ViewIds.fspourcAJRnutriment1);
            tv.setText(Integer.toString((int) Math.round(apportpourcentage))+"%");
        }


        // second nutriment

        ajr_nutri = cursor.getString(cursor.getColumnIndex("le_nutri_AJR_2"));
        // The second nutrient reuses the same local variables with columns le_nutri_AJR_2, unite2
        // and apport2, and the plain border drawables used by one-nutrient rows.
        unite = cursor.getString(cursor.getColumnIndex("unite2"));

        apport_nutri = cursor.getString(cursor.getColumnIndex("apport2"));

        tv = (TextView) view.findViewById(ViewIds.fsapportnutriment2);

        // Format 2, 1 et 0 décimale
        valNutri = Double.parseDouble(apport_nutri);
        if(valNutri < 10)
            afficheval = fragment.twoDecimalFormat.format(valNutri);
        else if(valNutri < 100)
            afficheval = fragment.oneDecimalFormat.format(valNutri);
        else
            afficheval = fragment.noDecimalFormat.format(valNutri);
        tv.setText(afficheval+unite);


        // Same rule and arithmetic as the first bar, filling barreAJR_colore_2 and
        // barreAJR_Noncolore_2; the percentage text can exceed 100 while the bar stops at
        // cellWidth.
        if (ajr_nutri.compareTo("-")>0)
        {
            int barreRemplie;

            double ajr = Double.valueOf(ajr_nutri);
            double apportValeur = Double.valueOf(cursor.getString(cursor.getColumnIndex("apport2")));
            double apportpourcentage = apportValeur/ajr*100;
            barreRemplie=(int) Math.round(apportpourcentage);
            barreRemplie= Math.min(100, barreRemplie);
            barreRemplie= (int) Math.round(barreRemplie*fragment.cellWidth/100.0);

            // une barre de 1 est elargie a 2
            if (barreRemplie == 1)
                barreRemplie = 2;

            // bar ajr
            TextView colore = (TextView) view.findViewById(ViewIds.barreAJR_colore_2);
            colore.setText("");
            colore.setBackgroundResource(DrawableIds.linearborder);
            colore.setWidth(barreRemplie);

            // partie non remplie
            TextView noncolore = (TextView) view.findViewById(ViewIds.barreAJR_Noncolore_2);
            noncolore.setBackgroundResource(DrawableIds.linearborder2);
            noncolore.setWidth(fragment.cellWidth-barreRemplie);
            noncolore.setText("");

            tv = (TextView) view.findViewById(ViewIds.fspourcAJRnutriment2);
            tv.setText(Integer.toString((int) Math.round(apportpourcentage))+"%");
        }
    }
}
