/*
 * Drives the settings screens and the food selector as a user would: menu clicks through Host,
 * spinner picks and typed text, then the validation menu item, after which toasts, dialogs and
 * list rows are compared with fixed text and with what the app stored in its "aliments" database.
 * The helpers at the end share one pattern: each action is followed by Host.settle and, where the
 * screen posts delayed work, by a step of looper time. Database reads go through db(), a new
 * read-only connection per query, so each check sees what the app has written by then. Search
 * results are read through the list's adapter, one view per row.
 */
package com.torlano.nutfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.torlano.nutfree.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Settings (objectives, daily targets) and the food selector, opened from the options menu as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ParametresTest {

    // ---------------------------------------------------------------- settings

    @Test
    public void settingsMenuOpensObjectivesAndTheAjrHelpButtonOpensDailyTargets() throws Exception {
        Activity home = Host.start();
        Activity settings = open(home, R.id.menu_reglages);
        assertEquals(ParametresTabs.class, settings.getClass());
        // The settings screen has two tabs and opens on the first, the objectives tab that holds
        // the unit spinner.
        assertEquals(2, settings.getActionBar().getTabCount());
        assertEquals(0, settings.getActionBar().getSelectedNavigationIndex());
        assertTrue(settings.findViewById(R.id.SpinnerSystemeMesure).isShown());

        // The daily-targets help button sits on the home screen's second tab, so that tab is
        // selected and settled before the click; the click starts a settings screen, which follow
        // launches.
        home.getActionBar().setSelectedNavigationItem(1);
        Host.settle();
        home.findViewById(R.id.aideAJRbutton).performClick();
        Host.settle();
        Activity help = Host.follow(home);
        assertEquals(ParametresTabs.class, help.getClass());
        // Opened from the help button, the settings screen starts on its second tab, with the
        // water field showing the stored 2250.
        assertEquals(1, help.getActionBar().getSelectedNavigationIndex());
        assertEquals("2250", text(help, R.id.EAUFormId));
    }

    @Test
    public void objectivesAreSavedAndComeBackAfterReopeningAndSwitchingUnits() throws Exception {
        Activity home = Host.start();
        Activity settings = open(home, R.id.menu_reglages);
        // Positions are spinner indices, not values: the saved row below holds unit 1, sex 1 and
        // pace 2, the positions picked here.
        select(settings, R.id.SpinnerSystemeMesure, 1);
        type(settings, R.id.EdittextTaille, "1.70");
        select(settings, R.id.SpinnerSexe, 1);
        type(settings, R.id.EdittextAge, "30");
        type(settings, R.id.EdittextPoids, "65");
        type(settings, R.id.OBJECTIFPOIDSFormId, "60");
        select(settings, R.id.PERTEPARSEMAINEFormId, 2);
        // Saving goes through the validation menu item; settle runs the save and its toast before
        // anything is checked.
        shadowOf(settings).clickMenuItem(R.id.menu_validation);
        Host.settle();

        assertEquals("Paramètres enregistrés", ShadowToast.getTextOfLatestToast());
        // After a save the screen moves to its second tab, which is why later steps select tab 0
        // again before editing objectives.
        assertEquals(1, settings.getActionBar().getSelectedNavigationIndex());
        // Expected row traced: unit 1, height "1.70" read back as 1.7, sex 1, age 30, weight 65,
        // activity 1 though never picked here, goal 60 and pace 2, joined with "|" by row().
        assertEquals("1|1.7|1|30|65|1|60|2", row("SELECT systeme_mesure, taille, sexe, age, poids_user, activite,"
                + " poids_objectif, pertegain_semaine FROM PoidsParams"));

        // Finishing the first screen makes the reopened one a new instance, which has to load the
        // saved values rather than keep what was typed.
        settings.finish();
        Activity again = open(home, R.id.menu_reglages);
        assertEquals("Métrique (kg, m)", selected(again, R.id.SpinnerSystemeMesure));
        assertEquals("1.7", text(again, R.id.EdittextTaille));
        assertEquals("Femme", selected(again, R.id.SpinnerSexe));
        assertEquals("30", text(again, R.id.EdittextAge));
        assertEquals("65", text(again, R.id.EdittextPoids));
        assertEquals("60", text(again, R.id.OBJECTIFPOIDSFormId));
        assertEquals("Perdre 0,5 kg", selected(again, R.id.PERTEPARSEMAINEFormId));

        // Picking position 0 relabels the height, weight and goal fields and refills the pace
        // list, whose selected entry then reads in pounds.
        select(again, R.id.SpinnerSystemeMesure, 0);
        assertEquals("Taille ft", text(again, R.id.libtaille));
        assertEquals("Poids lbs", text(again, R.id.libpoids));
        assertEquals("Poids visé (lbs)", text(again, R.id.ObjectifPoidsFormId));
        assertEquals("Perdre 1 lb", selected(again, R.id.PERTEPARSEMAINEFormId));
    }

    @Test
    public void aDecimalAgeIsSavedInWholeYearsAndALoneSeparatorIsRefused() throws Exception {
        Activity settings = open(Host.start(), R.id.menu_reglages);
        select(settings, R.id.SpinnerSystemeMesure, 1);
        type(settings, R.id.EdittextTaille, "1.75");
        select(settings, R.id.SpinnerSexe, 2);
        // "30.5" must come back as the whole 30 in the age column, while the height keeps its
        // decimals as 1.75.
        type(settings, R.id.EdittextAge, "30.5");
        type(settings, R.id.EdittextPoids, "70");
        shadowOf(settings).clickMenuItem(R.id.menu_validation);
        Host.settle();
        assertEquals("Paramètres enregistrés", ShadowToast.getTextOfLatestToast());
        assertEquals("1.75|2|30|70", row("SELECT taille, sexe, age, poids_user FROM PoidsParams"));

        // the fat-free estimate takes the lean mass of the stored sex (here a man): 370 + 21.6 x 52.81
        NutriDatabase user = new NutriDatabase(settings).open();
        assertEquals(1510.68, user.computeFatFreeEnergy(70, 1.75, 30), 0.01);
        user.close();

        // The save moved the screen to tab 1, so tab 0 is selected again before the weight field
        // is retyped.
        settings.getActionBar().setSelectedNavigationItem(0);
        Host.settle();
        // A lone "." must be refused: the error toast shows and the row read below still holds the
        // earlier 70.
        type(settings, R.id.EdittextPoids, ".");
        shadowOf(settings).clickMenuItem(R.id.menu_validation);
        Host.settle();
        assertEquals("Les paramètres n'ont pas pu être enregistrés", ShadowToast.getTextOfLatestToast());
        assertEquals("1.75|2|30|70", row("SELECT taille, sexe, age, poids_user FROM PoidsParams"));
    }

    @Test
    public void theUsTargetsScreenSavesTheFibresWithTheOtherFields() throws Exception {
        Activity settings = open(Host.start(), R.id.menu_reglages);
        // Here AjrFragment is swapped straight into the fragment container rather than reached by
        // a tab; a fragment commit is asynchronous, so settle runs it before the fields are looked
        // up.
        settings.getFragmentManager().beginTransaction().replace(R.id.fragment_container, new AjrFragment()).commit();
        Host.settle();
        field(settings, "FIBRES").setText("40");
        field(settings, "EAU").setText("2500");
        shadowOf(settings).clickMenuItem(R.id.menu_validation);
        Host.settle();
        assertEquals("Apports de référence enregistrés", ShadowToast.getTextOfLatestToast());
        // Both values are read back from Nutriments through targets(), so fibres must be saved in
        // the same pass as water.
        assertEquals("40", targets().get("FIBRES"));
        assertEquals("2500", targets().get("EAU"));
    }

    @Test
    public void dailyTargetsShowTheStoredValuesAndASavedOneChangesTheFoodSheetPercentage() throws Exception {
        Activity home = Host.start();
        // The sheet is opened by content URI for food 40004 and launched on its own, before and
        // after the target changes.
        Intent lentils = new Intent(home, AlimentFiche.class)
                .setData(Uri.parse("content://com.torlano.nutfreelib.AlimentProvider/aliments/40004"));
        assertEquals("10%", sheetPercentage(Host.launch(lentils), "Fibres alimentaires"));

        Activity settings = open(home, R.id.menu_reglages);
        settings.getActionBar().setSelectedNavigationItem(1);
        Host.settle();
        Map<String, String> stored = targets();
        // 34 stored targets, one per editable field; each field must show its stored value with
        // every "-" removed, so a stored "-" shows as an empty field, and the code is the failure
        // message.
        assertEquals(34, stored.size());
        for (Map.Entry<String, String> target : stored.entrySet()) {
            assertEquals(target.getKey(), target.getValue().replace("-", ""), field(settings, target.getKey()).getText().toString());
        }

        field(settings, "FIBRES").setText("50");
        shadowOf(settings).clickMenuItem(R.id.menu_validation);
        Host.settle();
        assertEquals("Apports de référence enregistrés", ShadowToast.getTextOfLatestToast());
        assertEquals("50", targets().get("FIBRES"));
        // Saving 50 halves the fibre percentage from 10% to 5%, so a newly launched sheet follows
        // the saved target.
        assertEquals("5%", sheetPercentage(Host.launch(lentils), "Fibres alimentaires"));
    }

    @Test
    public void anEmptyMandatoryTargetIsRefusedAndRestoreBringsBackTheDefaults() throws Exception {
        Activity home = Host.start();
        // The stored values are read before anything is edited; they show later that the refused
        // save wrote nothing and what the restore must put back.
        Map<String, String> defaults = targets();
        Activity settings = open(home, R.id.menu_reglages);
        settings.getActionBar().setSelectedNavigationItem(1);
        Host.settle();

        // Clearing every field and refilling only fibres must leave water as the one missing
        // mandatory field, named in the exact message with its trailing newline.
        for (String code : defaults.keySet()) {
            field(settings, code).setText("");
        }
        field(settings, "FIBRES").setText("30");
        shadowOf(settings).clickMenuItem(R.id.menu_validation);
        Host.settle();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Erreurs", shadowOf(refused).getTitle().toString());
        assertEquals("Champs obligatoires manquants :\n- Eau (obligatoire)\n", shadowOf(refused).getMessage().toString());
        assertEquals(defaults, targets());
        // The error dialog is closed with its negative button before the restore button is
        // pressed.
        refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Restore shows a dialog titled with the defaults; the fields are compared without
        // answering it, so they must be refilled by the time it shows.
        settings.findViewById(R.id.btn_restaurer_ajr).performClick();
        Host.settle();
        assertEquals("Valeurs par défaut", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        for (Map.Entry<String, String> target : defaults.entrySet()) {
            assertEquals(target.getKey(), target.getValue().replace("-", ""), field(settings, target.getKey()).getText().toString());
        }
    }

    // ---------------------------------------------------------------- food selector

    @Test
    public void maxiForProteinsListsTheRichestFoodsInOrderAndOpensTheirSheet() throws Exception {
        Activity selector = open(Host.start(), R.id.menu_selecteur);
        assertEquals(FoodSelectorTabs.class, selector.getClass());
        // Four tabs; tab 1 searches for the most of a nutrient and hides the second nutrient
        // spinner.
        assertEquals(4, selector.getActionBar().getTabCount());
        selector.getActionBar().setSelectedNavigationItem(1);
        Host.settle();
        assertEquals("Le plus de", text(selector, R.id.libellespinner1));
        assertEquals(View.GONE, selector.findViewById(R.id.spinnernutri2).getVisibility());

        List<String[]> rows = search(selector, "Protéines", "Toutes catégories", "Pour 100 g");
        // Every food with a protein value other than "-" must be listed, counted with the same
        // condition straight from FTSaliment.
        assertEquals(count("SELECT count(*) FROM FTSaliment WHERE PROTEINE != '-'"), rows.size());
        // First row traced: 29.0 g at 58% puts the reference used at 50 g, since 29.0 / 50 = 0.58.
        assertEquals("Poulet, filet, rôti|100g|Protéines : |29.0g|58%", String.join("|", rows.get(0)));
        assertEquals("Emmental", rows.get(1)[0]);
        assertEquals("Steak haché 5% MG, cuit", rows.get(2)[0]);
        // Each amount must be no larger than the one before it, comparing the numbers parsed by
        // amount().
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(amount(rows.get(i - 1)) >= amount(rows.get(i)));
        }

        ListView list = selector.findViewById(R.id.foodselectorlist);
        // The click passes a row view from the adapter, position 0 and its item id, as a tap
        // would; follow then launches the sheet it starts, for food 30002.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Host.settle();
        Activity sheet = Host.follow(selector);
        assertEquals(AlimentFiche.class, sheet.getClass());
        assertEquals("content://com.torlano.nutfreelib.AlimentProvider/aliments/30002", sheet.getIntent().getDataString());
        assertEquals("Poulet, filet, rôti", text(sheet, R.id.word));
    }

    @Test
    public void miniMaxiShowsTheRestrictionDialogWithThePaidAppLinkAndHelpHasItsOwnTab() throws Exception {
        Activity selector = open(Host.start(), R.id.menu_selecteur);
        // Selecting tab 2 shows the restriction dialog at once; its message must end with the paid
        // app's store page.
        selector.getActionBar().setSelectedNavigationItem(2);
        Host.settle();
        AlertDialog restricted = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(restricted.isShowing());
        assertEquals("Version complète", shadowOf(restricted).getTitle().toString());
        assertTrue(shadowOf(restricted).getMessage().toString()
                .endsWith(": http://play.google.com/store/apps/details?id=com.torlano.nutlib"));
        restricted.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(restricted.isShowing());
        // Once the dialog is closed, the tab stays shown with its search button disabled and the
        // second nutrient spinner visible.
        assertFalse(selector.findViewById(R.id.boutonsearchFS).isEnabled());
        assertTrue(selector.findViewById(R.id.spinnernutri2).isShown());

        selector.getActionBar().setSelectedNavigationItem(3);
        Host.settle();
        assertTrue(selector.findViewById(R.id.selector_aide_contenu).isShown());
    }

    @Test
    public void perPortionSearchInOneCategoryRanksByThePortionAmount() throws Exception {
        Activity selector = open(Host.start(), R.id.menu_selecteur);
        List<String[]> rows = search(selector, "Sodium", "Produits laitiers", "Par portion");
        // One category with the portion method gives four foods, each amount counted for the
        // portion named in the quantity column.
        assertEquals(4, rows.size());
        // At this reference 5.25 mg rounds down to 0%, while 68.8 mg shows 3%.
        assertEquals("Crème fraîche épaisse|1 c. soupe|Sodium : |5.25mg|0%", String.join("|", rows.get(0)));
        assertEquals("Yaourt nature|1 pot|Sodium : |68.8mg|3%", String.join("|", rows.get(1)));
        assertEquals("Emmental", rows.get(2)[0]);
        assertEquals("Lait demi-écrémé, UHT", rows.get(3)[0]);
    }

    @Test
    public void aNutrientWithoutDataOrWithoutReferenceGivesNoFoodOrNoPercentage() throws Exception {
        Activity selector = open(Host.start(), R.id.menu_selecteur);
        // Iode has no food in that category, so the list is empty and the toast says none was
        // found.
        assertTrue(search(selector, "Iode", "Pains, céréales, féculents", "Pour 100 g").isEmpty());
        assertEquals("Aucun aliment trouvé", ShadowToast.getTextOfLatestToast());

        List<String[]> starch = search(selector, "Amidon", "Toutes catégories", "Pour 100 g");
        assertFalse(starch.isEmpty());
        // Amidon has foods but no reference, so every row's percentage column, index 4, must be
        // empty.
        for (String[] food : starch) {
            assertEquals("", food[4]);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Opens a screen from the options menu, and gives it the moment a user takes to look at it. */
    private static Activity open(Activity from, int menuItem) throws Exception {
        Activity screen = Host.menu(from, menuItem);
        // idleFor moves the looper clock forward one second and runs posts delayed up to then,
        // which settle alone does not reach since its idle runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** A user's pick, then the time a user takes before the next one (the unit switch posts its pace reset). */
    private static void select(Activity activity, int spinner, int position) throws Exception {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // settle runs the selection's callbacks and background loads; the one-second step then
        // runs what they posted with a delay.
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * setText fires the field's text watchers at once and nothing is settled, so the save that
     * follows sees the value as typed.
     */
    private static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }


    /**
     * Reads the label of the selected entry through toString, which suits spinners whose items are
     * plain text.
     */
    private static String selected(Activity activity, int spinner) {
        return ((Spinner) activity.findViewById(spinner)).getSelectedItem().toString();
    }

    private static EditText field(Activity activity, String code) {
        // Ids follow the pattern code plus "FormId", resolved by name, so a Nutriments code such
        // as FIBRES finds the field FIBRESFormId.
        return activity.findViewById(activity.getResources().getIdentifier(code + "FormId", "id", activity.getPackageName()));
    }

    /** Runs a selector search on the shown tab; each row: food, quantity, label, amount, percentage. */
    private static List<String[]> search(Activity selector, String nutrient, String category, String method) throws Exception {
        // Each choice is settled before the next, so lists that reload after a pick are ready when
        // the following spinner is set.
        choose(selector.findViewById(R.id.spinnernutri1), nutrient);
        choose(selector.findViewById(R.id.spinnercateg), category);
        choose(selector.findViewById(R.id.spinnermethode), method);
        selector.findViewById(R.id.boutonsearchFS).performClick();
        Host.settle();
        ListView list = selector.findViewById(R.id.foodselectorlist);
        List<String[]> rows = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        // A null adapter, when the list was never filled, gives an empty result instead of
        // failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // getView with no recycled view builds a new row for each index, so texts are read
            // even for rows not on screen.
            View row = adapter.getView(i, null, list);
            String[] texts = new String[5];
            int[] ids = {R.id.fsalimentnom, R.id.fsalimentquantite, R.id.fslibnutriment1, R.id.fsapportnutriment1,
                    R.id.fspourcAJRnutriment1};
            for (int k = 0; k < ids.length; k++) {
                texts[k] = ((TextView) row.findViewById(ids[k])).getText().toString();
            }
            rows.add(texts);
        }
        return rows;
    }

    private static void choose(Spinner spinner, String label) throws Exception {
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            // A cursor-backed spinner hands back its cursor moved to that row, so its
            // NutrimentAffichage2 column is the label; other spinners use toString.
            String shown = item instanceof Cursor
                    ? ((Cursor) item).getString(((Cursor) item).getColumnIndex("NutrimentAffichage2")) : item.toString();
            if (shown.equals(label)) {
                spinner.setSelection(i);
                Host.settle();
                return;
            }
        }
        // A label that no entry shows fails the test, naming the label.
        throw new AssertionError("no " + label);
    }

    private static double amount(String[] row) {
        // Keeps only digits and dots: "29.0g" gives 29.0 and "5.25mg" gives 5.25, so units are
        // dropped and rows compare only when they share a unit.
        return Double.parseDouble(row[3].replaceAll("[^0-9.]", ""));
    }

    private static String sheetPercentage(Activity sheet, String nutrient) {
        Adapter rows = ((ListView) sheet.findViewById(R.id.mylist)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            // Rows that are not maps are skipped; col1 holds the nutrient label and col3 its
            // percentage, such as "10%".
            if (row instanceof Map && nutrient.equals(((Map<?, ?>) row).get("col1"))) {
                return (String) ((Map<?, ?>) row).get("col3");
            }
        }
        throw new AssertionError("no " + nutrient);
    }

    /** The 34 editable targets (all Nutriments but energy, carbohydrates, fat and proteins) by code. */
    private static Map<String, String> targets() {
        // A LinkedHashMap keeps rowId order, so loops over the targets visit fields in table order
        // on every run.
        Map<String, String> targets = new LinkedHashMap<>();
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT NutrimentColonneFTS, NutrimentAJR FROM Nutriments"
                + " WHERE rowId NOT IN (8, 14, 16, 22) ORDER BY rowId", null)) {
            while (c.moveToNext()) {
                targets.put(c.getString(0), c.getString(1));
            }
        }
        return targets;
    }

    private static String row(String sql) {
        // Reads only the first row and joins its columns with "|", giving strings such as
        // "1.75|2|30|70".
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            List<String> values = new ArrayList<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                values.add(c.getString(i));
            }
            return String.join("|", values);
        }
    }

    private static int count(String sql) {
        // Parses a one-column row, so the query must return a single integer, such as a count(*).
        return Integer.parseInt(row(sql));
    }

    private static SQLiteDatabase db() {
        // Each call opens a new read-only connection on the app's database file; callers close it
        // with try-with-resources, so no read keeps the file open between steps.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("aliments").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
    }
}
