/*
 * Tests the launcher's licence handling. It sets up MainFree, checks the activity it starts, then
 * builds the retry dialog (id 1) and the buy dialog (id 0) and clicks their buttons. After each
 * click it reads the next started intent.
 */
package com.torlano.nutfreelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.torlano.nutfree.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The licence part of the launcher activity: its checker always refuses, and its dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Test
    public void checkIsRefusedAndTheDialogButtonsRetryBuyOrQuit() throws Exception {
        ActivityController<MainFree> controller = Robolectric.buildActivity(MainFree.class).setup();
        MainFree main = controller.get();
        Host.settle();
        // Even with the check refused, setup starts the database activity.
        assertEquals("com.torlano.nutfree.AlimDatabaseActivity", next().getComponent().getClassName());

        // retry: a new check, refused, so nothing opens
        AlertDialog retry = (AlertDialog) main.onCreateDialog(1);
        // The dialog's buttons only exist once it has been shown.
        retry.show();
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertNull(next());

        AlertDialog buy = (AlertDialog) main.onCreateDialog(0);
        buy.show();
        buy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Buy opens the store page for this package.
        assertEquals("market://details?id=com.torlano.nutfreelib", next().getDataString());

        buy.show();
        // The negative button finishes the launcher.
        buy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertTrue(main.isFinishing());
        controller.destroy();
    }

    private static Intent next() {
        // Each call takes the intent off the queue, so it returns null when nothing new was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
