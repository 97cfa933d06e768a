/*
 * Tests the first launch and the food database refresh. Host.start goes through the launcher and
 * must end on UserBilanTabs with the "aliments" database filled. Some table counts are checked
 * against the number of non-blank lines in res/raw files. The refresh test runs
 * RefreshFoodDatabaseTask directly on a helper and database it opens itself. It then swaps the
 * helper's context so that every raw read fails, and checks that the food rows are left as they
 * were.
 */
package com.torlano.nutfree;

import static com.torlano.nutfree.Host.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The start job: the first run installs the food database from res/raw and ends on the daily summary. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartInstallsTheRawDataAndOpensTheSummary() throws Exception {
        // Application flags read before the start are compared after it, to check that starting
        // leaves them alone.
        int flags = RuntimeEnvironment.getApplication().getApplicationInfo().flags;
        Activity screen = Host.start();
        assertEquals(flags, screen.getApplicationInfo().flags);

        assertEquals(UserBilanTabs.class, screen.getClass());
        // Three tabs, with the first one selected.
        assertEquals(3, screen.getActionBar().getTabCount());
        assertEquals(0, screen.getActionBar().getSelectedNavigationIndex());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                screen.getDatabasePath("aliments").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // One food row for each non-blank line of the raw "definitions" file.
        assertEquals(lines("definitions"), count(db, "FTSaliment"));
        assertEquals(38, count(db, "Nutriments"));
        assertEquals(7, count(db, "UserJour"));
        assertEquals(4, count(db, "UserTypeRepas"));
        assertEquals(lines("categories"), count(db, "Categories"));
        assertEquals(0, count(db, "UserRepas"));
        // The installed schema is version 13.
        assertEquals(13, db.getVersion());
        db.close();
    }

    @Test
    public void secondStartGoesStraightToTheSummary() throws Exception {
        Host.start();
        Activity again = Host.start();

        assertEquals(UserBilanTabs.class, again.getClass());
    }

    @Test
    public void aFoodRefreshKeepsTheMeasuresOfOwnFoodsAndAReadErrorRollsBackAndStillOpensTheSummary() throws Exception {
        Activity home = Host.start();
        AlimentDatabaseHelper helper = new AlimentDatabaseHelper(home);
        SQLiteDatabase db = helper.getWritableDatabase();
        AlimentDatabaseHelper.database = db;       // as AlimentDatabase.openDatabase publishes it
        // An own food, with ISCREA set to 1, and its own measure and weight.
        db.execSQL("INSERT INTO FTSaliment (rowId, suggest_text_1, CATEG_ID, MESURE_1, POIDS_1, ISCREA)"
                + " VALUES ('123456', 'Gâteau maison', '1', '1 part', '80', '1')");
        int foods = count(db, "FTSaliment");

        refresh(helper, db);
        // The refresh keeps the food count, and the own food keeps its measure.
        assertEquals(foods, count(db, "FTSaliment"));
        try (Cursor c = db.rawQuery("SELECT MESURE_1, POIDS_1 FROM FTSaliment WHERE rowId = '123456'", null)) {
            c.moveToFirst();
            assertEquals("1 part 80", c.getString(0) + " " + c.getString(1));
        }

        Resources real = home.getResources();
        // Every raw resource opened through this context throws on the first read, so the refresh
        // fails while reading.
        helper.context = new ContextWrapper(home) {
            @Override
            public Resources getResources() {
                return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new InputStream() {
                            @Override
                            public int read() throws IOException {
                                throw new IOException("read error");
                            }
                        };
                    }
                };
            }
        };
        refresh(helper, db);
        // Same count after the failed read: the refresh left the rows as they were.
        assertEquals(foods, count(db, "FTSaliment"));
        db.close();
    }

    /** Runs the food refresh as the upgrade queues it; it ends with the dialog gone and the summary started. */
    private static void refresh(AlimentDatabaseHelper helper, SQLiteDatabase db) throws Exception {
        // execute only queues the task; settle runs it and its completion step.
        new RefreshFoodDatabaseTask(helper, db).execute();
        Host.settle();
        // progressDialog is a static field of AlimDatabaseActivity.
        assertFalse(AlimDatabaseActivity.progressDialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserBilanTabs.class.getName(), next.getComponent().getClassName());
    }

    private static int lines(String raw) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Looks the resource up by name, so a missing file gives id 0 and openRawResource throws.
        int id = context.getResources().getIdentifier(raw, "raw", context.getPackageName());
        int n = 0;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                // Blank lines are not counted.
                if (!line.trim().isEmpty()) {
                    n++;
                }
            }
        }
        return n;
    }
}
