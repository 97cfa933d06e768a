/* Stand-in for the AdMob network extras (Google Mobile Ads), not the real library. */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
    public AdMobExtras(Bundle extras) {
    }
}
