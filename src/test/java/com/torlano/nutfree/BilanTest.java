/*
 * Drives the daily summary as a user would: each test saves meals through the food sheet, then
 * reads the counters, summary and graph tabs and checks the rows stored in the aliments database.
 * Screens come from Host (start, launch, follow, menu), and most UI actions are followed by
 * Host.settle() before asserting. The helpers counterRows and summaryRow build list rows from the
 * adapters, and texts flattens a row into its visible strings, so one assertion can compare a
 * whole row in display order. queryInt confirms what was written by reading the database directly.
 */
package com.torlano.nutfree;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.torlano.nutfree.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily summary (UserBilanTabs): counters, summary and graph tabs on meals added through the food sheet.
 * Hand check from res/raw: Yaourt nature (20002) is 50 kcal per 100 g and 1 pot weighs 125 g, so 62.5 kcal = 3 % of
 * the 2000 kcal target; 2 slices of baguette (40001, 277 kcal, 30 g each) give 166.2 kcal; 150 g of roast chicken
 * (30002, 147 kcal) give 220.5 kcal; Monday's total is 449.2 kcal. Baguette and chicken have "-" for iodine.
 */
@RunWith(RobolectricTestRunner.class)
public class BilanTest {

    /**
     * Food ids of the bundled data, passed as the last segment of the sheet's content URI; their
     * per-100 g values give the worked totals checked below.
     */
    private static final int YAOURT = 20002;
    private static final int BAGUETTE = 40001;
    private static final int POULET = 30002;

    @Test
    public void countersListTheDayMealsAndRememberTheDayAndNutrient() throws Exception {
        Activity screen = monday();

        // Navigation index 0 is the counters tab.
        assertEquals(0, screen.getActionBar().getSelectedNavigationIndex());
        assertEquals("Bilan du LUNDI", text(screen, ViewIds.bilanjour));
        // The day total 449.2 is shown as 449; net is target minus total, 2000 − 449.2 = 1550.8,
        // shown as 1551.
        assertEquals(asList("449", "2000", "1551"), asList(text(screen, ViewIds.totalnutrimentjour),
                text(screen, ViewIds.totalnutrimentobjectif), text(screen, ViewIds.totalnutrimentnet)));
        // Monday gives five rows, one per food plus one for each meal without food; breakfast's
        // two foods take rows 0 and 1, with the meal header on the first and the add link on the
        // last.
        List<View> rows = counterRows(screen);
        assertEquals(5, rows.size());
        // Breakfast total 62.5 + 166.2 = 228.7 shows as 229, while the yaourt's 62.5 shows as 62
        // and 62.5 / 2000 = 3.125 % as 3%.
        assertEquals(asList("Petit déjeuner", "229", "Yaourt nature (1 x 1 pot)", "125g", "62", "3%"), texts(rows.get(0)));
        // 60g is 2 slices of 30 g, and 166.2 / 2000 = 8.31 % gives 8%.
        assertEquals(asList("Pain, baguette (2 x 1 tranche)", "60g", "166", "8%", "+ Ajouter un aliment"), texts(rows.get(1)));
        assertEquals(asList("Déjeuner", "0", "+ Ajouter un aliment"), texts(rows.get(2)));
        assertEquals(asList("Goûter", "0", "+ Ajouter un aliment"), texts(rows.get(3)));
        // The chicken was saved with unit position 1, so its label shows the grams directly; 220.5
        // kcal shows as 220 and 11.025 % as 11%.
        assertEquals(asList("Dîner", "220", "Poulet, filet, rôti (150 g)", "150g", "220", "11%", "+ Ajouter un aliment"),
                texts(rows.get(4)));

        ((Spinner) screen.findViewById(ViewIds.spinnerNutriments)).setSelection(1);
        Host.settle();
        // Spinner position 1 switches all totals to a nutrient counted in grams: 54.3 g eaten
        // against a 50 g target.
        assertEquals("Unité de mesure : g", text(screen, ViewIds.afficherj));
        assertEquals(asList("54.3", "50"), asList(text(screen, ViewIds.totalnutrimentjour),
                text(screen, ViewIds.totalnutrimentobjectif)));
        // Day buttons are indexed from Monday = 0, so userbilanjour1 is Tuesday; with no meal,
        // this gram nutrient totals 0.00 and only the four bare meal rows remain.
        screen.findViewById(ViewIds.userbilanjour1).performClick();
        Host.settle();
        assertEquals("Bilan du MARDI", text(screen, ViewIds.bilanjour));
        assertEquals("0.00", text(screen, ViewIds.totalnutrimentjour));
        assertEquals(4, counterRows(screen).size());

        // A fresh start is expected to reopen on the last day and nutrient viewed; the spinner's
        // item id for position 1 is 22.
        Activity again = Host.start();
        assertEquals("Bilan du MARDI", text(again, ViewIds.bilanjour));
        assertEquals(22, ((Spinner) again.findViewById(ViewIds.spinnerNutriments)).getSelectedItemId());
    }

