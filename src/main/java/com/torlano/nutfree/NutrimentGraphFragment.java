/*
 * Shows, for one nutrient, the user's intake per day as a list of horizontal bars, with a spinner
 * to choose the nutrient. loadNutriment reads the nutrient list and the daily totals for the
 * selected position, fills parallel arrays of day labels, totals and percentages, and computes the
 * week total and maximum. drawBars then derives pixel widths and installs a GraphRowAdapter that
 * reads those arrays. NutrimentSpinnerListener updates selectedNutrimentId and selectedPosition
 * and calls loadNutriment again, and the database opened on first load is closed in onDestroy.
 */
package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;

public class NutrimentGraphFragment extends Fragment {

    private LinearLayout graphLayout;

    Context context;
    View rootView;
    /**
     * Per-day totals, aligned by index with dayLabels, percentages and barWidths; read by the row
     * adapter and its click listener.
     */
    Double[] dailyTotals;
    /**
     * Bar widths in pixels, each proportional to its day total divided by maxTotal.
     */
    int[] barWidths;
    String[] dayLabels;
    /**
     * Each day's share of the reference value, rounded to a whole percent; stays zero unless
     * NutrimentAJR sorts after "-".
     */
    int[] percentages;
    /**
     * Largest day total, used as the full-width reference for the bars.
     */
    private double maxTotal;
    private Double weekTotal;
    /**
     * Unit text of the selected nutrient, shown in the week total and in the row toasts.
     */
    String unit;

