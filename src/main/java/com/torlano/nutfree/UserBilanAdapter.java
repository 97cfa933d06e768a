/*
 * Shows the nutrient rows that UserBilanFragment.refreshDisplay builds. SimpleAdapter binds col1
 * to col4 into four text views, then getView reads those texts back to draw an alert mark and a
 * two-part bar for the daily-intake percentage. A restricted fragment masks values with "*" and
 * gets no click handler.
 */
package com.torlano.nutfree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

class UserBilanAdapter extends SimpleAdapter {
    final UserBilanFragment fragment;
    /**
     * Full bar width in pixels; the fragment passes a quarter of the display width.
     */
    private final int columnWidth;
    private final String[] rowIds;

    UserBilanAdapter(UserBilanFragment fragment, Context context, List<? extends Map<String, ?>> data,
                      int resource, String[] from, int[] to, int columnWidth,
                      String[] rowIds) {
        super(context, data, resource, from, to);
        this.fragment = fragment;
        this.columnWidth = columnWidth;
        this.rowIds = rowIds;


    }

    /**
     * Overiding this method allows us to change the values in the rows as
     * they are displayed.
     */
    public View getView(int rowPosition, View convertView, ViewGroup parent) {
        View v = super.getView(rowPosition, convertView, parent);
        if (v == null) {
            v = fragment.getActivity().getLayoutInflater().inflate(LayoutIds.userbilanfragmentrow, parent, false);
        }

        TextView myTextApport = v.findViewById(ViewIds.nutrimapport);
        TextView myTextApportPourc = v.findViewById(ViewIds.nutrimapportpourc);
        TextView myTextAlerte = v.findViewById(ViewIds.nutrimalerte);
        TextView myTextDetails = v.findViewById(ViewIds.nutrimdetails);


        // The week summary hides the detail mark, and NutrimentRowClickListener also ignores
        // clicks on that day.
        if (fragment.currentDay == 7) {
            //On ne veut pas afficher la puce "détail" sur l'écran "moyenne-semaine"
            myTextDetails.setVisibility(View.GONE);
        }
        if (fragment.restricted) {
            myTextApport.setText("*");
            myTextApportPourc.setText("*");
            myTextAlerte.setText("*");
            myTextDetails.setVisibility(View.GONE);

        } else {
            String zome = myTextApport.getText().toString();
            String zomepourc = myTextApportPourc.getText().toString();
            String zAlerte = myTextAlerte.getText().toString();


            // refreshDisplay adds one "|id" per food whose value is "-" and then ends col4 with
            // "|", so exactly "|" means no alert and anything longer shows "!".
            if (zAlerte.equals("|")) {
                myTextAlerte.setText("");
            } else {
                myTextAlerte.setText("!");
            }

            // With no percentage to draw, both bar parts collapse to 0 and the separator takes the
            // whole column width.
            if (zomepourc.equals("-") || zome.equals("-") || zome.equals("traces") || zome.equals("")) {
                TextView myColumnAJR_colore = v.findViewById(ViewIds.columnAJR_colore);
                TextView myColumnAJR_Noncolore = v.findViewById(ViewIds.columnAJR_Noncolore);
                myColumnAJR_colore.setWidth(0);
                myColumnAJR_Noncolore.setWidth(0);
                TextView mycolumnSeparateur = v.findViewById(ViewIds.myseparateur);
                mycolumnSeparateur.setWidth(this.columnWidth);


            } else {
                TextView mycolumnSeparateur = v.findViewById(ViewIds.myseparateur);
                mycolumnSeparateur.setWidth(0);

                //pour les "<" qui viennent avant le POURCENT
                if (zome.substring(0, 1).equals("<")) {
                    // When the intake starts with "<", the first character of the percent text is
                    // dropped; an empty intake was already excluded above.
                    zomepourc = zomepourc.substring(1);
                }
                // pour enlevé le % de la chaine de caractere pour
                // la convertir sous forme d'entiers.
                String zentier = zomepourc.replace(",", ".").replace("%", "");

                // Capped at 100, so the filled part never exceeds columnWidth; for example, "42%"
                // with columnWidth 270 gives 113.4, rounded up to 114.
                int myPourcAJR = (int) Math.min(100.0, Double.parseDouble(zentier));
                double myColumnMgx = myPourcAJR * this.columnWidth / 100.0;
                int myColumnMgxFlot = (int) Math.ceil(myColumnMgx);

                // valeur minimale pour les deux largeur concernées
                if (myColumnMgxFlot <= 5 && myColumnMgxFlot >= 1) {
                    // A filled part of 1 to 5 pixels is widened to 6 so small nonzero values stay
                    // visible, while 0 stays 0.
                    myColumnMgxFlot = 6;
                }
                // Likewise, a gap of 1 to 5 pixels is widened to 6; for example, width 270 and
                // fill 267 become 264.
                if ((this.columnWidth - myColumnMgxFlot) >= 1 && (this.columnWidth - myColumnMgxFlot) <= 5) {
                    myColumnMgxFlot = (this.columnWidth - 6);
                }

                TextView myColumnAJR_colore = v.findViewById(ViewIds.columnAJR_colore);
                myColumnAJR_colore.setBackgroundResource(DrawableIds.linearborder);
                myColumnAJR_colore.setWidth(myColumnMgxFlot);
                TextView myColumnAJR_Noncolore = v.findViewById(ViewIds.columnAJR_Noncolore);
                myColumnAJR_Noncolore.setBackgroundResource(DrawableIds.linearborder2);
                // The filled and unfilled widths always add up to columnWidth.
                myColumnAJR_Noncolore.setWidth(this.columnWidth - myColumnMgxFlot);
            }
            // The position indexes rowIds, which the fragment fills in the same order as the data
            // rows.
            v.setOnClickListener(new NutrimentRowClickListener(this,
                    this.rowIds, rowPosition));
        }
        return v;
    }


}
