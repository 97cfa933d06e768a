/* Stand-in for the licence checker's policy (Google Play licensing), not the real library. */
package com.google.android.a.a;

import android.content.Context;

public class t {
    public t(Context context, a_2 obfuscator) {
    }
}
