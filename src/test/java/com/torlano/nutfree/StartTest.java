package com.torlano.nutfree;

import static com.torlano.nutfree.Host.count;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The start job: the first run installs the food database from res/raw and ends on the daily summary. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartInstallsTheRawDataAndOpensTheSummary() throws Exception {
        Activity screen = Host.start();

        assertEquals(UserBilanTabs.class, screen.getClass());
        assertEquals(3, screen.getActionBar().getTabCount());
        assertEquals(0, screen.getActionBar().getSelectedNavigationIndex());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                screen.getDatabasePath("aliments").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(lines("definitions"), count(db, "FTSaliment"));
        assertEquals(38, count(db, "Nutriments"));
        assertEquals(7, count(db, "UserJour"));
        assertEquals(4, count(db, "UserTypeRepas"));
        assertEquals(lines("categories"), count(db, "Categories"));
        assertEquals(0, count(db, "UserRepas"));
        assertEquals(13, db.getVersion());
        db.close();
    }

    @Test
    public void secondStartGoesStraightToTheSummary() throws Exception {
        Host.start();
        Activity again = Host.start();

        assertEquals(UserBilanTabs.class, again.getClass());
    }

    private static int lines(String raw) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(raw, "raw", context.getPackageName());
        int n = 0;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    n++;
                }
            }
        }
        return n;
    }
}
