/*
 * Checks that after 120 updates of 1/60 s, two seconds of frames, the card's move reports finished
 * and it sits exactly on (300, 200), with zero tolerance.
 */
package com.elvilio.videopoker.GameObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A card's move, frame by frame as the game's update runs it. */
public class AnimationCardTest {

    @Test
    public void aFreshCardDealtTowardsPositiveXAndYEasesAndArrives() {
        AnimationCard card = new AnimationCard(null, 100, 140);
        card.calculateSpeed_moveAndFlip(0, false, 0, 0, 300, 200, 0, 60);
        for (int frame = 0; frame < 120; frame++) card.update(1 / 60f);
        assertTrue(card.isMoveAnimationFinished());
        assertEquals(300, card.getX(), 0f);
        assertEquals(200, card.getY(), 0f);
    }
}
