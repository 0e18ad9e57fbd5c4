package com.elvilio.videopoker.Helper;

/**
 * Static fields shared across the app. The deal count holds 0 until something assigns it.
 */
public class Variables {

    // this is the number of deals between interstitial ads
    public static int SHOW_INTERSTITIAL_AD_EVERY_X_DEAL;

    public static boolean IS_VIDEO_AD_CACHED = false;
}