    @Test
    public void aDayGivenAtLaunchIsShownSavedAndDisabledOnceThenTheButtonsChangeIt() throws Exception {
        Activity home = Host.start();
        // jourId and tab_select are passed as strings; day 3 is Thursday.
        Activity screen = Host.launch(new Intent(home, UserBilanTabs.class).putExtra("jourId", "3").putExtra("tab_select", "0"));
        SharedPreferences prefs = screen.getSharedPreferences(screen.getPackageName() + ".fichierpref", 0);
        assertEquals("Bilan du JEUDI", text(screen, ViewIds.bilanjour));
        // The shown day is written to the .fichierpref preferences as dernierJourVu.
        assertEquals(3, prefs.getInt("dernierJourVu", -1));
        // The button of the day on screen is disabled, and it is enabled again once another day is
        // picked.
        assertFalse(screen.findViewById(ViewIds.userbilanjour3).isEnabled());

        screen.findViewById(ViewIds.userbilanjour5).performClick();
        Host.settle();
        assertEquals("Bilan du SAMEDI", text(screen, ViewIds.bilanjour));
        assertEquals(5, prefs.getInt("dernierJourVu", -1));
        assertFalse(screen.findViewById(ViewIds.userbilanjour5).isEnabled());
        assertTrue(screen.findViewById(ViewIds.userbilanjour3).isEnabled());
    }

    @Test
    public void binDeletesTheFoodAndTheTotalsDrop() throws Exception {
        Activity screen = monday();

        // Row 1 is the baguette; its bin removes that meal.
        counterRows(screen).get(1).findViewById(ViewIds.btnSuppr).performClick();
        Host.settle();

        // 449.2 − 166.2 = 283.0; breakfast now holds only the yaourt, so row 0 also carries the
        // add link.
        assertEquals("283", text(screen, ViewIds.totalnutrimentjour));
        assertEquals(asList("Petit déjeuner", "62", "Yaourt nature (1 x 1 pot)", "125g", "62", "3%", "+ Ajouter un aliment"),
                texts(counterRows(screen).get(0)));
        // The meal is removed from UserRepas, not only hidden.
        assertEquals(0, queryInt(screen, "SELECT count(*) FROM UserRepas WHERE UserRepasAlimentId = " + BAGUETTE));
    }

    @Test
    public void pencilOpensTheSheetInEditModeAndSavingUpdatesTheSameMeal() throws Exception {
        Activity screen = monday();
        // The yaourt meal's rowId is read before editing so the edit can be shown to rewrite that
        // same row.
        int rowId = queryInt(screen, "SELECT rowId FROM UserRepas WHERE UserRepasAlimentId = " + YAOURT);

        counterRows(screen).get(0).findViewById(ViewIds.btnModif).performClick();
        Host.settle();
        Activity sheet = Host.follow(screen);

        assertEquals(AlimentFiche.class, sheet.getClass());
        // The sheet opens prefilled with the saved quantity and unit.
        assertEquals("1", ((EditText) sheet.findViewById(ViewIds.edittext_quantite)).getText().toString());
        assertEquals("1 pot", ((Spinner) sheet.findViewById(ViewIds.spinner_unite)).getSelectedItem());
        // 2 pots = 250 g = 125 kcal, 6.25 % → 6%; breakfast becomes 125 + 166.2 = 291.2 → 291.
        screen = save(sheet, 0, 0, 0, "2");

        assertEquals(asList("Petit déjeuner", "291", "Yaourt nature (2 x 1 pot)", "250g", "125", "6%"),
                texts(counterRows(screen).get(0)));
        // Still three meals: saving in edit mode updates instead of inserting.
        assertEquals(3, queryInt(screen, "SELECT count(*) FROM UserRepas"));
        assertEquals(250, queryInt(screen, "SELECT UserRepasPoids FROM UserRepas WHERE rowId = " + rowId));
    }

