/*
 * Each test starts from cleared Preferences and a fresh window, so the player begins at level 1
 * with 2500 credits. Tests drive the game through GameDriver taps and fixed-step updates, then
 * read its state back on the render thread. After closes the window, whose thread must end before
 * the next start opens another.
 */
package com.elvilio.videopoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elvilio.videopoker.GameWorld_And_Renderer.GameWorld.GameState;
import com.elvilio.videopoker.Helper.CustomAssetManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/**
 * The game's jobs, played in its window from a first start: taps go through the game's own
 * InputHandler.
 */
public class GameTest {

    private GameDriver d;

    @Before
    public void start() {
        GameDriver.clearPreferences();
        d = GameDriver.start(GameDriver.NO_ADS);
    }

    @After
    public void close() throws InterruptedException {
        d.close();
    }

    private CustomAssetManager assets() {
        return d.game.assets;
    }

    @Test
    public void loadingEndsOnTheSplashAndPlayOpensTheTable() {
        assertEquals(GameState.SPLASH, d.state());
        d.play();
        assertEquals(GameState.READY, d.state());
    }

    @Test
    public void betStepsWrapAroundAndAllIn() {
        d.play();
        // From the bet of 5, each + moves one step up, and after 10000 it wraps back to 5.
        for (int bet : new int[] {20, 50, 100, 200, 500, 1000, 5000, 10000, 5}) {
            d.tap(w -> w.btnPlus);
            assertEquals(bet, (int) d.on(() -> d.world().betPanel.getSumBet()));
        }
        // From 5, minus wraps the other way, to the top step.
        d.tap(w -> w.btnMinus);
        assertEquals(10000, (int) d.on(() -> d.world().betPanel.getSumBet()));
        d.tap(w -> w.btnMinus);
        assertEquals(5000, (int) d.on(() -> d.world().betPanel.getSumBet()));
        d.tap(w -> w.btnAllIn);
        assertTrue(d.on(() -> d.world().betPanel.isAllIn()));
    }

    @Test
    public void dealTakesTheBetTurnsFiveCardsAndAddsExp() {
        d.play();
        // Seven taps from 5 reach 5000, more than the credits, so this deal is refused and the
        // state stays READY.
        for (int i = 0; i < 7; i++) d.tap(w -> w.btnPlus);
        d.tap(w -> w.btnDeal);
        assertEquals("5000 is more than the 2500 credits", GameState.READY, d.state());
        assertEquals(2500, d.credits());

        // Two more taps take 5000 past 10000 and wrap it back to 5.
        d.tap(w -> w.btnPlus);
        d.tap(w -> w.btnPlus);
        d.deal();
        assertEquals(2495, d.credits());
        // Exp rises by the bet, here 5.
        assertEquals(5f, d.on(() -> assets().getExp()), 0f);
        d.waitFor(() -> d.card(1).isRevealed() && d.card(2).isRevealed() && d.card(3).isRevealed()
                && d.card(4).isRevealed() && d.card(5).isRevealed());
    }

