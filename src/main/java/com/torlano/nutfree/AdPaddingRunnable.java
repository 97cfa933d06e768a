package com.torlano.nutfree;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * Pads the bottom of the layout by the ad's height, or by the default
 * padding when the ad has no height yet.
 */
class AdPaddingRunnable implements Runnable {
    final AdBannerListener host;
    private final AdView adView;
    private final LinearLayout layout;
    private final int defaultPadding;

    AdPaddingRunnable(AdBannerListener host,
                      AdView adView,
                      LinearLayout layout,
                      int defaultPadding) {
        this.host = host;
        this.adView = adView;
        this.layout = layout;
        this.defaultPadding = defaultPadding;
    }

    @Override
    public void run() {
        // getHeight is 0 until the ad has been laid out, which is when the fallback padding is
        // used.
        int height = adView.getHeight();
        if (height > 0) {
            // Only the bottom padding is set; left, top and right padding are reset to 0.
            this.layout.setPadding(0, 0, 0, height);
        } else {
            this.layout.setPadding(0, 0, 0, this.defaultPadding);
        }
    }
}
