/*
 * Robolectric tests that drive the weight screens through the app's own activities. Each test
 * starts the app with Host, opens screens from the menu, types into fields and saves with the
 * validation menu item. It then checks three things: the toast that save shows, the journal list,
 * and the Poids table, which it reads straight from the "aliments" database file. Chart contents
 * are read by reflection from the chart view's fields. The day helper computes the same
 * midnight-in-seconds value the entry screen stores, and the label helper formats that day the way
 * the journal and the graph print it, so expected values line up with both views.
 */
package com.torlano.nutfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.torlano.nutfree.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torlano.nutfree.chart.ChartMarkerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Weight entry and journal (PoidsTabs), weight graph (PoidsGraphe), body indices (PoidsImc). */
@RunWith(RobolectricTestRunner.class)
public class PoidsTest {

    /**
     * Toast text after a successful save; enter asserts it for every entry it makes.
     */
    private static final String SAVED = "Poids enregistré";

    @Test
    public void entrySavesTheWeightInTheUnitAndOffersItNextTime() throws Exception {
        Activity home = Host.start();
        Activity tabs = Host.menu(home, R.id.menu_poids);
        assertEquals(PoidsTabs.class, tabs.getClass());
        // A fresh start with no saved profile labels the field in lbs and leaves it blank.
        assertEquals("Poids en lbs", text(tabs, ViewIds.lblPoids));
        assertEquals("", text(tabs, ViewIds.lePoidsEdittext));

        pickDate(tabs, -2);
        type(tabs, ViewIds.lePoidsEdittext, "150");
        // Each click acts on the value the previous one left: ++ adds 0.5 and + adds 0.1, then --
        // takes 0.5 and - takes 0.1, so 150 goes to 150.5, 150.6, 150.1 and back to 150.0.
        int[] buttons = {ViewIds.btnPlusPlusPoids, ViewIds.btnPlusPoids, ViewIds.btnMoinsMoinsPoids, ViewIds.btnMoinsPoids};
        String[] after = {"150.5", "150.6", "150.1", "150.0"};
        for (int i = 0; i < buttons.length; i++) {
            tabs.findViewById(buttons[i]).performClick();
            assertEquals(after[i], text(tabs, ViewIds.lePoidsEdittext));
        }
        type(tabs, ViewIds.laNoteEdittext, "matin");
        assertEquals(SAVED, validate(tabs));
        // The stored row holds day(-2) in seconds, the weight read as a double, the note and unit
        // code 0.
        assertEquals(list(day(-2) + " 150.0 matin 0"), rows(tabs));

        // Reopening the screen offers the saved weight without its trailing .0 and clears the
        // note.
        Activity again = Host.menu(home, R.id.menu_poids);
        assertEquals("150", text(again, ViewIds.lePoidsEdittext));
        assertEquals("", text(again, ViewIds.laNoteEdittext));
    }

    @Test
    public void entryRefusesFutureDateMissingWeightAndLongNote() throws Exception {
        Activity tabs = Host.menu(Host.start(), R.id.menu_poids);
        pickDate(tabs, 1);
        type(tabs, ViewIds.lePoidsEdittext, "70");
        // Error messages end with a space and are compared exactly.
        assertEquals("La date est dans le futur. ", validate(tabs));

        pickDate(tabs, 0);
        type(tabs, ViewIds.lePoidsEdittext, "");
        assertEquals("Le poids manque. ", validate(tabs));

        // a lone separator is no weight: the step buttons leave it, the save says it is missing
        type(tabs, ViewIds.lePoidsEdittext, ".");
        for (int button : new int[] {ViewIds.btnPlusPlusPoids, ViewIds.btnPlusPoids, ViewIds.btnMoinsMoinsPoids, ViewIds.btnMoinsPoids}) {
            tabs.findViewById(button).performClick();
        }
        // None of the four step buttons changed a lone dot.
        assertEquals(".", text(tabs, ViewIds.lePoidsEdittext));
        assertEquals("Le poids manque. ", validate(tabs));

        type(tabs, ViewIds.lePoidsEdittext, "70");
        // An array of 101 null chars with each one replaced gives 101 x's, one over the limit.
        type(tabs, ViewIds.laNoteEdittext, new String(new char[101]).replace('\0', 'x'));
        assertEquals("La note dépasse 100 caractères. ", validate(tabs));
        // None of the refused saves wrote a row.
        assertEquals(0, rows(tabs).size());
    }

