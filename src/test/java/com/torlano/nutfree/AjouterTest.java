/*
 * Robolectric tests for adding foods to meals: search and suggestions, the recent, favourite and
 * category tabs, the category browser and the food sheet. Each test starts the app on its summary
 * screen through Host and opens the same "aliments" database directly, so it can seed rows and
 * check what the screens wrote. Screens are driven by clicking rows, buttons and menu items, and
 * each started intent is then launched through Host. Results are checked as visible texts, toasts
 * and UserRepas or UserFavoris rows flattened by rows(). The window is laid out at a fixed
 * 480x1600 size before any list row is read.
 */
package com.torlano.nutfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.torlano.nutfree.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Adding foods (AjouterTabs and its tabs, the category browser, the food sheet AlimentFiche). */
@RunWith(RobolectricTestRunner.class)
public class AjouterTest {

    /**
     * Base of the provider URIs; the suggestion test appends its query path, and a food id after
     * "aliments/" to build a view intent.
     */
    private static final String PROVIDER = "content://com.torlano.nutfreelib.AlimentProvider/";
    private Activity summary;
    private SQLiteDatabase db;

    /**
     * The summary activity is also the context for the database path, so the handle opened here
     * reads the same file the screens write.
     */
    @Before
    public void startApp() throws Exception {
        summary = Host.start();
        db = SQLiteDatabase.openDatabase(summary.getDatabasePath("aliments").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Each test opens its own handle in startApp, so it is closed after every test.
     */
    @After
    public void closeDb() {
        db.close();
    }

    // ---- jobs

    @Test
    public void searchListsMatchingFoodsAccentsIgnoredAndARowOpensTheSheet() throws Exception {
        // An unaccented query, an accented one, a two-word prefix and a wrongly accented one must
        // each list exactly the one cream row, so matching ignores accents.
        for (String query : new String[] {"creme", "crème", "Crème fraî", "crême"}) {
            ListView list = search(query).findViewById(ViewIds.list);
            assertEquals(query, 1, list.getCount());
            assertEquals("Crème fraîche épaisse", text(row(list, 0), android.R.id.text1));
        }
        ListView list = search("pain").findViewById(ViewIds.list);
        assertEquals("Pain, baguette", text(row(list, 0), android.R.id.text1));
        // clickRow returns the screen the row starts, here the food sheet titled with the food's
        // name.
        Activity sheet = clickRow(list, 0);
        assertEquals(AlimentFiche.class, sheet.getClass());
        assertEquals("Pain, baguette", text(sheet, ViewIds.word));
    }

    @Test
    public void searchWithoutMatchOrWithoutQueryExplainsItself() throws Exception {
        // A query matching nothing shows the no_results text over an empty list.
        Activity tabs = search("zzz");
        assertEquals(str(StringIds.no_results), text(tabs, ViewIds.text));
        assertEquals(0, ((ListView) tabs.findViewById(ViewIds.list)).getCount());

        // Without ACTION_SEARCH the tabs open on tab 0 and show the search instructions instead of
        // results.
        tabs = Host.launch(new Intent(summary, AjouterTabs.class));
        assertEquals(0, tabs.getActionBar().getSelectedNavigationIndex());
        assertEquals(str(StringIds.search_instructions), text(tabs, ViewIds.text));
    }

    @Test
    public void suggestionOpensThatFoodsSheet() throws Exception {
        // Queried as the search box would, with " ?" as selection and the query as its argument.
        Cursor c = summary.getContentResolver().query(Uri.parse(PROVIDER + "search_suggest_query/crème"),
                null, " ?", new String[] {"crème"}, null);
        assertEquals(1, c.getCount());
        assertEquals("Crème fraîche épaisse", c.getString(c.getColumnIndex("suggest_text_1")));
        // The suggestion's data id is the food's row id; it is appended to the provider path to
        // build the view intent below.
        String id = c.getString(c.getColumnIndex("suggest_intent_data_id"));
        c.close();

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(PROVIDER + "aliments/" + id))
                .setClass(summary, AjouterTabs.class);
        Activity tabs = Host.launch(view);
        // AjouterTabs hands a view intent on to the food sheet and finishes itself, so follow
        // returns the sheet.
        Activity sheet = Host.follow(tabs);
        assertEquals("Crème fraîche épaisse", text(sheet, ViewIds.word));
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void recentTabReAddsTheTickedFoodsToTheLastViewedDayAndMeal() throws Exception {
        // Group 1 is the second visible add link of the summary.
        Activity tabs = addLink(summary, 1);                     // Lundi, déjeuner
        // Tab 1 is Recent, empty before any meal is saved.
        tabs.getActionBar().setSelectedNavigationItem(1);
        Host.settle();
        assertEquals(str(R.string.cettelisteestvide), text(tabs, ViewIds.listealimentsfavorisvide));

        // save takes day, meal, quantity and unit index: day 0, meal 1, 2 of unit 0.
        save(sheet("pain"), 0, 1, "2", 0);                       // 2 tranches
        // The dinner entry for the same food does not replace the lunch one in the lunch recent
        // list, which still offers quantity 2.
        save(sheet("pain"), 0, 3, "1", 0);                       // later 1 at dinner: still recent at lunch
        // The third save returns the intent for the counters screen, launched here to switch day.
        Activity day = Host.launch(save(sheet("emmental"), 0, 1, "1", 0));
        // After this button the add link targets day 2, the UserRepasJourId checked below.
        day.findViewById(ViewIds.userbilanjour2).performClick();  // Mercredi
        Host.settle();
        tabs = addLink(day, 1);
        tabs.getActionBar().setSelectedNavigationItem(1);
        Host.settle();
        ListView list = tabs.findViewById(ViewIds.recentListView);
        // Two rows for three saves: pain is listed once.
        assertEquals(2, list.getCount());
        assertEquals("Emmental (1x1 portion)", text(row(list, 0), ViewIds.alimentrecentnom));
        // 60g is the pain row, 2 tranches at 30 g each, as the stored row below shows.
        assertEquals("60g", text(row(list, 1), ViewIds.recentpoids2));
        ((CheckBox) row(list, 0).findViewById(ViewIds.checkBox2)).setChecked(true);
        ((CheckBox) row(list, 1).findViewById(ViewIds.checkBox2)).setChecked(true);
        // Validation copies each ticked row to the link's day and meal, then starts the counters
        // screen.
        shadowOf(tabs).clickMenuItem(R.id.menu_validation);
        Host.settle();

        // Both foods land on day 2, meal 1, with their recent quantities and weights, ordered by
        // food id.
        assertEquals("2|1|20003|1|0|30|1 portion;2|1|40001|2|0|60|1 tranche",
                rows("SELECT UserRepasJourId, UserRepasTypeRepasId, UserRepasAlimentId, UserRepasQuantite,"
                        + " UserRepasMesureId, UserRepasPoids, UserRepasMesureLibelle FROM UserRepas"
                        + " WHERE UserRepasJourId = 2 ORDER BY UserRepasAlimentId"));
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(UserBilanTabs.class.getName(), next.getComponent().getClassName());
        // Validation started exactly one screen.
        assertNull(shadowOf(tabs).getNextStartedActivity());

        // A recent row opens its sheet with the stored quantity prefilled.
        Activity sheet = clickRow(list, 1);
        assertEquals("Pain, baguette", text(sheet, ViewIds.word));
        assertEquals("2", text(sheet, ViewIds.edittext_quantite));
    }

    @Test
    public void favouritesTabAddsTheTickedFavouritesWithTheirStoredQuantityAndUnit() throws Exception {
        // Tab 2 is Favourites, empty before any star.
        Activity tabs = Host.launch(new Intent(summary, AjouterTabs.class));
        tabs.getActionBar().setSelectedNavigationItem(2);
        Host.settle();
        assertEquals(str(R.string.cettelisteestvide), text(tabs, ViewIds.listealimentsfavorisvide));

        // Unit 0 of miel is "1 c. café"; 3 of them weigh 21 g, 7 g each.
        star(sheet("miel"), "3", 0);         // 3 c. café
        // Unit 2 of yaourt is grams, so the quantity is the weight.
        star(sheet("yaourt"), "250", 2);     // 250 g
        tabs = Host.launch(new Intent(summary, AjouterTabs.class));
        tabs.getActionBar().setSelectedNavigationItem(2);
        Host.settle();
        ListView list = tabs.findViewById(ViewIds.favorisListView);
        assertEquals(2, list.getCount());
        assertEquals("Miel (3x1 c. café)", text(row(list, 0), ViewIds.alimentfavorinom));
        // Weight shown is the stored FavoriPoids, 3 × 7 g = 21g.
        assertEquals("21g", text(row(list, 0), ViewIds.favoripoids2));
        ((CheckBox) row(list, 0).findViewById(ViewIds.checkBox1)).setChecked(true);
        ((CheckBox) row(list, 1).findViewById(ViewIds.checkBox1)).setChecked(true);
        shadowOf(tabs).clickMenuItem(R.id.menu_validation);
        Host.settle();

        // Rows come in insertion order, miel first; each keeps its favourite quantity, unit id,
        // weight and unit label.
        assertEquals("60003|3|0|21|1 c. café;20002|250|2|250|g",
                rows("SELECT UserRepasAlimentId, UserRepasQuantite, UserRepasMesureId, UserRepasPoids,"
                        + " UserRepasMesureLibelle FROM UserRepas ORDER BY rowId"));
        assertEquals(UserBilanTabs.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        // A favourite row opens its sheet with quantity and unit set to the stored ones.
        Activity sheet = clickRow(list, 1);
        assertEquals("Yaourt nature", text(sheet, ViewIds.word));
        assertEquals("250", text(sheet, ViewIds.edittext_quantite));
        assertEquals("g", ((Spinner) sheet.findViewById(ViewIds.spinner_unite)).getSelectedItem());
    }

    @Test
    public void categoriesOpenTheBrowserWhichPagesThroughTheFoods() throws Exception {
        // 4 built-in dairy foods plus 25 created ones make 29; at 20 a page that is 20 then 9, and
        // "Zfromage 17" opens page 2 because the 4 built-in names sort first.
        for (int i = 1; i <= 25; i++) {  // 25 foods of one's own in "Produits laitiers": 29 in all
            db.execSQL("INSERT INTO FTSaliment (rowId, suggest_text_1, suggest_text_2, CATEG_ID, ENERGIE_CAL,"
                    + " MESURE_1, POIDS_1, MESURE_2, POIDS_2, DECHETS, ISCREA) VALUES (?, ?, '', '2', '100',"
                    + " '', '', '', '', '0', '1')", new Object[] {90000 + i, String.format("Zfromage %02d", i)});
        }
        // Food 20003 becomes a favourite, so the browser marks it.
        db.execSQL("INSERT INTO UserFavoris (rowId, FavoriMesureId, FavoriQuantite, FavoriPoids, FavoriMesureLibelle)"
                + " VALUES (20003, 0, 1, 30, '1 portion')");
        Activity tabs = Host.launch(new Intent(summary, AjouterTabs.class));
        // Tab 4 lists the 6 categories; row 1 is dairy.
        tabs.getActionBar().setSelectedNavigationItem(4);
        Host.settle();
        ListView categories = tabs.findViewById(ViewIds.categoriesListView);
        assertEquals(6, categories.getCount());
        Activity browser = clickRow(categories, 1);

        assertEquals(AjouterBrowserAliments.class, browser.getClass());
        assertEquals("Catégorie : Produits laitiers", text(browser, ViewIds.libellecategorie));
        ListView foods = browser.findViewById(ViewIds.alimentsListView);
        assertEquals(20, foods.getCount());
        // A favourite food has " favori " appended to its name.
        assertEquals("Emmental  favori ", text(row(foods, 1), ViewIds.monalimentnom));
        assertEquals("Lait demi-écrémé, UHT", text(row(foods, 2), ViewIds.monalimentnom));
        // On the first page the previous button is disabled, and on the last the next button.
        assertFalse(browser.findViewById(ViewIds.boutonprev).isEnabled());
        browser.findViewById(ViewIds.boutonnext).performClick();
        Host.settle();
        assertEquals(9, foods.getCount());
        assertEquals("Zfromage 17", text(row(foods, 0), ViewIds.monalimentnom));
        assertFalse(browser.findViewById(ViewIds.boutonnext).isEnabled());
        // Paging back restores the full first page of 20.
        browser.findViewById(ViewIds.boutonprev).performClick();
        Host.settle();
        assertEquals(20, foods.getCount());

        Activity sheet = clickRow(foods, 2);
        assertEquals("Lait demi-écrémé, UHT", text(sheet, ViewIds.word));
    }

    @Test
    public void sheetShowsNutrientsForTheQuantityAndUnitAndSavesToTheChosenMeal() throws Exception {
        // The default unit of crème is 1 c. soupe, 15 g.
        Activity sheet = sheet("crème");
        assertEquals("Produits laitiers", text(sheet, ViewIds.definition));
        assertEquals("Cet aliment est source de vitamine A.\nCet aliment est très riche en acides gras saturés."
                + " Il est riche en cholestérol.", text(sheet, ViewIds.allegations_txtv_id));
        assertEquals("1", text(sheet, ViewIds.edittext_quantite));   // 1 c. soupe = 15 g
        // 43.8 kcal for 15 g is 292 kcal per 100 g, so 250 g gives 730 kcal below; the percentage
        // of the daily target scales with it.
        assertEquals("Énergie|43.8kcal|2%", nutrient(sheet, 0));
        assertEquals("Lipides|4.50g|6%", nutrient(sheet, 7));
        // Unit index 3 is grams, so the weight is the typed quantity.
        unit(sheet, 3, "250");                                         // 250 g
        assertEquals("Poids: 250g", text(sheet, ViewIds.affich_poids_brut_net));
        assertEquals("Énergie|730kcal|36%", nutrient(sheet, 0));
        // The second button shows the list starting with vitamin A, the third the list starting
        // with calcium.
        sheet.findViewById(ViewIds.ecran2button).performClick();
        assertEquals("Vitamine A (rétinol)|825µg|103%", nutrient(sheet, 0));
        sheet.findViewById(ViewIds.ecran3button).performClick();
        assertEquals("Calcium|200mg|25%", nutrient(sheet, 0));

        // Day 3, meal 3, 250 of unit 3; a toast confirms the add.
        save(sheet, 3, 3, "250", 3);                                  // Jeudi, dîner
        assertEquals(str(StringIds.msg_aliment_ajoute), ShadowToast.getTextOfLatestToast());
        // The apple save returns the intent to the counters screen.
        Intent next = save(sheet("pomme"), 3, 0, "1", 0);           // 1 pomme, Jeudi, petit déjeuner
        // Ordered by meal: the apple at meal 0 with its 150 g measure, the cream at meal 3 in
        // grams with label "g".
        assertEquals("3|0|10001|1|0|150|1 pomme;3|3|20004|250|3|250|g",
                rows("SELECT UserRepasJourId, UserRepasTypeRepasId, UserRepasAlimentId, UserRepasQuantite,"
                        + " UserRepasMesureId, UserRepasPoids, UserRepasMesureLibelle FROM UserRepas"
                        + " ORDER BY UserRepasTypeRepasId"));
        // The counters open on tab 0, on the day just saved, listing both foods with weight and
        // energy.
        Activity counters = Host.launch(next);
        assertEquals(UserBilanTabs.class, counters.getClass());
        assertEquals(0, counters.getActionBar().getSelectedNavigationIndex());
        String shown = screen(counters);
        assertTrue(shown, shown.contains("Bilan du JEUDI"));
        assertTrue(shown, shown.contains("Pomme, crue (1 x 1 pomme)\n150g\n80"));
        assertTrue(shown, shown.contains("Crème fraîche épaisse (250 g)\n250g\n730"));
    }

    @Test
    public void sheetRefusesAZeroOrEmptyQuantity() throws Exception {
        // Both a zero and an empty quantity are refused: no screen starts, a toast explains, and
        // UserRepas stays empty.
        for (String quantity : new String[] {"0", ""}) {
            Activity sheet = sheet("miel");
            assertNull(save(sheet, 1, 1, quantity, 2));
            assertEquals(str(StringIds.message_qtite_absente), ShadowToast.getTextOfLatestToast());
        }
        assertEquals("", rows("SELECT * FROM UserRepas"));
    }

    @Test
    public void starTogglesTheFavouriteWhoseQuantityAndUnitAreThenOffered() throws Exception {
        // Unit 1 of lait is "1 bol" at 250 g, so 2 bols are stored as weight 500.
        Activity sheet = sheet("lait");
        star(sheet, "2", 1);                                        // 2 bols
        assertEquals(str(StringIds.msg_aliment_ajoute_favoris), ShadowToast.getTextOfLatestToast());
        assertEquals("1|2|500|1 bol", rows("SELECT FavoriMesureId, FavoriQuantite, FavoriPoids,"
                + " FavoriMesureLibelle FROM UserFavoris WHERE rowId = 20001"));
        // The star icon switches to the important drawable once the food is a favourite.
        assertEquals(DrawableIds.ic_action_important,
                shadowOf(sheet.findViewById(ViewIds.icone_favori).getBackground()).getCreatedFromResId());

        // A new sheet for the favourite opens with its stored quantity, unit and weight.
        sheet = sheet("lait");
        assertEquals("2", text(sheet, ViewIds.edittext_quantite));
        assertEquals("1 bol", ((Spinner) sheet.findViewById(ViewIds.spinner_unite)).getSelectedItem());
        assertEquals("Poids: 500g", text(sheet, ViewIds.affich_poids_brut_net));

        // A second star click removes the favourite row.
        sheet.findViewById(ViewIds.icone_favori).performClick();
        assertEquals(str(StringIds.msg_aliment_supprime_favoris), ShadowToast.getTextOfLatestToast());
        assertEquals("", rows("SELECT * FROM UserFavoris"));
    }

    @Test
    public void ajrHelpOpensTheDailyTargetsSettings() throws Exception {
        // The daily-target help button opens the settings on tab 1.
        Activity sheet = sheet("miel");
        sheet.findViewById(ViewIds.aideAJRbutton).performClick();
        Activity settings = started();
        assertEquals(ParametresTabs.class, settings.getClass());
        assertEquals(1, settings.getActionBar().getSelectedNavigationIndex());
    }

    // ---- rules and error paths

    @Test
    public void recentAndFavouriteTabsKeepTheirOwnListsWhenTheScreenIsRecreated() throws Exception {
        // One favourite and one recent meal, so both tabs have a list to show.
        star(sheet("miel"), "1", 0);
        save(sheet("pomme"), 0, 0, "1", 0);
        // Built through a controller so recreate() can rebuild the activity as a configuration
        // change does.
        ActivityController<AjouterTabs> controller = Robolectric.buildActivity(AjouterTabs.class).setup();
        controller.get().getActionBar().setSelectedNavigationItem(1);
        controller.get().getActionBar().setSelectedNavigationItem(2);
        Host.settle();
        // After recreation the last selected tab, 2, is still selected.
        controller.recreate();
        Host.settle();
        Activity tabs = controller.get();
        assertEquals(2, tabs.getActionBar().getSelectedNavigationIndex());
        tabs.getActionBar().setSelectedNavigationItem(1);
        Host.settle();
        ViewGroup shown = tabs.findViewById(ViewIds.fragment_container);
        // The container must hold only one list after switching back to Recent.
        assertEquals(1, shown.getChildCount());
        ListView recent = shown.findViewById(ViewIds.recentListView);
        assertNotNull("the Recent tab shows another list", recent);
        assertEquals("Pomme, crue (1x1 pomme)", text(row(recent, 0), ViewIds.alimentrecentnom));
    }

    @Test
    public void aMeasureWithACutNameIsSavedWithItsWeight() throws Exception {
        // The apple's first measure gets a label longer than the spinner shows.
        db.execSQL("UPDATE FTSaliment SET MESURE_1 = ? WHERE rowId = '10001'",
                new Object[] {"1 pomme moyenne avec la peau"});
        Activity sheet = sheet("pomme");
        // The label is cut with "...", yet the weight still comes from the measure: 2 × 150 g =
        // 300g.
        assertEquals("1 pomme moyenne avec...", ((Spinner) sheet.findViewById(ViewIds.spinner_unite)).getSelectedItem());
        assertEquals("Poids: 300g", text(unit(sheet, 0, "2"), ViewIds.affich_poids_brut_net));
        save(sheet, 0, 0, "2", 0);
        // The saved row keeps quantity 2 and weight 300 despite the cut label.
        assertEquals("2|300", rows("SELECT UserRepasQuantite, UserRepasPoids FROM UserRepas"));
    }

    @Test
    public void aFoodWhoseCategoryHasNoRowOpensWithThePlainLabel() throws Exception {
        // Category 99 has no row, so the sheet shows the bare label without a name.
        db.execSQL("UPDATE FTSaliment SET CATEG_ID = '99' WHERE rowId = '10001'");
        assertEquals("Catégorie:", text(sheet("pomme"), ViewIds.definition));
    }

    // ---- helpers

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The intent the search dialog would send, with the query as extra.
     */
    private Activity search(String query) throws Exception {
        return Host.launch(new Intent(Intent.ACTION_SEARCH).setClass(summary, AjouterTabs.class)
                .putExtra(SearchManager.QUERY, query));
    }

    /** The sheet of the first food the search finds. */
    private Activity sheet(String query) throws Exception {
        // Clicks the first result row and returns the sheet it starts.
        return clickRow(search(query).findViewById(ViewIds.list), 0);
    }

    /** Clicks the "add a food" link under meal group n of the summary's counters page. */
    private static Activity addLink(Activity summary, int group) throws Exception {
        // Rows exist only after layout, so the summary is laid out before reading its children.
        layout(summary);
        ListView list = summary.findViewById(ViewIds.jlistview);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View link = list.getChildAt(i).findViewById(ViewIds.ajouterAlimenttxtv);
            // seen++ counts visible links only, so group is the zero-based index among visible
            // links; hidden links are skipped.
            if (link != null && link.getVisibility() == View.VISIBLE && seen++ == group) {
                link.performClick();
                return started();
            }
        }
        // Fewer visible links than group + 1.
        throw new AssertionError("no link " + group);
    }

    /** Picks a unit and types a quantity, as the user does (the unit choice may reset the quantity). */
    private static Activity unit(Activity sheet, int unit, String quantity) throws Exception {
        ((Spinner) sheet.findViewById(ViewIds.spinner_unite)).setSelection(unit);
        // Layout runs the spinner listener before the quantity is typed, so a reset from the unit
        // change cannot overwrite the new quantity.
        layout(sheet);
        ((EditText) sheet.findViewById(ViewIds.edittext_quantite)).setText(quantity);
        layout(sheet);
        return sheet;
    }

    /** Fills in the sheet and presses ✓; returns the screen it starts (null if none). */
    private static Intent save(Activity sheet, int day, int meal, String quantity, int unit) throws Exception {
        ((Spinner) sheet.findViewById(ViewIds.SpinnerJour)).setSelection(day);
        ((Spinner) sheet.findViewById(ViewIds.SpinnerTypeRepas)).setSelection(meal);
        // Day and meal are set first, then unit and quantity.
        unit(sheet, unit, quantity);
        // If validation started nothing, as with a refused quantity, getNextStartedActivity
        // returns null.
        shadowOf(sheet).clickMenuItem(R.id.menu_validation);
        Host.settle();
        return shadowOf(sheet).getNextStartedActivity();
    }

    private static void star(Activity sheet, String quantity, int unit) throws Exception {
        // The star is clicked after unit and quantity are set, so the favourite stores them.
        unit(sheet, unit, quantity).findViewById(ViewIds.icone_favori).performClick();
        Host.settle();
    }

    /** The nutrient row n of the sheet's list (after its header): name|amount|%. */
    private static String nutrient(Activity sheet, int n) throws Exception {
        layout(sheet);
        // n + 1 skips the list's header row.
        View row = row(sheet.findViewById(ViewIds.mylist), n + 1);
        return text(row, ViewIds.lenutrimentnom) + "|" + text(row, ViewIds.lenutrimentapport) + "|"
                + text(row, ViewIds.lenutrimentpourc);
    }

    private static Activity clickRow(ListView list, int position) throws Exception {
        View row = row(list, position);
        // Passes the row's adapter id, as a real tap does.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
        return started();
    }

    /** Launches the screen just started. */
    private static Activity started() throws Exception {
        // Pops the next started intent and launches it; each call consumes one.
        return Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static View row(ListView list, int position) throws Exception {
        layout((Activity) list.getContext());
        // getChildAt indexes visible children only, so the first visible position is subtracted;
        // an off-screen row gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void layout(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact 480 × 1600 px measures give every ListView room to create its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        Host.settle();
    }



    /** The visible texts of a screen, one a line. */
    private static String screen(Activity activity) throws Exception {
        layout(activity);
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Views not visible are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so each line is something shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Rows of a query, columns joined by '|', rows by ';' (numbers without a useless ".0"). */
    private String rows(String sql) {
        StringBuilder out = new StringBuilder();
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // ';' goes before each row but the first.
                out.append(out.length() > 0 ? ";" : "");
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String v = c.getString(i);
                    // A REAL such as 60.0 is read as "60.0" and trimmed to "60"; a null value is
                    // appended as "null".
                    out.append(i > 0 ? "|" : "").append(v != null && v.endsWith(".0") ? v.substring(0, v.length() - 2) : v);
                }
            }
        }
        // Empty when the query returns no rows, which the tests use to check an empty table.
        return out.toString();
    }
}
