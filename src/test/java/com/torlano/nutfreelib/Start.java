/*
 * Launches the app twice through Host.start under Robolectric with native graphics, saves the
 * first screen as a 480×800 PNG, and prints each screen's activity class, action bar tabs and
 * visible texts. print lists the tabs, then hands the window's decor view to texts, which walks it
 * depth-first. save measures and lays out that view itself before drawing it.
 */
package com.torlano.nutfreelib;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlano.nutfree.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would (mvn -q test -Dtest=Start -Dtest.redirect=false), then prints the screen it lands on
 * and saves it to target/screen.png. A second start with the same data follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity screen = Host.start();
        save(screen, new File("target/screen.png"));
        print("first start", screen);

        print("second start", Host.start());
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + ": " + activity.getClass().getName());
        ActionBar bar = activity.getActionBar();
        if (bar != null && bar.getTabCount() > 0) {
            StringBuilder tabs = new StringBuilder("tabs:");
            for (int i = 0; i < bar.getTabCount(); i++) {
                // The selected tab is bracketed, so tabs Home and List with index 1 selected print
                // as "tabs: Home [List]".
                tabs.append(i == bar.getSelectedNavigationIndex() ? " [" : " ").append(bar.getTabAt(i).getText())
                        .append(i == bar.getSelectedNavigationIndex() ? "]" : "");
            }
            System.out.println(tabs);
        }
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // A hidden view ends the walk for its whole subtree, so its children print nothing even if
        // they are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass with text prints, such as a Button; empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The activity is never attached to a real screen, so the fixed size is forced here; the
        // second pass lays out again any view the first pass changed.
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
