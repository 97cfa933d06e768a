/* Stand-in for the licence checker's cache obfuscator (Google Play licensing), not the real library. */
package com.google.android.a.a;

public class a_2 {
    public a_2(byte[] salt, String packageName, String deviceId) {
    }
}
