/*
 * Stand-in for the licence checker (Google Play licensing, under the names the app uses), not
 * the real library. There is no licence server here: every check is refused as not licensed.
 */
package com.google.android.a.a;

import android.content.Context;

public class i {
    /** Reason given for a refused check: not licensed. */
    private static final int NOT_LICENSED = 561;

    public i(Context context, t policy, String publicKey) {
    }

    /** Checks the licence: always refused. */
    public void a(m callback) {
        callback.b(NOT_LICENSED);
    }

    /** Releases the checker. */
    public void a() {
    }
}