    @Test
    public void addFoodUnderAMealOpensTheFoodSearchForThatDayAndMeal() throws Exception {
        Activity screen = monday();
        screen.findViewById(ViewIds.userbilanjour1).performClick();
        Host.settle();

        // Tuesday is empty, so its rows are the four meals in order and row 2 is meal type 2.
        counterRows(screen).get(2).findViewById(ViewIds.ajouterAlimenttxtv).performClick();
        Host.settle();

        SharedPreferences prefs = screen.getSharedPreferences(screen.getPackageName() + ".fichierpref", 0);
        assertEquals(1, prefs.getInt("dernierJourVu", -1));
        // Both the day and the meal type under the clicked link are saved before the food search
        // opens, and the sheet launched next preselects them.
        assertEquals(2, prefs.getInt("dernierTypeRepasVu", -1));
        assertEquals(AjouterTabs.class, Host.follow(screen).getClass());
        Activity sheet = Host.launch(sheetIntent(screen, YAOURT));
        assertEquals(1, ((Spinner) sheet.findViewById(ViewIds.SpinnerJour)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) sheet.findViewById(ViewIds.SpinnerTypeRepas)).getSelectedItemPosition());
    }

    @Test
    public void summaryShowsEachPageTheWeekAverageAndTheEmptyDay() throws Exception {
        // A yaourt on Tuesday gives the week two days with meals.
        Activity screen = addMeal(monday(), YAOURT, 1, 0, 0, "1");
        // Tab 1 is the summary; the Monday button is clicked to show that day.
        tab(screen, 1);
        click(screen, ViewIds.userbilanjour0);

        assertEquals("Bilan du LUNDI", text(screen, ViewIds.titreuserbilan));
        // 449.2 / 2000 = 22.46 % → 22%.
        assertEquals(asList("Énergie", "449 kcal", "22%", ">"), texts(summaryRow(screen, 0)));
        click(screen, ViewIds.ecran3button);
        // ecran3button shows the page where calcium is row 0 and iodine row 3.
        assertEquals(asList("Calcium", "214 mg", "27%", ">"), texts(summaryRow(screen, 0)));
        // Iodine: 15 µg/100 g x 125 g of yaourt; baguette and chicken have "-", hence the "!"
        assertEquals(asList("Iode", "18.8 µg", "13%", "!", ">"), texts(summaryRow(screen, 3)));

        // Leaving for the graph tab and coming back returns the summary to its first page, whose
        // button is then disabled.
        tab(screen, 2);
        tab(screen, 1);
        assertFalse(screen.findViewById(ViewIds.ecran1button).isEnabled());
        assertEquals("Énergie", texts(summaryRow(screen, 0)).get(0));

        // week: 449.2 + 62.5 kcal over the 2 days with meals, 12.8 % a day
        click(screen, ViewIds.userbilanjour7);
        // The week button averages only over days that have meals.
        assertEquals("Semaine : 2 jour(s) avec repas", text(screen, ViewIds.titreuserbilan));
        // The 511.7 kcal total shows as 512; week rows have no ">" link to the counters.
        assertEquals(asList("Énergie", "512 kcal", "13%"), texts(summaryRow(screen, 0)));

        // Wednesday has no meal: the list is hidden and the empty message is shown.
        click(screen, ViewIds.userbilanjour2);
        assertEquals(View.GONE, screen.findViewById(ViewIds.nutrimentslist).getVisibility());
        assertEquals("Aucun repas enregistré pour cette période.", text(screen, ViewIds.textepasdaliment));
    }

    @Test
    public void summaryRowOpensTheCountersOnThatNutrient() throws Exception {
        Activity screen = monday();
        tab(screen, 1);
        click(screen, ViewIds.ecran3button);

        // Row 3 of this page is iodine.
        summaryRow(screen, 3).performClick();
        Host.settle();
        Activity counters = Host.follow(screen);

        assertEquals(UserBilanTabs.class, counters.getClass());
        assertEquals(0, counters.getActionBar().getSelectedNavigationIndex());
        assertEquals(15, ((Spinner) counters.findViewById(ViewIds.spinnerNutriments)).getSelectedItemId()); // Iode
        // Net is 150 − 18.75 = 131.25 → 131.
        assertEquals(asList("18.8", "150", "131"), asList(text(counters, ViewIds.totalnutrimentjour),
                text(counters, ViewIds.totalnutrimentobjectif), text(counters, ViewIds.totalnutrimentnet)));
        // A food with "-" for the nutrient shows non disponible instead of an amount and a
        // percent.
        assertEquals(asList("Pain, baguette (2 x 1 tranche)", "60g", "non disponible", "+ Ajouter un aliment"),
                texts(counterRows(counters).get(1)));

        // The nutrient chosen from the summary survives a tab round trip.
        tab(counters, 1);
        tab(counters, 0);
        assertEquals(15, ((Spinner) counters.findViewById(ViewIds.spinnerNutriments)).getSelectedItemId());

        // another nutrient picked afterwards is kept
        ((Spinner) counters.findViewById(ViewIds.spinnerNutriments)).setSelection(0);
        Host.settle();
        // Position 0 is energy; the new choice replaces the one passed from the summary.
        assertEquals("449", text(counters, ViewIds.totalnutrimentjour));
    }

    @Test
    public void summaryHelpButtonsOpenTheTargetsAndTheAlertHelp() throws Exception {
        Activity screen = monday();
        tab(screen, 1);

        // The target help opens the settings on their tab 1.
        click(screen, ViewIds.aideAJRbutton);
        Activity settings = Host.follow(screen);
        assertEquals(ParametresTabs.class, settings.getClass());
        assertEquals(1, settings.getActionBar().getSelectedNavigationIndex());

        click(screen, ViewIds.aideALERTEbutton);
        // The alert help is a dialog, identified by its title string, and its negative button
        // closes it.
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(StringIds.aide_alerte_alertdialog_titre), shadowOf(help).getTitle().toString());
        help.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertFalse(help.isShowing());
    }

    @Test
    public void graphShowsADayBarWithPercentOfTargetAndTheWeekTotal() throws Exception {
        Activity screen = monday();
        // Tab 2 is the graph, on energy by default.
        tab(screen, 2);

        assertEquals("Énergie, total de la semaine : 449 kcal", text(screen, ViewIds.nutrimentapportstotal));
        ListView bars = screen.findViewById(ViewIds.listview);
        // One bar per day of the week, Monday first.
        assertEquals(7, bars.getAdapter().getCount());
        // Bars are built from the adapter with no recycled view, so each reflects the current
        // data.
        View monday = bars.getAdapter().getView(0, null, bars);
        View sunday = bars.getAdapter().getView(6, null, bars);
        assertEquals(asList("Lun", "22%"), texts(monday));
        assertEquals(asList("Dim", "0%"), texts(sunday));
        // A day without intake gets a zero-width bar, while Monday's is wider than zero.
        assertTrue(((TextView) monday.findViewById(ViewIds.colortext01)).getMaxWidth() > 0);
        assertEquals(0, ((TextView) sunday.findViewById(ViewIds.colortext01)).getMaxWidth());

        // Clicking a bar toasts the day and its intake with one decimal.
        monday.performClick();
        assertEquals("Jour: Lun\n\nApport: 449.2 kcal", ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(ViewIds.nutriment_spinner)).setSelection(1);
        Host.settle();
        assertEquals("Protéines, total de la semaine : 54.3 g", text(screen, ViewIds.nutrimentapportstotal));
        // Protein 54.3 g against 50 g is 108.6 % → 109%, so a bar's percent can pass 100.
        assertEquals(asList("Lun", "109%"), texts(bars.getAdapter().getView(0, null, bars)));
    }

    @Test
    public void withoutAnyMealTheTabsShowTheirEmptyState() throws Exception {
        // With no meal saved at all, Host.start() lands on counters showing four bare meal rows.
        Activity screen = Host.start();

        List<View> rows = counterRows(screen);
        assertEquals(4, rows.size());
        assertEquals(asList("Dîner", "0", "+ Ajouter un aliment"), texts(rows.get(3)));
        tab(screen, 1);
        assertEquals("Aucun repas enregistré pour cette période.", text(screen, ViewIds.textepasdaliment));
        // With nothing to show, the summary hides its target-help block and the graph hides its
        // nutrient picker.
        assertEquals(View.GONE, screen.findViewById(ViewIds.bloc_aide_ajr).getVisibility());
        tab(screen, 2);
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.messagetablealimvide).getVisibility());
        assertEquals(View.GONE, screen.findViewById(ViewIds.bloc_choix_nutriment).getVisibility());
    }

    /** Monday: yaourt (1 pot) and baguette (2 slices) at breakfast, chicken (150 g) at dinner; ends on the counters. */
    private static Activity monday() throws Exception {
        // Each addMeal returns the screen reached after saving, and the next call launches from
        // it; the chicken goes to day 0, meal 3 (dinner), unit position 1, quantity 150.
        Activity screen = addMeal(Host.start(), YAOURT, 0, 0, 0, "1");
        screen = addMeal(screen, BAGUETTE, 0, 0, 0, "2");
        return addMeal(screen, POULET, 0, 3, 1, "150");
    }

    /** The food sheet intent, as the app's food lists build it. */
    private static Intent sheetIntent(Activity from, int food) {
        return new Intent(from, AlimentFiche.class).setData(Uri.withAppendedPath(
                Uri.parse("content://" + from.getPackageName() + ".AlimentProvider/aliments"), String.valueOf(food)));
    }

    private static Activity addMeal(Activity from, int food, int day, int meal, int unit, String quantity) throws Exception {
        // Launches the sheet for the food and saves it in one step.
        return save(Host.launch(sheetIntent(from, food)), day, meal, unit, quantity);
    }

    /** Picks day, meal, unit and quantity on the food sheet, presses ✓ and follows to the screen it opens. */
    private static Activity save(Activity sheet, int day, int meal, int unit, String quantity) throws Exception {
        ((Spinner) sheet.findViewById(ViewIds.SpinnerJour)).setSelection(day);
        ((Spinner) sheet.findViewById(ViewIds.SpinnerTypeRepas)).setSelection(meal);
        ((Spinner) sheet.findViewById(ViewIds.spinner_unite)).setSelection(unit);
        // The selections settle before the quantity is typed, so the quantity is the last value
        // set before ✓.
        Host.settle();
        ((EditText) sheet.findViewById(ViewIds.edittext_quantite)).setText(quantity);
        // ✓ is pressed through the options menu, and callers continue with the Activity returned.
        return Host.menu(sheet, R.id.menu_validation);
    }

    private static void tab(Activity screen, int index) throws Exception {
        // Action bar tab indexes: 0 counters, 1 summary, 2 graph.
        screen.getActionBar().setSelectedNavigationItem(index);
        Host.settle();
    }

    private static void click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        Host.settle();
    }

    /** The rows of the counters list below its header, as the list shows them. */
    private static List<View> counterRows(Activity screen) {
        ListView list = screen.findViewById(ViewIds.jlistview);
        // The list has a header, so the wrapped adapter is read to get only the meal rows, index 0
        // being the first row below the header.
        Adapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView inflates a new row each time; the tests click the
            // bin, pencil and add link inside these rows.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    private static View summaryRow(Activity screen, int position) {
        ListView list = screen.findViewById(ViewIds.nutrimentslist);
        // A freshly built summary row at the adapter position, as for the counters.
        return list.getAdapter().getView(position, null, list);
    }


    /** The non-empty texts a user sees in a view tree, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped with its whole subtree, so GONE links and
        // INVISIBLE markers never appear in the lists.
        if (view.getVisibility() == View.VISIBLE) {
            // Empty texts are dropped, so a row's list length counts only views that carry text.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Children are visited depth-first after their parent, which gives display
                    // order for plain layouts.
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    private static int queryInt(Activity screen, String sql) {
        // Opens the app's aliments database read-only; try-with-resources closes the cursor and
        // the database after each call.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("aliments").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery(sql, null)) {
            // The query must return a row; the answer is the first column of the first row.
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
