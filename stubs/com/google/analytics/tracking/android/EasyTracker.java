/*
 * Stand-in for the analytics tracker (Google Analytics EasyTracker), not the real library:
 * activity start and stop are not tracked.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    /** Activity started. */
    public void activityStart(Activity activity) {
    }

    /** Activity stopped. */
    public void activityStop(Activity activity) {
    }
}
