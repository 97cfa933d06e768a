/*
 * Checks the options menu of the screen the launcher path ends on: which items it shows, which
 * screen each item starts, and what the reset, share, upgrade, about and banner paths do. Each
 * test starts the app through Host.start, clicks items on the activity's shadow and reads the
 * intents they start from the application's started-activity queue, and each read removes one
 * intent. Host.settle and Host.follow run the looper and the background pool and launch queued
 * screens, so checks on dialogs and the database come after them.
 */
package com.torlano.nutfree;

import static com.torlano.nutfree.Host.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The options menu of every screen and the small screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Pops the oldest intent still queued on the application's shadow, or null when none is left;
     * each click checked here must be followed by one read, in the order the starts happened.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void menuHoldsItsItemsAndEachOpensItsScreen() throws Exception {
        Activity summary = Host.start();
        // A standalone menu filled through onCreateOptionsMenu lets item visibility and icons be
        // read without an action bar having shown the menu.
        Menu menu = new com.android.internal.view.menu.MenuBuilder(summary);
        summary.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_graphe).isVisible());
        assertFalse(menu.findItem(R.id.menu_validation).isVisible());
        assertTrue(menu.findItem(R.id.menu_upgrade).isVisible());
        for (int id : new int[] {R.id.menu_poids, R.id.menu_compteurs, R.id.menu_reglages, R.id.menu_apropos}) {
            assertNotNull(menu.findItem(id).getIcon());
        }

        // items and screens are parallel arrays: the item at index i must start the screen at
        // index i, so a new entry goes into both at the same position.
        int[] items = {R.id.menu_poids, R.id.menu_compteurs, R.id.menu_reglages, R.id.menu_creer_aliment,
                R.id.menu_selecteur, R.id.menu_indicespoids, R.id.menu_upgrade, R.id.menu_apropos};
        Class<?>[] screens = {PoidsTabs.class, UserBilanTabs.class, ParametresTabs.class, AlimentCreer.class,
                FoodSelectorTabs.class, PoidsImc.class, Upgrade.class, Apropos.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(summary).clickMenuItem(items[i]));
            // Host.launch settles the new screen but does not follow what it starts, so a screen
            // that started another on creation would leave that intent for the next iteration's
            // read and fail its class check.
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(screens[i], Host.launch(intent).getClass());
        }
    }

    @Test
    public void resetDeletesTheUserDataAndReinstalls() throws Exception {
        Activity summary = Host.start();
        // A second connection seeds one meal row and one weight row, and is closed before the
        // reset runs so the test holds no handle on the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(summary.getDatabasePath("aliments").getPath(), null, 0);
        db.execSQL("INSERT INTO UserRepas (UserRepasJourId, UserRepasTypeRepasId, UserRepasAlimentId, UserRepasQuantite,"
                + " UserRepasMesureId, UserRepasPoids, UserRepasMesureLibelle) VALUES (0, 0, 10001, 100, 0, 100, 'g')");
        db.execSQL("INSERT INTO Poids (ladate, ladate_poids_valeur, ladate_note, ladate_unite_mesure) VALUES (1, 70, '', 1)");
        db.close();

        shadowOf(summary).clickMenuItem(R.id.menu_reinitdb);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling is checked first, while the seeded rows are still there, so the later zero
        // counts can only come from the confirmed reset.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertFalse(confirm.isShowing());
        assertNull(next());

        shadowOf(summary).clickMenuItem(R.id.menu_reinitdb);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // settle has already drained the main looper and the AsyncTask pool, so a start posted by
        // the reset's work is queued before follow reads it.
        Activity after = Host.follow(summary);

        assertTrue(after != summary);
        assertEquals(UserBilanTabs.class, after.getClass());
        db = SQLiteDatabase.openDatabase(after.getDatabasePath("aliments").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(0, count(db, "UserRepas"));
        assertEquals(0, count(db, "Poids"));
        assertTrue(count(db, "FTSaliment") > 0);
        db.close();
    }

    @Test
    public void shareSendsTheMessageWithTheStoreAddress() throws Exception {
        Activity summary = Host.start();
        shadowOf(summary).clickMenuItem(R.id.menu_share);
        // The send intent is read straight from the queue, so the menu must start it itself rather
        // than wrapped in a chooser.
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.torlano.nutfreelib"));
    }

    @Test
    public void upgradeScreenAndOfferOpenThePaidAppPage() throws Exception {
        Host.start();
        Activity upgrade = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Upgrade.class));
        TextView text = upgrade.findViewById(ViewIds.contenu_activite_upgrade);
        assertTrue(text.getText().length() > 0);
        upgrade.findViewById(ViewIds.btn_achat_upgrade_id).performClick();
        assertEquals("market://details?id=com.torlano.nutlib", next().getDataString());

        // the offer comes after ten launches of the add screen, a week after the first one
        Context app = RuntimeEnvironment.getApplication();
        // With 9 stored launches, opening AjouterTabs makes the tenth, and 8 × 86,400,000 ms puts
        // the first launch eight days back, past the week; commit writes synchronously, so the
        // screen reads these values when it starts.
        app.getSharedPreferences("appupgr", 0).edit().putLong("launch_count_upgr", 9)
                .putLong("date_firstlaunch_upgr", System.currentTimeMillis() - 8 * 86400000L).commit();
        Host.launch(new Intent(app, AjouterTabs.class));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer's layout is reached through the content frame; its third child must close the
        // offer without starting any screen.
        LinearLayout body = (LinearLayout) ((android.view.ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0);
        body.getChildAt(2).performClick();
        assertFalse(offer.isShowing());
        assertNull(next());
    }

    @Test
    public void aboutShowsTheVersionsAndHelpAndAdminOpen() throws Exception {
        Host.start();
        Context app = RuntimeEnvironment.getApplication();
        Activity about = Host.launch(new Intent(app, Apropos.class));
        String text = ((TextView) about.findViewById(ViewIds.contenu_activite_apropos)).getText().toString();
        assertTrue(text, text.contains("1.0") && text.contains("13"));

        Activity help = Host.launch(new Intent(app, Aide.class));
        assertTrue(((TextView) help.findViewById(ViewIds.contenu_activite_aide)).getText().length() > 0);
        assertFalse(Host.launch(new Intent(app, Admin.class)).isFinishing());
    }

    @Test
    public void freeScreensGetTheBannerBelowTheirContent() throws Exception {
        Activity summary = Host.start();
        RelativeLayout main = summary.findViewById(R.id.mainLayout);
        View banner = main.getChildAt(main.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertTrue(((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);
        // The padding is read only after 100 ms of looper time has run, so work delayed up to that
        // long is done; it must equal 90 dp as converted by the activity's own dpToPx.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(((BaseActivity) summary).dpToPx(90), summary.findViewById(R.id.sous_main_linearlayout).getPaddingBottom());
    }
}
