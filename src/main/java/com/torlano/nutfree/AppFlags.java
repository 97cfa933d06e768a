package com.torlano.nutfree;

/**
 * Flags of this build read by the food screens.
 */
final class AppFlags {
    /** Restricted (free) version: the same as AppConfig.freeVersion. */
    static final boolean isFreeVersion = AppConfig.freeVersion;
    /** Store of download: 1 Google Play, 2 Amazon. */
    static final int store = 1;
    /** Measure labels longer than this are cut and end with "...". */
    static final int maxMesureLength = 20;
    /** True when the FTSaliment table is absent. */
    static final boolean noFts = false;
}
