/*
 * Exercises foods the user creates, from the form to storage: tests fill the creation form, press
 * ✓, and check both the created-foods tab and the FTSaliment rows whose ISCREA is '1'. Helpers
 * read the aliments database directly (createdFoods, count) and can also open it for writing
 * (database(false)) to set up states the UI would take long to reach, such as 200 created foods.
 * The French form is reached through the options menu of the started app, while the US form is
 * launched directly. Screens are passed along through Host.
 */
package com.torlano.nutfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.torlano.nutfree.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Foods the user creates (AlimentCreer, CreateFoodActivity, the created-foods tab of AjouterTabs). */
@RunWith(RobolectricTestRunner.class)
public class CreerTest {

    /** Nutrient fields of the French form, with the values "Crème maison" gets. */
    private static final int[] MAIN = { ViewIds.CALORIESFormId, ViewIds.LIPIDESFormId, ViewIds.GLUCIDESFormId,
            ViewIds.PROTEINESFormId, ViewIds.EAUFormId, ViewIds.FIBRESFormId, ViewIds.CALCIUMFormId };
    /**
     * Parallel to MAIN: VALUES[i] goes into field MAIN[i], so both arrays must keep the same
     * length and order.
     */
    private static final String[] VALUES = { "250", "20", "4.5", "2.5", "70", "0", "80" };

    @Test
    public void createFromTheMenuSavesTheFoodAndOpensTheCreatedTab() throws Exception {
        AjouterTabs tabs = create("Crème maison");

        // Navigation index 3 is the created-foods tab, where a save lands.
        assertEquals(3, tabs.getActionBar().getSelectedNavigationIndex());
        assertEquals("Crème maison", rowName(tabs, 0));
        ContentValues food = createdFoods().get(0);
        // The id is six digits with no leading zero; the value itself doubles as the failure
        // message.
        assertTrue(food.getAsString("rowId"), food.getAsString("rowId").matches("[1-9][0-9]{5}"));
        assertEquals("1", food.getAsString("ISCREA"));
        // The display name gets the (perso) suffix, the search text is the name without accents,
        // and category position 2 is stored as "3".
        assertEquals("Crème maison (perso)", food.getAsString("suggest_text_1"));
        assertEquals("Creme maison", food.getAsString("suggest_text_2"));
        assertEquals("3", food.getAsString("CATEG_ID"));
        assertEquals("250", food.getAsString("ENERGIE_CAL"));
        assertEquals("4.5", food.getAsString("GLUCIDES"));
        assertEquals("80", food.getAsString("CALCIUM"));
        // Nutrients absent from the form are stored as "-" rather than left empty.
        assertEquals("-", food.getAsString("VITAMINEC"));
    }

    @Test
    @Config(qualifiers = "h800dp") // tall enough for the sheet's protein row
    public void theRowAndItsEyeOpenTheFoodSheet() throws Exception {
        AjouterTabs tabs = create("Crème maison");
        ListView list = tabs.findViewById(ViewIds.alimentscreesListView);

        // A row click opens the sheet; list child 0 exists only once the list is laid out.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        Activity sheet = Host.follow(tabs);
        assertEquals(AlimentFiche.class, sheet.getClass());
        assertEquals("Crème maison (perso)", text(sheet, ViewIds.word));
        assertTrue(shown(sheet, "Viandes, poissons, œufs"));
        // The sheet opens on 1 oz (28.35 g) of a food without measures: 250 kcal and 2.5 g protein per 100 g.
        assertTrue(shown(sheet, "70.9kcal"));
        // 2.5 × 28.35 / 100 = 0.70875 → 0.71 g.
        assertTrue(shown(sheet, "0.71g"));

        // The eye button starts an activity with the same food URI as the row click.
        list.getChildAt(0).findViewById(ViewIds.btnVoirFiche).performClick();
        assertEquals(sheet.getIntent().getData(), shadowOf(tabs).getNextStartedActivity().getData());
    }

    @Test
    public void thePencilOpensTheFilledFormAndSavingKeepsTheId() throws Exception {
        AjouterTabs tabs = create("Crème maison");
        String id = createdFoods().get(0).getAsString("rowId");
        ListView list = tabs.findViewById(ViewIds.alimentscreesListView);

        list.getChildAt(0).findViewById(ViewIds.btnModifAlim).performClick();
        Activity form = Host.follow(tabs);
        assertEquals("Crème maison", text(form, ViewIds.NomAlimFormId));
        assertEquals("250", text(form, ViewIds.CALORIESFormId));
        // The stored category "3" is mapped back to spinner position 2.
        assertEquals(2, ((Spinner) form.findViewById(ViewIds.SpinnerCategFormId)).getSelectedItemPosition());
        ((EditText) form.findViewById(ViewIds.NomAlimFormId)).setText("Crème légère");
        ((EditText) form.findViewById(ViewIds.CALORIESFormId)).setText("180");
        // Only the name and calories change; untouched fields must survive the save.
        AjouterTabs after = (AjouterTabs) Host.menu(form, R.id.menu_validation);

        assertEquals("Crème légère", rowName(after, 0));
        assertEquals(1, createdFoods().size());
        ContentValues food = createdFoods().get(0);
        // Same rowId and still one row: saving an edited food updates it instead of creating
        // another.
        assertEquals(id, food.getAsString("rowId"));
        // The accent-free search text is recomputed from the new name.
        assertEquals("Creme legere", food.getAsString("suggest_text_2"));
        assertEquals("180", food.getAsString("ENERGIE_CAL"));
        assertEquals("20", food.getAsString("LIPIDES"));
    }

