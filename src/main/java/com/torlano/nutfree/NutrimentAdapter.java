/*
 * Fills each row of a nutrient table through SimpleAdapter's own binding, then sizes a two-part
 * bar from that row's percentage text. The bar spans a quarter of the display width: the coloured
 * part takes the percentage share, capped at 100, and the uncoloured part takes the rest. Rows
 * whose percentage is "-", or whose intake is the not-available abbreviation, "traces" or empty,
 * get no bar; a separator takes the full quarter width instead, so the row keeps its layout.
 */
package com.torlano.nutfree;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Adapter to fill the table showing the nutriments of an aliment.
 * Sizes the AJR bar of each row; rows without a usable value get no bar.
 */

class NutrimentAdapter extends SimpleAdapter {

    final AlimentFiche fiche;

    NutrimentAdapter(AlimentFiche fiche, Context context,
                     List<? extends Map<String, ?>> data, int resource,
                     String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.fiche = fiche;
    }

    @Override
    @SuppressWarnings("deprecation")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the dimensions of the display
        Display display = fiche.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        // Total bar width in pixels; for example, a 1080-pixel-wide display gives 270.
        int largeursortie = width / 4;

        // The parent binds the mapped values first, so the text fields read below already hold
        // this row's data.
        View vue = super.getView(position, convertView, parent);

        // No view returned by the parent adapter
        if (vue == null) {
            // Only reached when the parent returns no view; a row inflated here has not been
            // bound.
            LayoutInflater li = fiche.getLayoutInflater();
            vue = li.inflate(LayoutIds.alimentficherow, parent, false);
        }

        TextView valapport = vue.findViewById(ViewIds.lenutrimentapport);
        TextView valpourc = vue.findViewById(ViewIds.lenutrimentpourc);

        String contenuvalapport = valapport.getText().toString();
        String contenuvalpourc = valpourc.getText().toString();

        if (contenuvalpourc.equals("-") || contenuvalapport.equals(fiche.getResources().getString(StringIds.abbrev_non_disponible)) || contenuvalapport.equals("traces") || contenuvalapport.equals("")) {
            TextView colonneColoree = vue.findViewById(ViewIds.columnAJR_colore);
            colonneColoree.setWidth(0);

            TextView colonneNonColoree = vue.findViewById(ViewIds.columnAJR_Noncolore);
            colonneNonColoree.setWidth(0);

            TextView separateur = vue.findViewById(ViewIds.myseparateur);
            separateur.setWidth(largeursortie);
        } else {
            TextView separateur = vue.findViewById(ViewIds.myseparateur);
            separateur.setWidth(0);

            // Empty intake text took the other branch, so substring(0, 1) always has a character;
            // a leading "<" on the intake drops the first character of the percentage text before
            // parsing.
            String extractionSigneInf = contenuvalapport.substring(0, 1);
            int startExtraction = 0;
            if (extractionSigneInf.equals("<")) {
                startExtraction = 1;
            }
            // Decimal comma and percent sign are removed so parseDouble accepts it, e.g. "12,5%"
            // becomes "12.5".
            contenuvalpourc = contenuvalpourc.substring(startExtraction).replace(",", ".").replace("%", "");
            double contenuvalpourcNombre = Double.parseDouble(contenuvalpourc);
            contenuvalpourcNombre = Math.min(100, contenuvalpourcNombre);
            // The percentage is truncated to an int before scaling: 12.5 becomes 12, and 12 * 270
            // / 100.0 = 32.4 rounds to 32.
            int largeurColoree = (int) Math.round((int) contenuvalpourcNombre * largeursortie / 100.0);

            // A coloured width of 1 to 5 pixels is raised to 6; zero stays zero.
            if (largeurColoree <= 5 && largeurColoree >= 1) {
                largeurColoree = 6;
            }
            // A remainder of 1 to 5 pixels is widened to 6. For example, 98% of 270 rounds to 265,
            // which leaves 5, so the coloured part becomes 264.
            if (largeursortie - largeurColoree >= 1 && largeursortie - largeurColoree <= 5) {
                largeurColoree = largeursortie - 6;
            }

            TextView colonneColoree = vue.findViewById(ViewIds.columnAJR_colore);
            colonneColoree.setBackgroundResource(DrawableIds.linearborder);
            colonneColoree.setWidth(largeurColoree);


            TextView colonneNonColoree = vue.findViewById(ViewIds.columnAJR_Noncolore);
            colonneNonColoree.setBackgroundResource(DrawableIds.linearborder2);
            // The uncoloured part takes what is left, so the two parts always add up to the
            // quarter width.
            colonneNonColoree.setWidth(largeursortie - largeurColoree);

        }

        return vue;
    }
}