    @Test
    public void allInStakesEveryCreditAndAtZeroTheFreeMoneyDialogPays() {
        d.play();
        d.tap(w -> w.btnAllIn);
        d.deal();
        assertEquals(0, d.credits());
        // By ScoringTest's id scheme these are 2, 4, 7, 10 and king of mixed suits, a hand that
        // pays nothing.
        d.hold(4, 13, 26, 39, 48);
        d.draw();
        assertEquals(0, d.credits());

        d.endHand();
        // At 0 credits, the deal tap opens the money dialog instead of dealing.
        d.tap(w -> w.btnDeal);
        assertEquals(GameState.GET_MONEY_DIALOG, d.state());
        assertEquals(4, (int) d.on(() -> d.world().getMoneyOverlay.state));
        // Time passes before each tap so the dialog can finish showing; the second OK closes it
        // into READY_2.
        d.skip(0.3f);
        d.tap(w -> w.getMoneyOverlay.btnOk);
        d.skip(0.6f);
        assertEquals("level 1 x 100", 100, d.credits());
        d.tap(w -> w.getMoneyOverlay.btnOk);
        d.skip(0.1f);
        assertEquals(GameState.READY_2, d.state());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void holdKeepsCardsAndDrawReplacesTheOthersFromTheStock() {
        d.play();
        d.deal();
        int[] dealt = new int[6];
        for (int slot = 1; slot <= 5; slot++) {
            int s = slot;
            dealt[slot] = d.on(() -> d.card(s).getID());
        }
        // The private StockStack is copied before Draw changes it. The asserts below show that
        // Draw takes replacements from its end, at index 46 first.
        ArrayList<Integer> stock = d.on(() -> new ArrayList<Integer>((ArrayList<Integer>) GameDriver.field(d.world(), "StockStack")));
        d.tapCard(1);
        d.tapCard(3);
        assertTrue("HOLD shows", d.on(() -> d.card(1).isHoldShown() && d.card(3).isHoldShown()));
        d.draw();

        assertEquals(dealt[1], (int) d.on(() -> d.card(1).getID()));
        assertEquals(dealt[3], (int) d.on(() -> d.card(3).getID()));
        // Slots without HOLD get stock cards in slot order from the end: index 46 goes to slot 2,
        // 45 to slot 4 and 44 to slot 5.
        assertEquals(stock.get(46), d.on(() -> d.card(2).getID()));
        assertEquals(stock.get(45), d.on(() -> d.card(4).getID()));
        assertEquals(stock.get(44), d.on(() -> d.card(5).getID()));
    }

    @Test
    public void nextHandShufflesAndDealsAgain() {
        d.play();
        d.deal();
        d.draw();
        int credits = d.credits();
        d.nextHand();
        // nextHand takes the bet of 5 again, and the stock is rebuilt to 47, which is 52 less the
        // five dealt.
        assertEquals(credits - 5, d.credits());
        assertEquals(47, (int) d.on(() -> ((ArrayList<?>) GameDriver.field(d.world(), "StockStack")).size()));
        assertFalse("the holds are cleared", d.on(() -> d.card(1).isSelected()));
    }

    @Test
    public void levelUpDialogPaysLevelTimes500AndTheDealGoesOn() {
        d.play();
        // Two taps make the bet 50, so two deals bring exp to 100, past the 78 that level 1 needs,
        // which leaves 22.
        d.tap(w -> w.btnPlus);
        d.tap(w -> w.btnPlus);
        d.deal();
        d.draw();
        d.endHand();
        d.tap(w -> w.btnDeal);
        d.skipUntil(GameState.LEVEL_UP_DIALOG);
        assertEquals(2, (int) d.on(() -> assets().getPlayerLevel()));
        assertEquals("100 exp less the 78 of level 1", 22f, d.on(() -> assets().getExp()), 0.01f);

        d.skip(0.4f);
        int credits = d.credits();
        // OK pays level 2 x 500 = 1000, and the deal that was interrupted goes on to FLIP_CARDS_1.
        d.tap(w -> w.levelUpOverlay.btnOk);
        d.skip(0.05f);
        assertEquals(GameState.FLIP_CARDS_1, d.state());
        assertEquals(credits + 1000, d.credits());
        d.skipUntil(GameState.WAITING_1);
    }

    @Test
    public void helpScreenSetsTheSoundBarsAndReturnsToItsOrigin() {
        d.play();
        d.deal();
        d.tap(w -> w.btnHelp);
        assertEquals(GameState.INFO, d.state());
        // The bar count is capped at 10 and floored at 0, so extra taps past either end change
        // nothing.
        for (int i = 0; i < 5; i++) d.tap(w -> w.infoScreen.soundPanel.btnSoundPlus);
        assertEquals(10, assets().NUM_SOUND_BARS);
        d.tap(w -> w.infoScreen.soundPanel.btnSoundPlus);
        assertEquals(10, (int) d.on(() -> assets().getNumSoundBars()));
        for (int i = 0; i < 11; i++) d.tap(w -> w.infoScreen.soundPanel.btnSoundMinus);
        assertEquals(0, (int) d.on(() -> assets().getNumSoundBars()));

        d.tap(w -> w.infoScreen.btnHowToPlay);
        d.waitFor(() -> d.world().getGameState() == GameState.HOW_TO_PLAY);
        d.tap(w -> w.howToPlayScreen.btnArrowBack);
        d.waitFor(() -> d.world().getGameState() == GameState.INFO);
        d.tap(w -> w.infoScreen.btnBackToSplash);
        // Leaving help returns to the state it came from, WAITING_1 after the deal, not to the
        // splash.
        d.waitFor(() -> d.world().getGameState() == GameState.WAITING_1);
    }

    @Test
    public void howToPlayHasFourPages() {
        d.play();
        d.tap(w -> w.btnHelp);
        d.tap(w -> w.infoScreen.btnHowToPlay);
        d.waitFor(() -> d.world().getGameState() == GameState.HOW_TO_PLAY);
        // Four Next taps on four pages stop at index 3; Back from page 0 leaves the how-to-play
        // screen.
        for (int i = 0; i < 4; i++) d.tap(w -> w.howToPlayScreen.btnArrowNext);
        assertEquals("no Next on the last page", 3, (int) d.on(() -> (Integer) GameDriver.field(d.world().howToPlayScreen, "page")));
        for (int i = 0; i < 3; i++) d.tap(w -> w.howToPlayScreen.btnArrowBack);
        assertEquals(0, (int) d.on(() -> (Integer) GameDriver.field(d.world().howToPlayScreen, "page")));
        assertEquals(GameState.HOW_TO_PLAY, d.state());
        d.tap(w -> w.howToPlayScreen.btnArrowBack);
        d.waitFor(() -> d.world().getGameState() == GameState.INFO);
    }

    @Test
    public void backToTheSplashAndPlayResumesTheHand() {
        d.play();
        d.deal();
        int card = d.on(() -> d.card(2).getID());
        // Leaving for the splash keeps the dealt hand, so Play returns to WAITING_1 with the same
        // cards.
        d.tap(w -> w.btnBackToSplash);
        assertEquals(GameState.SPLASH, d.state());
        d.play();
        assertEquals(GameState.WAITING_1, d.state());
        assertEquals(card, (int) d.on(() -> d.card(2).getID()));
    }

    @Test
    public void jackpotGrowsEverySecondOutsideTheSplashAndHelpAndIsStored() {
        int jackpot = d.on(() -> d.world().infoPanel.getJackPot());
        // The jackpot stays frozen on the splash. After 1.05 s of play it has grown once, by 50 to
        // 450, and the stored value matches the shown one.
        d.skip(2f);
        assertEquals("still on the splash", jackpot, (int) d.on(() -> d.world().infoPanel.getJackPot()));

        d.play();
        d.skip(1.05f);
        int grown = d.on(() -> d.world().infoPanel.getJackPot());
        assertTrue(grown - jackpot >= 50 && grown - jackpot <= 450);
        assertEquals(grown, (int) d.on(() -> assets().getJackPot()));

        d.tap(w -> w.btnHelp);
        jackpot = d.on(() -> d.world().infoPanel.getJackPot());
        d.skip(2f);
        assertEquals("still on the help screen", jackpot, (int) d.on(() -> d.world().infoPanel.getJackPot()));
    }

    @Test
    public void playerStateSurvivesARestart() throws InterruptedException {
        d.play();
        d.tap(w -> w.btnPlus);
        d.deal();
        d.draw();
        d.endHand();
        d.tap(w -> w.btnHelp);
        d.tap(w -> w.infoScreen.soundPanel.btnSoundPlus);
        int credits = d.credits();
        int jackpot = d.on(() -> d.world().infoPanel.getJackPot());
        // Closing ends the window with Preferences written, and the restart below doesn't clear
        // them as @Before does.
        d.close();

        d = GameDriver.start(GameDriver.NO_ADS);
        assertEquals(credits, d.credits());
        assertEquals(jackpot, (int) d.on(() -> d.world().infoPanel.getJackPot()));
        // One tap of + made the bet 20, so exp is 20 and the level is still 1; the one sound tap
        // left 7 bars.
        assertEquals(20f, d.on(() -> assets().getExp()), 0f);
        assertEquals(1, (int) d.on(() -> assets().getPlayerLevel()));
        assertEquals(7, assets().NUM_SOUND_BARS);
    }
}
