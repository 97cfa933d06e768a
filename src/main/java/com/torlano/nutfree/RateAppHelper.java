package com.torlano.nutfree;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Helper class that displays, after enough launches and days, a dialog asking
 * to rate the app and proposing the ok/cancel/never buttons.
 */

public class RateAppHelper {

    /**
     * Counts launches in the "apprater" preferences. The dialog is shown from launch 30 on, more
     * than 5 days after the first launch and at least 2 days after the last showing. Once
     * "dontshowagain" is set, nothing is counted any more.
     */
    public static void maybeShowRateDialog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        boolean displayDialog = !prefs.getBoolean("dontshowagain", false);

        if (displayDialog) {

            // The same editor is handed to the dialog so its buttons can set "dontshowagain".
            SharedPreferences.Editor editor = prefs.edit();

            // On incrémente le compteur de lancement de notre application
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // On récupère la date du premier lancement de l'application
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // This is 0 until the dialog has been shown once, so the 2-day gate passes at the
            // first eligible launch.
            Long date_dernierLaunch = prefs.getLong("date_dernierLaunch", 0);

            // Premier lancement
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Si l'application a été lancée 30 fois ET que cela fait plus de 5 jours
            // ET que cela fait plus de 2 jours qu'on ne lui a pas demandé de noter
            // on lui demande de noter
            if (launch_count >= 30) {
                long currentTime = System.currentTimeMillis();
                // 86400000 ms is one day. The products of 2 and 5 days stay within int range.
                long dateDansDeuxjours = date_dernierLaunch + 2 * 86400000;
                long dateDansCinqjours = date_firstLaunch + 5 * 86400000;

                if (currentTime > dateDansCinqjours) {
                    if (currentTime >= dateDansDeuxjours) {
                        if (editor != null) {
                            // The showing date is stored before the dialog opens, so the 2-day
                            // wait restarts whichever button is pressed.
                            editor.putLong("date_dernierLaunch", currentTime);
                            editor.apply();
                        }
                        showRateDialog(context, editor);
                    }
                }
            }
            // Persists the launch count and first-launch date on every call, even when no dialog
            // is shown.
            editor.commit();
        }
    }


    public static void showRateDialog(Context context,
                                      final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(context);
        dialog.setTitle(context.getResources().getString(StringIds.rate_dialog_title));

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText(context.getResources().getString(StringIds.rate_dialog_message));
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);


        Button okButton = new Button(context);
        okButton.setText(context.getResources().getString(StringIds.rate_dialog_ok));

        okButton.setOnClickListener(new RateOkListener(editor, context, dialog));
        ll.addView(okButton);

        Button cancelButton = new Button(context);
        cancelButton.setText(context.getResources().getString(StringIds.rate_dialog_cancel));


        cancelButton.setOnClickListener(new RateCancelListener(dialog));
        ll.addView(cancelButton);

        Button noButton = new Button(context);
        noButton.setText(context.getResources().getString(StringIds.rate_dialog_no));


        noButton.setOnClickListener(new RateNoListener(editor, dialog));
        ll.addView(noButton);

        dialog.setContentView(ll);
        dialog.show();
    }
}
