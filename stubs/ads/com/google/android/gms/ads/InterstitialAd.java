package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad SDK class, which no registry here serves. AndroidLauncher only declares
 * fields of it and calls nothing on them.
 */
public class InterstitialAd {
}