    @Test
    public void journalListsNewestFirstEditsOneEntryPerDayAndDeletes() throws Exception {
        Activity home = Host.start();
        Activity tabs = Host.menu(home, R.id.menu_poids);
        // Tab 1 is the journal and tab 0 is the entry form.
        tab(tabs, 1);
        TextView empty = (TextView) tabs.findViewById(ViewIds.listepoidsvide_journal);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Cette liste est vide", empty.getText().toString());

        tab(tabs, 0);
        enter(tabs, -20, "160", "un");
        enter(tabs, -10, "155.5", "deux");
        enter(tabs, -2, "152", "trois");
        tab(tabs, 1);
        assertEquals(View.GONE, tabs.findViewById(ViewIds.listepoidsvide_journal).getVisibility());
        // The journal is newest first. Each line is the short date, four spaces, the weight
        // without a trailing .0, the unit, then the note after the bar.
        assertEquals(list(label(-2) + "    152 lbs|trois", label(-10) + "    155.5 lbs|deux",
                label(-20) + "    160 lbs|un"), journal(tabs));

        // The pencil of the second row opens the entry tab filled with that entry; saving replaces it.
        row(tabs, 1).findViewById(ViewIds.btnModif).performClick();
        Activity edit = Host.follow(tabs);
        assertEquals(0, edit.getActionBar().getSelectedNavigationIndex());
        DatePicker picker = (DatePicker) edit.findViewById(ViewIds.laDatePicker);
        // Converting the picker's date back to seconds checks that it was set to the edited
        // entry's day.
        assertEquals(day(-10), new WeightDatabase(edit).dateToSeconds(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
        assertEquals("155.5", text(edit, ViewIds.lePoidsEdittext));
        assertEquals("deux", text(edit, ViewIds.laNoteEdittext));
        type(edit, ViewIds.lePoidsEdittext, "154");
        type(edit, ViewIds.laNoteEdittext, "corrigé");
        assertEquals(SAVED, validate(edit));
        // Still three rows: saving on the same day replaced the -10 entry instead of adding one.
        assertEquals(list(day(-20) + " 160.0 un 0", day(-10) + " 154.0 corrigé 0", day(-2) + " 152.0 trois 0"), rows(edit));

        // The bin of the first row deletes it and the list drops it.
        tab(edit, 1);
        row(edit, 0).findViewById(ViewIds.btnSuppr).performClick();
        // Lets the delete and the list refresh run before the list is read.
        Host.settle();
        assertEquals(list(label(-10) + "    154 lbs|corrigé", label(-20) + "    160 lbs|un"), journal(edit));
        assertEquals(2, rows(edit).size());

        // The graph for "all" shows what is left, oldest first.
        Activity graph = Host.menu(edit, R.id.menu_graphe);
        graph.findViewById(ViewIds.grapheAll).performClick();
        // The weight line lists 160 then 154, oldest first.
        assertEquals(list(160f, 154f), values(graph, 0));
    }

    @Test
    public void graphShowsEachPeriodWithTheTargetLineAndTheMarker() throws Exception {
        Activity home = Host.start();
        // Metric, 1.70 m, 65 kg, man, age 30, target 62.
        profile(home, 1, "1.70", "65", 2, "30", "62");
        Activity tabs = Host.menu(home, R.id.menu_poids);
        int[] daysAgo = {-500, -300, -150, -60, -20, -3};
        for (int i = 0; i < daysAgo.length; i++) {
            // Weights 70 down to 65, one per day: 70 at -500, 69 at -300 and so on, down to 65 at
            // -3.
            enter(tabs, daysAgo[i], String.valueOf(70 - i), "");
        }
        tab(tabs, 1);
        Activity graph = Host.menu(tabs, R.id.menu_graphe);
        assertEquals(PoidsGraphe.class, graph.getClass());
        // The default period shows only the entries from days -20 and -3.
        assertEquals(list(66f, 65f), values(graph, 0));

        int[] periods = {ViewIds.graphe1Semaine, ViewIds.graphe3mois, ViewIds.graphe6mois, ViewIds.graphe12mois, ViewIds.grapheAll};
        for (int i = 0; i < periods.length; i++) {
            graph.findViewById(periods[i]).performClick();
            // Expected counts per period are 1, 3, 4, 5 and 6. For example, three months keeps
            // days -60, -20 and -3, which is i + 2 with i = 1. In every period the newest point,
            // 65, comes last.
            int n = i == 0 ? 1 : i + 2;
            assertEquals(n, values(graph, 0).size());
            assertEquals(Float.valueOf(65f), values(graph, 0).get(n - 1));
        }
        // The loop ended on "all", so the first x label is the oldest day, -500.
        Object data = ReflectionHelpers.getField(graph.findViewById(ViewIds.chart1), "data");
        List<String> dates = ReflectionHelpers.getField(data, "xVals");
        assertEquals(label(-500), dates.get(0));
        assertEquals("Poids", ReflectionHelpers.getField(dataSet(graph, 0), "label"));
        assertEquals("Objectif", ReflectionHelpers.getField(dataSet(graph, 1), "label"));
        // The second line repeats the target, 62, at each of the six points.
        assertEquals(list(62f, 62f, 62f, 62f, 62f, 62f), values(graph, 1));

        ChartMarkerView marker = ReflectionHelpers.getField(graph.findViewById(ViewIds.chart1), "markerView");
        List<Object> points = ReflectionHelpers.getField(dataSet(graph, 0), "yVals");
        // Points at the first weight entry; the marker prints 70 without decimals.
        marker.refreshContent((com.github.mikephil.charting.data.Entry) points.get(0), null);
        assertEquals("70", ((TextView) marker.findViewById(ViewIds.tvContent)).getText().toString());
    }

    @Test
    public void graphWithoutWeightInThePeriodShowsItsMessage() throws Exception {
        Activity tabs = Host.menu(Host.start(), R.id.menu_poids);
        tab(tabs, 1);
        Activity graph = Host.menu(tabs, R.id.menu_graphe);
        // With no rows the graph shows a toast and its chart keeps null data.
        assertEquals("Aucun poids sur cette période", ShadowToast.getTextOfLatestToast());
        assertNull(ReflectionHelpers.getField(graph.findViewById(ViewIds.chart1), "data"));

        tab(tabs, 0);
        enter(tabs, -20, "150", "");
        tab(tabs, 1);
        graph = Host.menu(tabs, R.id.menu_graphe);
        assertEquals(list(150f), values(graph, 0));
        // No target was saved, so the chart holds only the weight line.
        assertEquals(1, ReflectionHelpers.<List<?>>getField(ReflectionHelpers.getField(
                graph.findViewById(ViewIds.chart1), "data"), "dataSets").size());
        // One week does not reach the entry from day -20, so the message comes back and the data
        // is cleared.
        graph.findViewById(ViewIds.graphe1Semaine).performClick();
        assertEquals("Aucun poids sur cette période", ShadowToast.getTextOfLatestToast());
        assertNull(ReflectionHelpers.getField(graph.findViewById(ViewIds.chart1), "data"));
    }

    @Test
    public void indicesShowBmiAndBodyFatInTheirBands() throws Exception {
        Activity home = Host.start();
        profile(home, 1, "1.70", "65", 2, "30", "");
        Activity imc = Host.menu(home, R.id.menu_indicespoids);
        assertEquals(PoidsImc.class, imc.getClass());
        // 65 / 1.70² = 22.49, shown as 22.5, and it lights the third row of the BMI table.
        assertEquals("IMC = 22.5", text(imc, ViewIds.imcvaleur));
        assertEquals(View.GONE, imc.findViewById(ViewIds.imcerreur).getVisibility());
        assertEquals(list(ViewIds.imc3val, ViewIds.imc3text), highlighted(imc, ViewIds.tablectureimc));
        // 1.2 x 22.49 + 0.23 x 30 - 10.8 - 5.4, read in the 8-19 row of a man aged 20-39
        assertEquals("IMG = 17.7 %", text(imc, ViewIds.imgvaleur));
        assertEquals("8 - 19", text(imc, ViewIds.img2val));
        assertEquals(list(ViewIds.img2val, ViewIds.img2text), highlighted(imc, ViewIds.tablectureimg));
    }

    @Test
    public void indicesConvertAnImperialProfile() throws Exception {
        Activity home = Host.start();
        // Imperial profile: 5.58 ft, 143 lbs, woman, age 45.
        profile(home, 0, "5.58", "143", 1, "45", "");
        Activity imc = Host.menu(home, R.id.menu_indicespoids);
        // 64.86 kg / (1.70 m)^2 ; a woman aged 40-59 reads 23 / 35 / 40
        assertEquals("IMC = 22.4", text(imc, ViewIds.imcvaleur));
        // 1.2 × 22.44 + 0.23 × 45 − 5.4 = 31.9. Unlike the man's case above, there is no 10.8
        // term, and the value lands in the 23–35 row.
        assertEquals("IMG = 31.9 %", text(imc, ViewIds.imgvaleur));
        assertEquals(list(ViewIds.img2val, ViewIds.img2text), highlighted(imc, ViewIds.tablectureimg));
    }

    @Test
    public void indicesWithoutProfileShowWhatIsMissing() throws Exception {
        Activity imc = Host.menu(Host.start(), R.id.menu_indicespoids);
        // Each missing field adds its own sentence, and every sentence ends with a space.
        assertEquals("Taille manquante (à saisir dans les réglages). Poids manquant (à saisir dans les réglages). ",
                text(imc, ViewIds.imcerreur));
        // Body fat needs the BMI, so its error repeats that the BMI cannot be computed.
        assertEquals("Sexe manquant (à saisir dans les réglages). IMC non calculable. "
                + "Âge manquant (à saisir dans les réglages). ", text(imc, ViewIds.imgerreur));
        // Both reading tables stay hidden when their value cannot be computed.
        assertEquals(View.GONE, imc.findViewById(ViewIds.tablectureimc).getVisibility());
        assertEquals(View.GONE, imc.findViewById(ViewIds.tablectureimg).getVisibility());
    }

    // --- the user's steps


    /** Settings tab "Objectifs" (system 0 imperial, 1 metric; sex 1 woman, 2 man), then ✓. */
    private static void profile(Activity home, int system, String height, String weight, int sex, String age, String target)
            throws Exception {
        // The spinner positions and texts are set on the settings screen opened from this menu.
        Activity settings = Host.menu(home, R.id.menu_reglages);
        ((Spinner) settings.findViewById(ViewIds.SpinnerSystemeMesure)).setSelection(system);
        type(settings, ViewIds.EdittextTaille, height);
        type(settings, ViewIds.EdittextPoids, weight);
        ((Spinner) settings.findViewById(ViewIds.SpinnerSexe)).setSelection(sex);
        type(settings, ViewIds.EdittextAge, age);
        type(settings, ViewIds.OBJECTIFPOIDSFormId, target);
        // Lets pending UI work run before the validation click reads the fields.
        Host.settle();
        shadowOf(settings).clickMenuItem(R.id.menu_validation);
        Host.settle();
        // Confirms the profile was saved before the test reads screens that depend on it.
        assertEquals("Paramètres enregistrés", ShadowToast.getTextOfLatestToast());
    }

    private static void tab(Activity tabs, int index) throws Exception {
        // Switches tabs through the action bar's navigation, the same path a tap on a tab takes.
        tabs.getActionBar().setSelectedNavigationItem(index);
        Host.settle();
    }

    /**
     * Makes one saved entry and fails the test if the save is refused.
     */
    private static void enter(Activity tabs, int daysFromToday, String weight, String note) throws Exception {
        pickDate(tabs, daysFromToday);
        type(tabs, ViewIds.lePoidsEdittext, weight);
        type(tabs, ViewIds.laNoteEdittext, note);
        assertEquals(SAVED, validate(tabs));
    }

    private static String validate(Activity tabs) throws Exception {
        // Clears old toasts, so the return value comes only from this click, or is null if the
        // click shows none.
        ShadowToast.reset();
        shadowOf(tabs).clickMenuItem(R.id.menu_validation);
        Host.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void pickDate(Activity tabs, int daysFromToday) {
        // Calendar.add carries into the month and year, so -500 lands on a real earlier date.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        ((DatePicker) tabs.findViewById(ViewIds.laDatePicker))
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // --- what the user sees, and what lands in the database


    private static View row(Activity tabs, int position) {
        // getChildAt counts only the rows laid out on screen, so position is relative to the first
        // visible row.
        return ((ListView) tabs.findViewById(ViewIds.poidsjournalListView)).getChildAt(position);
    }

    /** The journal rows as "date    weight unit|note". */
    private static List<String> journal(Activity tabs) {
        ListView list = (ListView) tabs.findViewById(ViewIds.poidsjournalListView);
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Building each row from the adapter covers every entry, not only the ones laid out.
            View row = list.getAdapter().getView(i, null, list);
            // Non-breaking spaces become plain ones, so expected strings can use ordinary spaces.
            lines.add(((TextView) row.findViewById(ViewIds.poidsdate)).getText().toString().replace('\u00a0', ' ')
                    + "|" + ((TextView) row.findViewById(ViewIds.poidsnote)).getText());
        }
        return lines;
    }

    /** The Poids rows, oldest first, as "ladate weight note unit". */
    private static List<String> rows(Activity activity) {
        // Opens the app's own database file read-only, so the check cannot alter the rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("aliments").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> rows = new ArrayList<String>();
        try (Cursor c = db.rawQuery("SELECT ladate, ladate_poids_valeur, ladate_note, ladate_unite_mesure"
                + " FROM Poids ORDER BY ladate", null)) {
            while (c.moveToNext()) {
                // The weight is read as a double, which is why 150 prints as 150.0.
                rows.add(c.getInt(0) + " " + c.getDouble(1) + " " + c.getString(2) + " " + c.getInt(3));
            }
        }
        // Closed after the cursor's try block has released the cursor.
        db.close();
        return rows;
    }

    private static Object dataSet(Activity graph, int index) {
        // Requires chart data; when the period is empty the chart's data field is null and this
        // lookup fails.
        Object data = ReflectionHelpers.getField(graph.findViewById(ViewIds.chart1), "data");
        return ReflectionHelpers.<List<?>>getField(data, "dataSets").get(index);
    }

    /** The values of one line of the chart. */
    private static List<Float> values(Activity graph, int line) {
        List<Float> values = new ArrayList<Float>();
        for (Object entry : ReflectionHelpers.<List<?>>getField(dataSet(graph, line), "yVals")) {
            // The value of each chart entry is kept in its "val" field.
            values.add(ReflectionHelpers.<Float>getField(entry, "val"));
        }
        return values;
    }

    /** Ids of the reading-table texts drawn in the highlight colour. */
    private static List<Integer> highlighted(Activity imc, int table) {
        List<Integer> ids = new ArrayList<Integer>();
        // Texts count as highlighted only when their colour equals couleur_principale exactly.
        collect(imc.findViewById(table), imc.getResources().getColor(ColorRes.couleur_principale), ids);
        return ids;
    }

    private static void collect(View view, int colour, List<Integer> ids) {
        // Walks depth-first, so ids come out in layout order.
        if (view instanceof TextView && ((TextView) view).getCurrentTextColor() == colour) {
            ids.add(view.getId());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), colour, ids);
            }
        }
    }

    /** Local midnight of the day, in seconds, as the entry screen stores it. */
    private static int day(int daysFromToday) {
        // Today shifted by the given number of days, with the time of day dropped below.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        Calendar midnight = Calendar.getInstance();
        // clear() zeroes every field, the time included, so set gives 00:00 local time on that
        // day.
        midnight.clear();
        midnight.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Milliseconds divided by 1000; the cast to int holds seconds up to January 2038.
        return (int) (midnight.getTimeInMillis() / 1000);
    }

    /** The day as the journal and the graph write it (the device's short date). */
    private static String label(int daysFromToday) {
        // The short date format depends on the device locale, so expected labels follow it.
        return android.text.format.DateFormat.getDateFormat(org.robolectric.RuntimeEnvironment.getApplication())
                .format(new Date(day(daysFromToday) * 1000L));
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        // Arrays.asList gives a fixed-size list whose equals compares element by element with any
        // list.
        return java.util.Arrays.asList(items);
    }
}
