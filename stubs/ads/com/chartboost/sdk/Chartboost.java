package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost ad SDK, which no registry here serves. It shows no ads: it keeps
 * which locations hold a cached interstitial or rewarded video, and prints each call on standard
 * output so a run shows the ad traffic. The game calls it from its render thread, so every
 * member is synchronized.
 */
public class Chartboost {

    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();

    /**
     * The activity and signature are ignored, where the real SDK uses them to start its session.
     */
    public static synchronized void startWithAppId(Activity activity, String appId, String appSignature) {
        System.out.println("Chartboost: started with app id " + appId);
    }

    public static synchronized void onCreate(Activity activity) {
        lifecycle("onCreate");
    }

    public static synchronized void onStart(Activity activity) {
        lifecycle("onStart");
    }

    public static synchronized void onResume(Activity activity) {
        lifecycle("onResume");
    }

    public static synchronized void onPause(Activity activity) {
        lifecycle("onPause");
    }

    public static synchronized void onStop(Activity activity) {
        lifecycle("onStop");
    }

    public static synchronized void onDestroy(Activity activity) {
        lifecycle("onDestroy");
    }

    public static synchronized boolean hasInterstitial(String location) {
        return has("interstitial", location, interstitials);
    }

    public static synchronized void cacheInterstitial(String location) {
        // Caching succeeds at once here, where the real SDK fetches the ad over the network and
        // may not have it yet.
        interstitials.add(location);
        System.out.println("Chartboost: cached an interstitial at " + location);
    }

    public static synchronized void showInterstitial(String location) {
        show("interstitial", location, interstitials);
    }

    public static synchronized boolean hasRewardedVideo(String location) {
        return has("rewarded video", location, rewardedVideos);
    }

    public static synchronized void cacheRewardedVideo(String location) {
        rewardedVideos.add(location);
        System.out.println("Chartboost: cached a rewarded video at " + location);
    }

    public static synchronized void showRewardedVideo(String location) {
        show("rewarded video", location, rewardedVideos);
    }

    private static void lifecycle(String call) {
        System.out.println("Chartboost: " + call);
    }

    private static boolean has(String kind, String location, Set<String> cached) {
        boolean has = cached.contains(location);
        System.out.println("Chartboost: " + (has ? "has" : "has no") + " " + kind + " at " + location);
        return has;
    }

    private static void show(String kind, String location, Set<String> cached) {
        // Showing only drops the location from the set, where the real SDK puts the ad on screen.
        if (cached.remove(location)) {
            System.out.println("Chartboost: showed the " + kind + " at " + location);
        } else {
            System.out.println("Chartboost: no " + kind + " at " + location + " to show");
        }
    }
}
