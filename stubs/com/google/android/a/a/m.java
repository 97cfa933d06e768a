/*
 * Stand-in for the licence checker's callback (Google Play licensing, under the names the app
 * uses), not the real library: a allow, b don't allow, c application error.
 */
package com.google.android.a.a;

public interface m {
    void a(int reason);

    void b(int reason);

    void c(int errorCode);
}
