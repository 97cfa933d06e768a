package com.torlano.nutfree;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Listener of the events of the advertising banner (AdView).
 * When the user leaves the app through the ad, a message linking
 * to the paid version is shown.
 */

class AdBannerListener extends AdListener {
    private final AdView adView;
    private final TextView messageView;
    private final int height;
    private final LinearLayout bodyLayout;
    private final RelativeLayout adLayout;
    private final RelativeLayout.LayoutParams params;
    final BaseActivity activity;

    AdBannerListener(final BaseActivity activity, AdView adView, TextView messageView,
                     final int height, LinearLayout bodyLayout, RelativeLayout adLayout,
                     RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.adView = adView;
        this.messageView = messageView;
        this.height = height;
        this.bodyLayout = bodyLayout;
        this.adLayout = adLayout;
        this.params = params;
    }

    @Override
    public void onAdLoaded() {
        // Hands the padding adjustment to AdPaddingRunnable through BaseActivity.runOnPreDraw.
        BaseActivity.runOnPreDraw(adView, new AdPaddingRunnable(this, adView, bodyLayout, height));

    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * When the user leaves through the ad, the message takes the banner height and the body layout
     * gets a bottom padding of the same height.
     */
    @Override
    public void onAdLeftApplication() {
        // First we resize the message
        messageView.setHeight(height);
        bodyLayout.setPadding(0, 0, 0, height);

        // Then we create and insert the text of the message
        String packageName = activity.getPackageName();
        String paidPackageName = "";

        // Paid version matching the installed free version
        if (packageName.equals("com.torlano.nutfreelib")) {
            paidPackageName = "com.torlano.nutlib";
        } else if (packageName.equals("com.myfoodsus.nutusfreelib")) {
            paidPackageName = "com.myfoodsus.nutuslib";
        }

        // In function of the store of download
        String storeLink = "";
        // A store value other than 1 or 2 leaves storeLink empty.
        switch (AppFlags.store) {
            case 1: // Google Play
                storeLink = "http://play.google.com/store/apps/details?id=" + paidPackageName;
                break;
            case 2: // Amazon Appstore
                storeLink = "amzn://apps/android?p=" + paidPackageName;
                break;
        }

        // The link is inserted into the formatted resource string. LinkMovementMethod makes it
        // clickable.
        messageView.setText(Html.fromHtml(activity.getResources().getString(StringIds.message_pub_monappli, storeLink))); // Show text for external link message
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        // Move the message from its current parent into adLayout
        try {
            // A view can have only one parent, so it is detached before addView. A null parent
            // throws here and is swallowed, so an unattached view is simply added.
            ViewGroup parentMessageView = (ViewGroup) messageView.getParent();
            parentMessageView.removeView(messageView);
        } catch (Exception e) {
        }
        adLayout.addView(messageView, params);
    }
}