    private NutrimentDatabase database;
    private String nutrimentName;
    private Spinner nutrimentSpinner;
    /**
     * The spinner listener compares each new selection against this id, so reselecting the same
     * item does not reload.
     */
    int selectedNutrimentId = 8;
    /**
     * Row of the fetchNutriments cursor to read; starts at the first row.
     */
    int selectedPosition;
    private ListView rowsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Lets the fragment take part in onPrepareOptionsMenu.
        setHasOptionsMenu(true);
        return inflater.inflate(LayoutIds.userbilanfragmentgraphe, container, false);

    }

    public void onActivityCreated(Bundle savedInstanceState) {

        rootView = getView();
        context = getActivity();

        graphLayout = rootView.findViewById(ViewIds.linearlay);
        rowsList = rootView.findViewById(ViewIds.listview);

        // Must run after rootView, graphLayout and rowsList are set.
        loadNutriment(selectedNutrimentId);

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Rebuilds the whole graph for the nutrient at selectedPosition. It queries that nutrient's
     * daily totals by name; when none exist it hides the picker and shows the empty message,
     * otherwise it rebinds the spinner and recomputes all arrays and bars. Called at startup and
     * on each spinner change.
     */
    final void loadNutriment(int nutrimentId) {

        if (this.database == null) {
            this.database = new NutrimentDatabase(context);
            this.database.open();}

        Cursor elementsNutriments = this.database.fetchNutriments();
        getActivity().startManagingCursor(elementsNutriments);

        // Gestion du liste déroulante
        this.nutrimentSpinner = rootView.findViewById(ViewIds.nutriment_spinner);
        this.nutrimentSpinner.setOnItemSelectedListener(new NutrimentSpinnerListener(this));

        // Détermination de l'élément à afficher par défaut : on récupère le nom de chaque élément selon sa position
        elementsNutriments.moveToPosition(selectedPosition);
        this.nutrimentName = elementsNutriments.getString(elementsNutriments.getColumnIndex("NutrimentColonneFTS"));

        // Récupération des apports journaliers du nutriment choisi
        Cursor userDietNutriment = this.database.queryDailyTotals(this.nutrimentName);

        TextView messagetablealimvide = rootView.findViewById(ViewIds.messagetablealimvide);
        RelativeLayout nmtpickerlayout = rootView.findViewById(ViewIds.bloc_choix_nutriment);

        // A null cursor means no intake is recorded, so the picker is hidden and only the empty
        // message is shown.
        if(userDietNutriment == null) {
            nmtpickerlayout.setVisibility(View.GONE);
            messagetablealimvide.setVisibility(View.VISIBLE);

        } else {
            getActivity().startManagingCursor(userDietNutriment);

            nmtpickerlayout.setVisibility(View.VISIBLE);

            int elementsNumber = userDietNutriment.getCount();
            // The reference value and unit are read before the moveToFirst below, while the cursor
            // still sits on the selected nutrient.
            String nutrimentAJR = elementsNutriments.getString(elementsNutriments.getColumnIndex("NutrimentAJR"));
            this.unit = elementsNutriments.getString(elementsNutriments.getColumnIndex("NutrimentUnite"));

            // Rewinds the nutrient cursor before it is handed to the spinner adapter.
            elementsNutriments.moveToFirst();

            String nutrimentDisplayName = userDietNutriment.getString(userDietNutriment.getColumnIndex("NutrimentAffichage2"));

            // L'adapter permet de lier les métadonnées de la table à la liste déroulante
            String[] columns = new String[] { "NutrimentAffichage2" };
            int[] to = new int[] { android.R.id.text1};
            SimpleCursorAdapter nutrimentNameAdapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_spinner_item, elementsNutriments, columns, to);
            nutrimentNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            nutrimentSpinner.setAdapter(nutrimentNameAdapter);

            // Restores the current choice after setAdapter; the listener only reloads when the
            // selected id differs from selectedNutrimentId.
            this.nutrimentSpinner.setSelection(selectedPosition);

            // Chargement des éléments et affichage
            this.dayLabels = new String[elementsNumber];
            this.dailyTotals = new Double[elementsNumber];
            this.percentages = new int[elementsNumber];
            // Reset so each reload sums from zero.
            this.weekTotal = 0.0;

            // Calcul des ratios (afin de visualiser la part de chaque jour dans le total de la semaine)
            userDietNutriment.moveToFirst();
            int j = 0;
            // The loop reads the first row before testing moveToNext, so it needs a non-empty
            // cursor.
            do {
                this.dayLabels[j] = userDietNutriment.getString(userDietNutriment.getColumnIndex("JourAbrev"));
                this.dailyTotals[j] = userDietNutriment.getDouble(userDietNutriment.getColumnIndex("totaljour"));
                weekTotal += this.dailyTotals[j];

                // The reference is used only when its text sorts after "-", so "-" itself skips
                // the percentage and leaves zero.
                if(nutrimentAJR.compareTo("-") >0) { // On ne calcule le pourcentage par rapport aux AJR que si ceux-ci sont définis
                    // Example: a total of 45 against a reference of 90 gives round(45 * 100 / 90)
                    // = 50 percent.
                    this.percentages[j] = (int) Math.round(this.dailyTotals[j] * 100/Double.parseDouble(nutrimentAJR));
                }
                // Runs after the week total and percentage so both use the full value; for
                // example, 12.3456 becomes (int) 1234.56 = 1234, then 12.34.
                this.dailyTotals[j] = (int) (this.dailyTotals[j]*100)/100d; // tronquer à 2 décimales max
                j++;
            } while(userDietNutriment.moveToNext());

            TextView weekTotalTV = rootView.findViewById(ViewIds.nutrimentapportstotal);
            DecimalFormat decimalFormat;
            // Larger totals get fewer decimals: 7.456 shows as 7.46, 45.67 as 45.7 and 123.4 as
            // 123.
            if(weekTotal < 10) {
                decimalFormat = new DecimalFormat("0.00");
            } else if(weekTotal < 100) {
                decimalFormat = new DecimalFormat("0.0");
            } else {
                decimalFormat = new DecimalFormat("0");
            }
            weekTotalTV.setText(nutrimentDisplayName + ", " + getResources().getString(StringIds.titre_bilan_graphe_totalsemaine) + " : " + decimalFormat.format(weekTotal) + " " + unit);

            // Calcul de la ligne de la valeur maximale
            maxTotal = Collections.max(Arrays.asList(dailyTotals));

            this.barWidths = new int[this.dailyTotals.length]; // Initialisation du tableau
            // barWidths must be allocated before drawBars fills it.
            drawBars();

        }
    }


    private void drawBars() {
        if(dailyTotals!=null) {
            int width;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Bars take half the layout width in portrait and 30% of it in landscape. Before
                // layout the width is 0, so fixed pixel fallbacks of 130 and 200 are used.
                width = (int) (0.5 * graphLayout.getWidth());
                if (width==0) {
                    width = 130;
                }
            } else {
                width = (int) (0.3 * graphLayout.getWidth());
                if (width==0) {
                    width = 200;
                }
            }

            for(int i = 0; i < this.dailyTotals.length; i++) {
                // Example: a width of 200, a day total of 15 and a maxTotal of 30 give 100 pixels;
                // the largest day spans the full width.
                this.barWidths[i] = (int) (width * dailyTotals[i]/maxTotal);
            }

            // A fresh adapter is installed each time so the list reads the arrays just computed.
            rowsList.setAdapter(new GraphRowAdapter(this, getActivity(), this.dayLabels));
        }
    }


    public void onDestroy() {
        super.onDestroy();
        if(database != null) {
            database.close();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // The counters menu item is shown disabled with a dimmed icon on this screen; mutate keeps
        // the alpha change from reaching other uses of the same drawable.
        MenuItem compteursitem = menu.findItem(ViewIds.menu_compteurs);
        compteursitem.setEnabled(false);
        compteursitem.getIcon().mutate().setAlpha(130);

        super.onPrepareOptionsMenu(menu);
    }

}
