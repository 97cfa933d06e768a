/*
 * Lets the user pick one or two nutrients, a method and a category, then lists foods ranked by
 * those nutrients. onActivityCreated must run first: it opens the NutrimentDao, fills the spinners
 * from its cursors and wires the search button to SearchClickListener. That listener reads the
 * selections back from this fragment's package-visible fields and calls showResults. showResults
 * picks a query by mode and binds the cursor to a one- or two-nutrient row adapter, which reads
 * cellWidth and the DecimalFormat fields from here. The database stays open until onDestroy.
 */
package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class FoodSelectorFragment extends Fragment {


    /**
     * Root view, taken in onActivityCreated; every findViewById below searches inside it.
     */
    View rootView;
    ListView resultList;
    Context context;
    /**
     * Search mode from the "typerecherche" argument; the code handles "Mini", "Maxi" and
     * "MiniMaxi".
     */
    String searchType;
    Spinner nutri1Spinner;
    Spinner nutri2Spinner;
    Spinner methodSpinner;
    Spinner categorySpinner;
    private TextView label1;
    private TextView label2;
    private TableLayout form;
    /**
     * Opened in onActivityCreated and closed in onDestroy.
     */
    private NutrimentDao database;
    private Button searchButton;

    /**
     * Width in pixels of one AJR bar, a quarter of the display width; the row adapters split it
     * between the filled and the empty part.
     */
    int cellWidth;
    /**
     * Set by SearchClickListener before each search and read by the row adapters to format values
     * under 10, under 100, and from 100 up.
     */
    DecimalFormat twoDecimalFormat;
    DecimalFormat oneDecimalFormat;
    DecimalFormat noDecimalFormat;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this call, onPrepareOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);

        return inflater.inflate(LayoutIds.foodselectorfragment, container, false);

    }

    public void onActivityCreated(Bundle  savedInstanceState) {
        // getView only returns the layout once onCreateView has run, which is why the view lookups
        // start here.
        rootView = getView();

        super.onActivityCreated(savedInstanceState);

        context = this.getActivity();
        resultList = (ListView)rootView.findViewById(ViewIds.foodselectorlist);

        // largeur des barres AJR : un quart de la largeur de l'ecran
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();

        // A display 1080 pixels wide gives a cellWidth of 270.
        cellWidth = width/4;

        Bundle bundle = getArguments();

        // Without the "typerecherche" key the mode defaults to "Mini".
        this.searchType = bundle.getString("typerecherche", "Mini");

        nutri1Spinner = (Spinner) rootView.findViewById(ViewIds.spinnernutri1);
        nutri2Spinner = (Spinner) rootView.findViewById(ViewIds.spinnernutri2);
        label2 = (TextView) rootView.findViewById(ViewIds.libellespinner2);
        label1 = (TextView) rootView.findViewById(ViewIds.libellespinner1);

        form = (TableLayout) rootView.findViewById(ViewIds.formulaire);
        form.setVisibility(View.VISIBLE);

        // donnees
        if (database == null) {
            // The null check lets a repeated call reuse the open NutrimentDao instead of opening
            // another.
            database = new NutrimentDao(this.getActivity());
            database.open();}
        // First-nutrient list for the current mode. The spinner shows the NutrimentAffichage2
        // column, and its selected item id is the cursor row id that SearchClickListener passes on
        // as nutri1.
        Cursor cursorNutri1 = database.getNutrimentsByMode(1, searchType);
        // startManagingCursor hands the cursor's lifecycle to the activity, so it is not closed in
        // this fragment.
        getActivity().startManagingCursor(cursorNutri1);
        String[] from = new String[] {"NutrimentAffichage2"};
        int[] to = new int[] {android.R.id.text1};
        SimpleCursorAdapter mAdapter = new SimpleCursorAdapter(this.getActivity(),
                android.R.layout.simple_spinner_item, cursorNutri1, from, to);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nutri1Spinner.setAdapter(mAdapter);

        searchButton = (Button) rootView.findViewById(ViewIds.boutonsearchFS);
        // In MiniMaxi mode with AppFlags.isFreeVersion set, the button is disabled just below, so
        // no search can start there; a dialog with a store link is shown instead.
        searchButton.setText(getString(StringIds.search, getString(StringIds.nbre_aliments_selector)));

        // si le selecteur minimaxi et pas d'achat du produit
        if (AppFlags.isFreeVersion && searchType.equals("MiniMaxi")) {

            // desactiver le bouton de recherche
            searchButton.setEnabled(false);
            searchButton.setClickable(false);

            // afficher un message d'info
            String paidPackageName = "";
            // The package name chosen here becomes part of the store link in the dialog.
            String fullNameApp = getActivity().getPackageName();

            if (fullNameApp.equals("com.torlano.nutfreelib"))
                paidPackageName = "com.torlano.nutlib";

            if (fullNameApp.equals("com.myfoodsus.nutusfreelib"))
                paidPackageName = "com.myfoodsus.nutuslib";

            String urlStore="";
            // Any store code other than 1 or 2 leaves the link empty.
            switch (AppFlags.store)
            {
                case 1: // Google Play
                    urlStore = "http://play.google.com/store/apps/details?id="+paidPackageName;
                    break;
                case 2: // Amazon
                    urlStore = "amzn://apps/android?p="+paidPackageName;
                    break;
                default:
                    urlStore = "";
            }

            // The store link is passed as a format argument of the message string.
            MessageDialog md = new MessageDialog(getResources().getString(StringIds.titre_message_selecteurminimaxi_interdit),
                    getResources().getString(StringIds.message_selecteurminimaxi_interdit, urlStore),
                    "OK",
                    this.getActivity());
            md.show();
        }


        // Only MiniMaxi fills the second spinner, using mode 0. Mini and Maxi hide it and its
        // label, and Maxi also relabels the first spinner.
        if (searchType.equals("MiniMaxi")) {

            Cursor cursorNutri2 = database.getNutrimentsByMode(0, searchType);
            getActivity().startManagingCursor(cursorNutri2);
            mAdapter = new SimpleCursorAdapter(this.getActivity(),
                    android.R.layout.simple_spinner_item, cursorNutri2, from, to);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            nutri2Spinner.setAdapter(mAdapter);

        } else {

            // une seule liste
            nutri2Spinner.setVisibility(View.GONE);

            // laisser juste le premier libellé
            if (searchType.equals("Mini")) {
                label2.setVisibility(View.GONE);
            } else
                if (searchType.equals("Maxi")) {
                    label1.setText(getResources().getString(StringIds.tab_selector_maximiser));
                    label2.setVisibility(View.GONE);
                }
        }

        // find the categories
        categorySpinner = (Spinner) rootView.findViewById(ViewIds.spinnercateg);
        Cursor cursorcategory = database.getCategories();
        getActivity().startManagingCursor(cursorcategory);

        // ajout d'un item 'allcategories' en tete de liste
        int nbreligne=cursorcategory.getCount();
        // The array is one longer than the cursor: index 0 holds the all-categories label and
        // index i holds row i-1. So category position 0 means all categories and position n means
        // the n-th category row. With 5 rows, the array has 6 entries.
        String[] allcategories = new String[nbreligne+1];
        allcategories[0] = getResources().getString(StringIds.allcategories);

        // moveToFirst puts the cursor on row 0 before the loop; with an empty cursor the loop body
        // never runs.
        cursorcategory.moveToFirst();
        for(int i=1; i<=nbreligne; i++) {
            allcategories[i] = cursorcategory.getString(cursorcategory.getColumnIndex("CategLibelle"));
            cursorcategory.moveToNext();
        }

        ArrayAdapter<String> cattAdapter = new ArrayAdapter<String>(this.getActivity(),
                android.R.layout.simple_spinner_item, allcategories);
        cattAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(cattAdapter);
        categorySpinner.setSelection(0);

        // les liste
        methodSpinner = (Spinner) rootView.findViewById(ViewIds.spinnermethode);
        // The method choices come from a string array, and the selected position reaches
        // showResults as methode.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                this.getActivity(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(ArrayIds.methodefoodselector));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodSpinner.setAdapter(adapter);
        methodSpinner.setSelection(0);

        // Parametrage du bouton
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Runs a query for the chosen nutrients and binds its rows to resultList. nutri1 and nutri2
     * are nutrient row ids, methode and categ are spinner positions, and mode is the search type.
     */
    public void showResults(int nutri1, int nutri2, int methode, int categ, String mode) {

        Cursor cursor = null;

        // MiniMaxi runs a query only when AppFlags.isFreeVersion is clear. With the flag set, or
        // with any mode other than Mini and Maxi, no branch runs and cursor stays null.
        if (mode.equals("MiniMaxi") && !AppFlags.isFreeVersion)
        {	// il s'agit du cas MiniMaxi (et on a acheté l'application)
            cursor = database.getSuggestedAliments(nutri1, nutri2, methode, categ);

        } else if (mode.equals("Maxi") || mode.equals("Mini"))
            // un seul nutriment
            cursor = database.getAlimentsSortedByApport(nutri1, methode, categ, mode);


        // A null cursor ends the search with a short toast and leaves the current adapter of
        // resultList unchanged.
        if(cursor==null) {

            Toast.makeText(this.getActivity(), getResources().getString(StringIds.msg_selection_vide),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        getActivity().startManagingCursor(cursor);

        // utilisera tantot mesure_1 tantot champfixe100g comme afficheur de quantité
        String utilisequantite;
        // Method position 1 shows the MESURE_1 column as the quantity; every other position shows
        // champfixe100g.
        if (methode == 1)
            utilisequantite = "MESURE_1";
        else
            utilisequantite = "champfixe100g";

        // Two-nutrient rows map both apport and affichage column pairs; the adapter's bindView
        // also reads each nutrient's AJR and unit columns.
        if ((mode.equals("MiniMaxi") && !AppFlags.isFreeVersion) || mode.equals("MiniMini") || mode.equals("MaxiMaxi")) {
            String[] from = new String[] {"suggest_text_1", utilisequantite, "apport1",
                    "apport2", "affichage1", "affichage2"};
            int[] to = new int[] {ViewIds.fsalimentnom, ViewIds.fsalimentquantite,
                    ViewIds.fsapportnutriment1, ViewIds.fsapportnutriment2,
                    ViewIds.fslibnutriment1, ViewIds.fslibnutriment2};

            resultList.setAdapter(new TwoNutrientRowAdapter(this, getActivity(),
                    LayoutIds.foodselectorrow, cursor, from, to));

        } else {
            // One-nutrient rows map only the first pair of columns.
            String[] from = new String[] {"suggest_text_1", utilisequantite, "apport1", "affichage1"};
            int[] to = new int[] {ViewIds.fsalimentnom, ViewIds.fsalimentquantite,
                    ViewIds.fsapportnutriment1, ViewIds.fslibnutriment1};

            resultList.setAdapter(new OneNutrientRowAdapter(this, getActivity(),
                    LayoutIds.foodselectorrow, cursor, from, to));
        }

        // Tapping a row opens its detail screen through FoodItemClickListener, which uses the row
        // id.
        resultList.setOnItemClickListener(new FoodItemClickListener(this));
    }


    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onActivityCreated opened the DAO.
        if (database != null)
            database.close();
    }

    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        // The selector menu item is disabled while this screen is shown.
        MenuItem mi = menu.findItem(ViewIds.menu_selecteur);
        mi.setEnabled(false);
        super.onPrepareOptionsMenu(menu);
    }

}
