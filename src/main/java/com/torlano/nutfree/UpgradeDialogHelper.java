/*
 * Counts launches in the "appupgr" preferences. From the tenth launch on, an upgrade offer appears
 * when more than seven days have passed since the first launch and at least three since the last
 * offer. No never-again flag exists, so the offer keeps repeating on that schedule. The dialog
 * picks one of three text sets at random, wires OK to UpgradeOkListener and the other button to
 * UpgradeCancelListener.
 */
package com.torlano.nutfree;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Helper class that periodically offers the upgrade to the paid version,
 * with one of 3 randomly chosen texts.
 */

public class UpgradeDialogHelper {

    public static void maybeShowUpgradeDialog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appupgr", Context.MODE_PRIVATE);

        // One editor collects the count and the dates; the commit at the end writes them on every
        // path.
        SharedPreferences.Editor editor = prefs.edit();

        // A missing count reads as 0, so the first launch stores 1.
        long launch_count = prefs.getLong("launch_count_upgr", 0) + 1;
        editor.putLong("launch_count_upgr", launch_count);

        // Retrieves the date of the first launch of the app
        Long date_firstLaunch = prefs.getLong("date_firstlaunch_upgr", 0);
        // This is 0 until an offer has been shown, so the three-day gap is already met at the
        // first check.
        Long date_dernierLaunch = prefs.getLong("date_dernierLaunch_upgr", 0);

        // The first-launch date is stored only once; later launches keep it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch_upgr", date_firstLaunch);
        }

        if (launch_count >= 10) {
            long currentTime = System.currentTimeMillis();
            // 86400000 ms is one day. With a first launch at day 0, an offer can appear after day
            // 7, once the tenth launch is reached.
            long dateDansTroisjours = date_dernierLaunch + 3 * 86400000;
            long dateDansSeptjours = date_firstLaunch + 7 * 86400000;

            if (currentTime > dateDansSeptjours && currentTime >= dateDansTroisjours) {
                if (editor != null) {
                    // Storing the offer time restarts the three-day wait.
                    editor.putLong("date_dernierLaunch_upgr", currentTime);
                    editor.apply();
                }
                showUpgradeDialog(context, editor);

            }
        }
        // Also saves the launch count and first-launch date when no dialog is shown.
        editor.commit();
    }


    public static void showUpgradeDialog(Context context,
                                         final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(context);

        String dialogtitre = "";
        String dialogmessage = "";
        String dialogok = "";
        String dialogno = "";


        Random rand = new Random();
        // nextInt(3) yields 0 to 2, so number is 1 to 3 and exactly one branch fills the texts.
        int number = rand.nextInt(3) + 1;

        if (number == 1) {
            dialogtitre = context.getResources().getString(StringIds.rate_dialog_title_upgr_v1);
            dialogmessage = context.getResources().getString(StringIds.rate_dialog_message_upgr_v1);
            dialogok = context.getResources().getString(StringIds.rate_dialog_ok_upgr_v1);
            dialogno = context.getResources().getString(StringIds.rate_dialog_no_upgr_v1);

        } else if (number == 2) {
            dialogtitre = context.getResources().getString(StringIds.rate_dialog_title_upgr_v2);
            dialogmessage = context.getResources().getString(StringIds.rate_dialog_message_upgr_v2);
            dialogok = context.getResources().getString(StringIds.rate_dialog_ok_upgr_v2);
            dialogno = context.getResources().getString(StringIds.rate_dialog_no_upgr_v2);

        } else if (number == 3) {
            dialogtitre = context.getResources().getString(StringIds.rate_dialog_title_upgr_v3);
            dialogmessage = context.getResources().getString(StringIds.rate_dialog_message_upgr_v3);
            dialogok = context.getResources().getString(StringIds.rate_dialog_ok_upgr_v3);
            dialogno = context.getResources().getString(StringIds.rate_dialog_no_upgr_v3);


        }

        // The title view is made multi-line so a long title can wrap.
        TextView title = dialog.findViewById(android.R.id.title);
        title.setSingleLine(false);
        dialog.setTitle(dialogtitre);


        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText(dialogmessage);
        // The width is a fixed 240 pixels, whatever the screen density.
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);


        Button okButton = new Button(context);
        okButton.setText(dialogok);

        // UpgradeOkListener gets the context for its parent's click handling and the dialog to
        // dismiss.
        okButton.setOnClickListener(new UpgradeOkListener(context, dialog));
        ll.addView(okButton);

        Button noButton = new Button(context);
        noButton.setText(dialogno);


        // The second button only dismisses, leaving the schedule to decide the next offer.
        noButton.setOnClickListener(new UpgradeCancelListener(dialog));
        ll.addView(noButton);


        dialog.setContentView(ll);
        dialog.show();
    }
}
