/* Stand-in for the AdMob banner sizes (Google Mobile Ads), not the real library. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
