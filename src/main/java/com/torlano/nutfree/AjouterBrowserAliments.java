package com.torlano.nutfree;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class AjouterBrowserAliments extends BaseActivity {

    NutrimentDao alimentQueryHelper;

    int categoryId;

    Cursor currentCursor;

    int itemsPerPage;

    int pageCount;

    /**
     * Starts at 1 so the "previous" buttons are disabled on the first call to updatePageButtons.
     */
    int currentPage = 1; // page number is one-indexed, not zero-indexed

    Button nextButton;

    Button previousButton;

    Button nextNextButton;

    Button previousPreviousButton;

    int pageGroupSize = 5; // number of pages skipped by the << and >> buttons

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.ajouterbrowseraliments);

        // table des aliments
        alimentQueryHelper = new NutrimentDao(getBaseContext());
        alimentQueryHelper.open();

        // On récupère les extras
        categoryId = getIntent().getIntExtra("idcateg", -1);
        // Stays empty when no category id was passed, so the header then shows only the label and
        // " : ".
        String categoryName = "";
        if (categoryId != -1) {
            categoryName = getIntent().getExtras().getString("libellecateg");
        }

        // On remplit le nom de la catégorie en haut de la page
        TextView categorieLibelleView = (TextView) findViewById(ViewIds.libellecategorie);
        categorieLibelleView.setText(getResources().getString(StringIds.Categorie) + " : " + categoryName);

        // On détermine le nombre de pages
        int nbrealiments = alimentQueryHelper.countAlimentsInCategory(categoryId);
        // The resource must hold a plain integer, or parseInt throws NumberFormatException.
        itemsPerPage = Integer.parseInt(getResources().getString(StringIds.Nbre_aliments_page));

        // Dividing as doubles keeps the remainder. For example, 23 foods at 10 per page gives
        // ceil(2.3) = 3 pages, and an empty category gives 0.
        pageCount = (int) Math.ceil((double) nbrealiments / (double) itemsPerPage);

        loadPage(1);

        // maintenant on gère la sélection des pages
        nextButton = (Button) findViewById(ViewIds.boutonnext);
        previousButton = (Button) findViewById(ViewIds.boutonprev);
        previousPreviousButton = (Button) findViewById(ViewIds.boutonprevprev);
        nextNextButton = (Button) findViewById(ViewIds.boutonnextnext);

        // Set Next/Prev/NextPage/PrevPage Button labels on arrows
        nextButton.setText("    >   ");
        previousButton.setText("    <   ");
        previousPreviousButton.setText("   <<   ");
        nextNextButton.setText("   >>   ");

        // Must come after the four findViewById calls, because it uses all four button fields.
        updatePageButtons();

        // Increment page
        nextButton.setOnClickListener(new IncrementClickListener(this));

        // Decrement page
        previousButton.setOnClickListener(new DecrementClickListener(this));

        // Decrement page by pageGroupSize
        previousPreviousButton.setOnClickListener(new StepDecrementClickListener(this));

        // Increment page by pageGroupSize
        nextNextButton.setOnClickListener(new StepIncrementClickListener(this));
    }

    // load the alimentQueryHelper's cursor with the appropriate page
    final void loadPage(int page) {

        // query for current page of aliments
        currentCursor = alimentQueryHelper.getAlimentsPage(categoryId, page, itemsPerPage);
        startManagingCursor(currentCursor);

        // maintenant on gère l'affichage proprement dit des aliments
        String[] from = new String[] {
                "suggest_text_1", "_id"
        };

        // Matched to "from" by position: suggest_text_1 goes to monalimentnom and _id goes to
        // rowid. SimpleCursorAdapter also needs the cursor to have an _id column.
        int[] to = new int[] {
                ViewIds.monalimentnom, ViewIds.rowid
        };

        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, LayoutIds.ajouterbrowseralimentsrow,
                currentCursor, from, to);

        adapter.setViewBinder(new FoodBrowserViewBinder(this));
        ListView list = (ListView) findViewById(ViewIds.alimentsListView);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new FoodBrowserItemClickListener(this));
    }

    /**
     * Enables everything first, so the checks below can only turn buttons off. Example with 12
     * pages and a group of 5: on page 3, << is off because 3 <= 5; on page 8, >> is off because 8
     * > 12 - 5.
     */
    final void updatePageButtons() {
        previousButton.setEnabled(true);
        nextButton.setEnabled(true);
        nextNextButton.setEnabled(true);
        previousPreviousButton.setEnabled(true);

        if (currentPage == 1) { // disable previous buttons if current page is first page
            previousButton.setEnabled(false);
            previousPreviousButton.setEnabled(false);
        }

        // Using >= also covers an empty category, where pageCount is 0 and currentPage is 1.
        if (currentPage >= pageCount) { // disable next buttons if current page is last page
            nextButton.setEnabled(false);
            nextNextButton.setEnabled(false);
        }

        if (currentPage <= pageGroupSize) { // disable << if a full group step back is not possible
            previousPreviousButton.setEnabled(false);
        }

        if (currentPage > (pageCount - pageGroupSize)) { // disable >> if a full group step forward is not possible
            nextNextButton.setEnabled(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (alimentQueryHelper != null) {

            // Release the database resources
            alimentQueryHelper.close();
        }
    }

}