    @Test
    public void theBinRemovesTheFoodItsFavouriteAndItsMeals() throws Exception {
        AjouterTabs tabs = create("Crème maison");
        String id = createdFoods().get(0).getAsString("rowId");
        ListView list = tabs.findViewById(ViewIds.alimentscreesListView);
        // As a user would: mark it a favourite on its sheet, then add it to a meal.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        Activity sheet = Host.follow(tabs);
        // Pressing ✓ on the sheet keeps the favourite and records one meal for this food.
        sheet.findViewById(ViewIds.icone_favori).performClick();
        Host.menu(sheet, R.id.menu_validation);
        assertEquals(1, count("UserFavoris WHERE rowId = ?", id));
        assertEquals(1, count("UserRepas WHERE UserRepasAlimentId = ?", id));

        // The bin deletes the food together with the favourite and meal rows keyed by its rowId.
        list.getChildAt(0).findViewById(ViewIds.btnSupprAlim).performClick();
        Host.settle();

        assertEquals("Aliment supprimé", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
        assertEquals(0, createdFoods().size());
        assertEquals(0, count("UserFavoris WHERE rowId = ?", id));
        assertEquals(0, count("UserRepas WHERE UserRepasAlimentId = ?", id));
        // Coming back to the tab, the empty list says so.
        Activity again = Host.launch(new Intent(tabs, AjouterTabs.class).putExtra("tab_select", "3"));
        assertEquals("Cette liste est vide", text(again, ViewIds.listealimentscreesvide));
    }

    @Test
    public void searchingWithoutTheAccentFindsTheCreatedFood() throws Exception {
        AjouterTabs tabs = create("Crème maison");

        // An ACTION_SEARCH intent with an unaccented query lands on tab 0, the search results.
        Activity found = Host.launch(new Intent(Intent.ACTION_SEARCH).setClass(tabs, AjouterTabs.class)
                .putExtra(SearchManager.QUERY, "creme"));

        assertEquals(0, found.getActionBar().getSelectedNavigationIndex());
        assertTrue(shown(found, "Crème maison (perso)"));
    }

    @Test
    public void theUsFormStartedDirectlySavesTheFoodTheSameWay() throws Exception {
        Host.start();
        // Host.start() runs first, as in the other tests, then the US form is launched without the
        // menu.
        Activity form = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CreateFoodActivity.class));
        assertNull(form.findViewById(ViewIds.POLYOLSFormId)); // alimentcreerus has no polyols row
        ((EditText) form.findViewById(ViewIds.NomAlimFormId)).setText("Pâté maison");
        // These nine fields are filled with 12, and the test expects this set to be enough for the
        // US form to save.
        int[] required = { ViewIds.CALORIESFormId, ViewIds.LIPIDESFormId, ViewIds.GLUCIDESFormId,
                ViewIds.PROTEINESFormId, ViewIds.EAUFormId, ViewIds.SODIUMFormId, ViewIds.CALCIUMFormId,
                ViewIds.FERFormId, ViewIds.POTASSIUMFormId };
        for (int field : required) {
            ((EditText) form.findViewById(field)).setText("12");
        }
        AjouterTabs tabs = (AjouterTabs) Host.menu(form, R.id.menu_validation);

