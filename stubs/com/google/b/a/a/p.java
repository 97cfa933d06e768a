/*
 * Stand-in for the analytics tracker (Google Analytics, under the names the app uses), not the
 * real library: activity start and stop are not tracked.
 */
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

public class p {
    private static final p INSTANCE = new p();

    public static p a(Context context) {
        return INSTANCE;
    }

    /** Activity started. */
    public void a(Activity activity) {
    }

    /** Activity stopped. */
    public void b(Activity activity) {
    }
}
