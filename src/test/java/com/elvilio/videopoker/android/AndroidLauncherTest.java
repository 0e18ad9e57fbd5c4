/*
 * Builds the real AndroidLauncher through Robolectric with ShadowAndroidApplication and attaches a
 * GameDriver to the window that shadow opens. Standard output is captured to check the lines the
 * Chartboost class prints. Chartboost keeps static caches and Variables static flags, so @Before
 * resets both before each launch. @After closes the window before taking the activity through
 * pause, stop and destroy, then restores System.out.
 */
package com.elvilio.videopoker.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.chartboost.sdk.Chartboost;
import com.elvilio.videopoker.GameDriver;
import com.elvilio.videopoker.GameWorld_And_Renderer.GameWorld.GameState;
import com.elvilio.videopoker.Helper.Variables;
import com.elvilio.videopoker.Screens.GameScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * AndroidLauncher started under Robolectric as Android starts it, the game in its window, and the
 * ads it forwards to Chartboost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidApplication.class)
public class AndroidLauncherTest {

    /**
     * The two Chartboost locations that the game caches and shows at, as these tests expect.
     */
    private static final String GAME_SCREEN = "Game Screen", HOME_SCREEN = "Home Screen";

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;
    private ActivityController<AndroidLauncher> launcher;
    private GameDriver d;

    @Before
    public void launch() {
        // Preferences and the static ad state are reset so each test starts as a first launch;
        // showing where nothing is cached only prints a line.
        GameDriver.clearPreferences();
        // uses up the ads that an earlier test left cached
        Chartboost.showRewardedVideo(GAME_SCREEN);
        Chartboost.showInterstitial(HOME_SCREEN);
        Variables.IS_VIDEO_AD_CACHED = false;
        stdout = System.out;
        // Autoflush makes each println reach out at once, so out.toString() sees it.
        System.setOut(new PrintStream(out, true));
        // Cleared so that GameDriver waits for this launcher's application, not an earlier one.
        Gdx.app = null;
        launcher = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume();
        d = new GameDriver(ShadowAndroidApplication.window);
    }

    @After
    public void finish() throws InterruptedException {
        // Guarded because the first test calls finish itself; the second call then only restores
        // stdout.
        if (launcher != null) {
            d.close();
            launcher.pause().stop().destroy();
            launcher = null;
        }
        System.setOut(stdout);
    }

    @Test
    public void launchStartsTheGameAndChartboostAndForwardsTheLifecycle() throws InterruptedException {
        // The launcher itself is the game's ActionResolver.
        assertSame(launcher.get(), d.game.actionResolver);
        assertEquals(15, Variables.SHOW_INTERSTITIAL_AD_EVERY_X_DEAL);
        assertTrue(out.toString().contains("Chartboost: started with app id"));
        // Finishing here runs pause, stop and destroy, so their lifecycle lines are printed before
        // they are checked.
        finish();
        String lines = out.toString();
        for (String call : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"}) {
            assertTrue(call, lines.contains("Chartboost: " + call));
        }
    }

    @Test
    public void moneyDialogShowsACachedVideoAndPaysLevelTimes1000() {
        d.play();
        d.waitFor(() -> Chartboost.hasRewardedVideo(GAME_SCREEN));
        d.tap(w -> w.creditPanel.btnGetMoney);
        assertEquals(GameState.GET_MONEY_DIALOG, d.state());
        // With no video cached, the dialog shows state -1, and OK just closes it.
        assertEquals("no video", -1, (int) d.on(() -> d.world().getMoneyOverlay.state));
        d.skip(0.3f);
        d.tap(w -> w.getMoneyOverlay.btnOk);
        assertEquals(GameState.READY, d.state());

        // Caching goes through the game to the launcher, which sets IS_VIDEO_AD_CACHED once
        // Chartboost holds the video.
        d.run(() -> d.game.cacheVideoAd());
        assertTrue("the launcher found the video", Variables.IS_VIDEO_AD_CACHED);
        d.skip(0.3f);
        d.tap(w -> w.creditPanel.btnGetMoney);
        assertEquals("a video", 1, (int) d.on(() -> d.world().getMoneyOverlay.state));
        d.skip(0.3f);
        int credits = d.credits();
        d.tap(w -> w.getMoneyOverlay.btnOk);
        // Payment follows the shown video, so it is awaited: level 1 x 1000.
        d.waitFor(() -> d.game.assets.getCredits() == credits + 1000);
        assertFalse("shown and used up", Chartboost.hasRewardedVideo(GAME_SCREEN));
        d.tap(w -> w.getMoneyOverlay.btnOk);
        assertEquals(GameState.READY, d.state());

        // Caching twice still leaves one cached location; Cancel closes the dialog without paying.
        d.run(() -> d.game.cacheVideoAd());
        d.run(() -> d.game.cacheVideoAd());
        d.skip(0.3f);
        d.tap(w -> w.creditPanel.btnGetMoney);
        d.skip(0.3f);
        d.tap(w -> w.getMoneyOverlay.btnCancel);
        assertEquals(GameState.READY, d.state());
        assertEquals(credits + 1000, d.credits());
    }

    @Test
    public void adsAreCachedOnTimersAndAnInterstitialShowsAfter15Deals() {
        d.waitFor(() -> Chartboost.hasRewardedVideo(GAME_SCREEN));
        assertFalse("the first frame caches the video only", Chartboost.hasInterstitial(HOME_SCREEN));
        GameScreen screen = (GameScreen) GameDriver.field(d.game, "gameScreen");
        // render with large deltas moves GameScreen's ad timers straight on: an interstitial is
        // cached at 5 s and then every 20 s, and the video check comes at 30 s.
        d.run(() -> screen.render(5f));
        assertTrue("an interstitial 5 s in", Chartboost.hasInterstitial(HOME_SCREEN));
        // Used up here so that the next check shows whether a new one is cached.
        Chartboost.showInterstitial(HOME_SCREEN);
        d.run(() -> screen.render(10f));
        assertFalse(Chartboost.hasInterstitial(HOME_SCREEN));
        d.run(() -> screen.render(10f));
        assertTrue("and every 20 s", Chartboost.hasInterstitial(HOME_SCREEN));
        assertFalse(Variables.IS_VIDEO_AD_CACHED);
        d.run(() -> screen.render(5f));
        assertTrue("the launcher finds the video 30 s after the first frame", Variables.IS_VIDEO_AD_CACHED);

        d.play();
        d.deal();
        // Deals 2 to 15; after the 15th deal an interstitial is cached, and the end of that hand
        // shows it.
        for (int deal = 1; deal < 15; deal++) {
            d.draw();
            d.nextHand();
        }
        d.skip(0.1f);
        assertTrue(Chartboost.hasInterstitial(HOME_SCREEN));
        d.draw();
        d.skipUntil(GameState.READY_2);
        d.waitFor(() -> !Chartboost.hasInterstitial(HOME_SCREEN));
        assertTrue(out.toString().contains("Chartboost: showed the interstitial at Home Screen"));
    }
}