        assertEquals(3, tabs.getActionBar().getSelectedNavigationIndex());
        assertEquals("Pâté maison", rowName(tabs, 0));
        ContentValues food = createdFoods().get(0);
        assertTrue(food.getAsString("rowId").matches("[1-9][0-9]{5}"));
        assertEquals("1", food.getAsString("ISCREA"));
        assertEquals("Pâté maison (perso)", food.getAsString("suggest_text_1"));
        assertEquals("Pate maison", food.getAsString("suggest_text_2"));
        assertEquals("12", food.getAsString("FER"));
        // Iodine has no field on this form, so it is stored as "-".
        assertEquals("-", food.getAsString("IODE"));
    }

    @Test
    public void missingMandatoryFieldsAreListedAndNothingIsSaved() throws Exception {
        Activity form = openForm();
        // fill never sets the name, so clearing protein leaves two required fields empty.
        fill(form);
        ((EditText) form.findViewById(ViewIds.PROTEINESFormId)).setText("");

        shadowOf(form).clickMenuItem(R.id.menu_validation);
        Host.settle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Erreurs", shadowOf(dialog).getTitle().toString());
        // Missing fields are listed one per line, each ending with a newline, name first.
        assertEquals("Champs obligatoires manquants :\n- Nom (obligatoire)\n- Protéines (obligatoire)\n",
                shadowOf(dialog).getMessage().toString());
        // Nothing is started and nothing is written while errors remain.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(0, createdFoods().size());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertFalse(dialog.isShowing());
        // Closing the dialog keeps what was typed.
        assertEquals("250", text(form, ViewIds.CALORIESFormId));
    }

    @Test
    public void at200CreatedFoodsTheFormSaysSoAndSavesNothing() throws Exception {
        Activity form = openForm();
        // The 200 rows go straight into FTSaliment with ids 900000 to 900199 and ISCREA '1', in
        // one transaction and after the form is already open, so the limit is checked at save
        // time.
        SQLiteDatabase db = database(false);
        db.beginTransaction();
        for (int i = 0; i < 200; i++) {
            db.execSQL("INSERT INTO FTSaliment (rowId, suggest_text_1, ISCREA) VALUES (?, ?, '1')",
                    new Object[] { String.valueOf(900000 + i), "Plat " + i });
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        fill(form);
        ((EditText) form.findViewById(ViewIds.NomAlimFormId)).setText("Crème maison");

        shadowOf(form).clickMenuItem(R.id.menu_validation);
        Host.settle();

        // At the limit, the form shows the message in its own view instead of saving.
        assertEquals("Vous avez atteint le nombre maximum d'aliments créés (200).",
                text(form, ViewIds.alerte_depassement_nbre_aliments));
        assertNull(shadowOf(form).getNextStartedActivity());
        // Still exactly the 200 inserted rows.
        assertEquals(200, createdFoods().size());
    }

    /** Starts the app and opens the form from the options menu, as the user does. */
    private static Activity openForm() throws Exception {
        Activity summary = Host.start();
        // The creation form is reached from the options menu of the screen Host.start() returns.
        Activity form = Host.menu(summary, R.id.menu_creer_aliment);
        assertEquals(AlimentCreer.class, form.getClass());
        return form;
    }

    /** Fills the nutrients and picks the third category. */
    private static void fill(Activity form) {
        // Fields are set by index from the parallel arrays, then category spinner position 2 is
        // chosen.
        for (int i = 0; i < MAIN.length; i++) {
            ((EditText) form.findViewById(MAIN[i])).setText(VALUES[i]);
        }
        ((Spinner) form.findViewById(ViewIds.SpinnerCategFormId)).setSelection(2);
    }

    /** Creates a food through the form and returns the screen the app lands on. */
    private static AjouterTabs create(String name) throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(ViewIds.NomAlimFormId)).setText(name);
        fill(form);
        // ✓ on a valid form lands on AjouterTabs, which the cast requires.
        return (AjouterTabs) Host.menu(form, R.id.menu_validation);
    }

    private static String rowName(Activity tabs, int position) {
        ListView list = tabs.findViewById(ViewIds.alimentscreesListView);
        // Reads a laid-out child, so position must be among the rows currently on screen; the name
        // is trimmed before comparing.
        return ((TextView) list.getChildAt(position).findViewById(ViewIds.alimentcreenom)).getText().toString().trim();
    }


    /** True when a visible TextView of the screen shows exactly this text. */
    private static boolean shown(Activity activity, String text) {
        // The search starts from the window's root view.
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static boolean shown(View view, String text) {
        // An invisible view hides its whole subtree, so matches inside it do not count.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Matching is exact on the whole text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shown(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static SQLiteDatabase database(boolean readOnly) {
        // The caller owns the returned database and must close it.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("aliments").getPath(),
                null, readOnly ? SQLiteDatabase.OPEN_READONLY : SQLiteDatabase.OPEN_READWRITE);
    }

    private static List<ContentValues> createdFoods() {
        List<ContentValues> rows = new ArrayList<>();
        // Every column of each created food is copied into a ContentValues, so tests can read any
        // field by column name with getAsString.
        try (SQLiteDatabase db = database(true);
             Cursor c = db.rawQuery("SELECT * FROM FTSaliment WHERE ISCREA = '1'", null)) {
            while (c.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, row);
                rows.add(row);
            }
        }
        return rows;
    }

    private static long count(String from, String arg) {
        try (SQLiteDatabase db = database(true)) {
            // from is pasted into the SQL after FROM and must carry exactly one ? placeholder,
            // which arg fills.
            return DatabaseUtils.longForQuery(db, "SELECT count(*) FROM " + from, new String[] { arg });
        }
    }
}
