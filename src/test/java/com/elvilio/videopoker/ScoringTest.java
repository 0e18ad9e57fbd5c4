/*
 * Every hand is played on the table of one deal, with hold overwriting the five dealt ids. The
 * payout is the credit change from Draw alone at the default bet of 5.
 */
package com.elvilio.videopoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Hands scored through the game's own deal, hold and draw, with the held cards set before Draw.
 * A card's id is (rank - 1) * 4 plus its suit, a to d, and the ace is rank 1.
 */
public class ScoringTest {

    private GameDriver d;

    @Before
    public void start() {
        GameDriver.clearPreferences();
        d = GameDriver.start(GameDriver.NO_ADS);
        d.play();
    }

    @After
    public void close() throws InterruptedException {
        d.close();
    }

    /** Plays the hand at the bet of 5 and returns what it paid. */
    private int payout(int... ids) {
        int credits = d.credits();
        d.hold(ids);
        d.draw();
        return d.credits() - credits;
    }

    @Test
    public void eachHandPaysItsBestRankOnce() {
        int[][] hands = {
            {17, 21, 25, 29, 33},   // straight flush 5 to 9
            {0, 48, 1, 2, 3},       // four aces
            {41, 48, 42, 49, 43},   // jacks full of kings
            {10, 22, 26, 34, 42},   // flush
            {16, 0, 15, 5, 10},     // straight A to 5
            {36, 41, 0, 51, 46},    // straight 10 to A of mixed suits
            {24, 4, 25, 49, 26},    // three sevens
            {12, 32, 13, 44, 33},   // fours and nines
            {40, 5, 41, 18, 35},    // jacks
            {36, 5, 37, 18, 35},    // tens lose
        };
        // Each multiplier times the bet of 5 is the expected payout: the full house returns 35,
        // and tens lose, so they return 0.
        int[] multipliers = {50, 25, 7, 5, 4, 4, 3, 2, 1, 0};
        d.deal();
        for (int i = 0; i < hands.length; i++) {
            // Every hand after the first needs nextHand, which takes the bet before payout reads
            // the credits, so only Draw's change is measured.
            if (i > 0) d.nextHand();
            assertEquals("hand " + i, 5 * multipliers[i], payout(hands[i]));
        }
    }

    @Test
    public void royalFlushPaysTheJackpotAndStartsItAgain() {
        d.deal();
        int jackpot = d.on(() -> d.world().infoPanel.getJackPot());
        // Ten, jack, queen, king and ace, all of suit a.
        int paid = payout(36, 40, 44, 48, 0);
        assertTrue(paid >= jackpot);
        d.skip(1.05f);
        int shown = d.on(() -> d.world().infoPanel.getJackPot());
        assertEquals(shown, (int) d.on(() -> d.game.assets.getJackPot()));
        // After 1.05 s the jackpot has grown from its restart but stays below the payout, which
        // held at least the old jackpot.
        assertTrue("started again from 0: " + shown, shown < paid);
    }
}
