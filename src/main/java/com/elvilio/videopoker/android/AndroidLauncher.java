/*
 * Hosts the libGDX game on Android and serves as its ActionResolver, so the shared game code asks
 * this activity to cache and show full-screen ads through Chartboost. onCreate starts the game,
 * copies the deal interval into Variables, then starts the Chartboost session. Each activity
 * lifecycle callback is passed to Chartboost after the superclass call. Ad state reaches the game
 * only through the static Variables.IS_VIDEO_AD_CACHED flag, which cacheVideoAd sets and
 * showVideoAd clears.
 */
package com.elvilio.videopoker.android;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.elvilio.videopoker.Helper.ActionResolver;
import com.elvilio.videopoker.Helper.Variables;
import com.elvilio.videopoker.VideoPoker;

public class AndroidLauncher extends AndroidApplication implements ActionResolver{

	/**
	 * The qualified name lets this read CHARTBOOST before its declaration; as a constant it
	 * resolves to 99900, so every Chartboost branch below runs.
	 */
	public static final int AD_NETWORK = AndroidLauncher.CHARTBOOST;
	public static final int CHARTBOOST = 99900;
	public static final int ADMOB = 99901;
	/**
	 * Picks which placement backs the video ad: true uses the rewarded video at "Game Screen",
	 * false an interstitial at "Game Over".
	 */
	public static boolean USES_CHARTBOOST_REWARDED_VIDEO = true;

	private InterstitialAd interstitialAd;
	private InterstitialAd interstitialVideoAd;

    /**
     * Number of deals between interstitials; it is copied into Variables once in onCreate, so
     * later changes here never reach the game.
     */
    public int SHOW_INTERSTITIAL_AD_EVERY_X_DEAL = 15;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new VideoPoker(this), config);

		Variables.SHOW_INTERSTITIAL_AD_EVERY_X_DEAL = SHOW_INTERSTITIAL_AD_EVERY_X_DEAL;

		if(AD_NETWORK == CHARTBOOST) {
			String appId = "YOUR_CHARTBOOST_APP_ID";
			String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

			Chartboost.startWithAppId(this, appId, appSignature);
			Chartboost.onCreate(this);
		}
	}

	@Override
	public void showInterstitialAd() {
		if(AD_NETWORK == CHARTBOOST) {
			if(Chartboost.hasInterstitial("Home Screen")){
				Chartboost.showInterstitial("Home Screen");
			}
			else {
				Chartboost.showInterstitial("Home Screen");
				Chartboost.cacheInterstitial("Home Screen");
			}
		}
	}

	@Override
	public void cacheInterstitialAd() {
		if(AD_NETWORK == CHARTBOOST) {
			if(!Chartboost.hasInterstitial("Home Screen"))
				Chartboost.cacheInterstitial("Home Screen");
		}
	}

	@Override
	public void cacheVideoAd() {
		if(AD_NETWORK == CHARTBOOST) {
			if(USES_CHARTBOOST_REWARDED_VIDEO) {
				if (!Chartboost.hasRewardedVideo("Game Screen")) {
					Chartboost.cacheRewardedVideo("Game Screen");
					// Caching only starts the load, so the flag stays false until a later call
					// finds the video already loaded.
					Variables.IS_VIDEO_AD_CACHED = false;
				}
				else {
					Variables.IS_VIDEO_AD_CACHED = true;
				}
			}
			else {
				if (!Chartboost.hasInterstitial("Game Over")) {
					Chartboost.cacheInterstitial("Game Over");
					Variables.IS_VIDEO_AD_CACHED = false;
				} else {
					Variables.IS_VIDEO_AD_CACHED = true;
				}
			}
		}
	}

	@Override
	public void showVideoAd() {
		if(AD_NETWORK == CHARTBOOST) {
			if(USES_CHARTBOOST_REWARDED_VIDEO) {
				if (Chartboost.hasRewardedVideo("Game Screen")) {
					Chartboost.showRewardedVideo("Game Screen");
				} else {
					Chartboost.showRewardedVideo("Game Screen");
					Chartboost.cacheRewardedVideo("Game Screen");
				}
			}
			else {
				if(Chartboost.hasInterstitial("Game Over")){
					Gdx.app.log("test", "did had videoAdCached!");
					Chartboost.showInterstitial("Game Over");
				}
				else {
					Chartboost.showInterstitial("Game Over");
					Chartboost.cacheInterstitial("Game Over");
				}
			}
		}

		// Cleared after every show request, so the game must call cacheVideoAd again before the
		// flag can report a ready ad.
		Variables.IS_VIDEO_AD_CACHED = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(AD_NETWORK == CHARTBOOST) {
			Chartboost.onStart(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(AD_NETWORK == CHARTBOOST) {
			Chartboost.onStop(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(AD_NETWORK == CHARTBOOST) {
			Chartboost.onPause(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(AD_NETWORK == CHARTBOOST) {
			Chartboost.onDestroy(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(AD_NETWORK == CHARTBOOST) {
			Chartboost.onResume(this);
		}
	}
}
