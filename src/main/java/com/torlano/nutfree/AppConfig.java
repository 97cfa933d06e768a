package com.torlano.nutfree;

/**
 * Settings of this build: the free version, with its ad banner, analytics and upgrade offer.
 */
final class AppConfig {
    static final boolean freeVersion = true;
    /** Test ads are asked for the emulator only while this is set. */
    static final boolean adTestMode = false;
    static final boolean analyticsEnabled = true;
    /** AjouterTabs offers the paid version from time to time. */
    static final boolean showUpgradeDialog = true;
}
