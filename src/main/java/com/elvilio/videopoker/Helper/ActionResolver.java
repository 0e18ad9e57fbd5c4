/*
 * Declares operations to cache and to show video and interstitial ads.
 */
package com.elvilio.videopoker.Helper;

public interface ActionResolver {
    void cacheVideoAd();

    void cacheInterstitialAd();

    void showVideoAd();

    void showInterstitialAd();
}
