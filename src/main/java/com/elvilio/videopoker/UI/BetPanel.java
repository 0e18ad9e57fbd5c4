/*
 * Shows the current bet as a titled number with thousands separators over a panel image, and fades
 * the whole panel in or out. increaseBet and decreaseBet step the bet through a fixed ladder of
 * values and wrap at both ends. allIn only changes the shown text to "ALL IN" and leaves the
 * stored bet alone. A fade starts with setAnimating_fadeIn or setAnimating_fadeOut, advances
 * through update each frame, and draw applies it to the background and both labels.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class BetPanel {
    private CustomAssetManager assets;

    private Vector2 position;
    private float width;
    private float height;

    private CenteredText txtStrBet;
    private CenteredText txtBet;

    private DecimalFormat df;

    /**
     * Always one of 5, 20, 50, 100, 200, 500, 1000, 5000 or 10000; the all-in state is kept only
     * in the label text.
     */
    private int num_Bet;

    private float alpha;
    private float deltaAlpha;
    private float duration;
    private boolean isAnimating;
    /**
     * alphaAdded counts how much alpha has changed in the current fade; when it reaches alphaToAdd
     * the fade stops and alpha snaps to alphaToGetTo.
     */
    private float alphaAdded;
    private float alphaToAdd;
    private float alphaToGetTo;

    public BetPanel(CustomAssetManager assets, float x, float y, float width, float height) {
        this.assets = assets;

        position = new Vector2(x, y);
        this.width = width;
        this.height = height;

        txtStrBet = new CenteredText(x, y + (height * 0.80f), width, height, assets.fntStrBet, assets);
        txtStrBet.setOffsetY(1.0f);
        txtStrBet.setText("Bet:");

        txtBet = new CenteredText(x, y, width, height, assets.fntCredits, assets);
        txtBet.setOffsetY(1.0f);
        txtBet.setText("0");

        df = new DecimalFormat();
        df.applyPattern("#,###,###");

        num_Bet = 5;
        setText(num_Bet);

        alpha = 0f;
        deltaAlpha = 4f;
        duration = 0.25f;
        isAnimating = false;
    }

    public void update(float delta) {
        //Animate alpha either fade in or fade out
        if (isAnimating) {
            alpha += deltaAlpha * delta;
            // Counting the absolute change lets fade-in and fade-out share one stopping test. With
            // the default 0.25 s duration the rate is 4 per second, so at delta 0.016 each frame
            // adds 0.064 and the fade ends after about 16 frames.
            alphaAdded += Math.abs(deltaAlpha * delta);
            if (alphaAdded >= alphaToAdd) {
                // Snapping removes the last frame's overshoot and keeps alpha within 0 to 1.
                alpha = alphaToGetTo;
                isAnimating = false;
            }
        }
    }

    public void draw(SpriteBatch batch) {
        //Set alpha for everything
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);

        //Draw background of panel
        batch.draw(assets.img_panelBet, getX(), getY(), getWidth(), getHeight());

        //Draw text for bet amount
        txtStrBet.setAlpha(alpha);
        txtStrBet.draw(batch);
        txtBet.setAlpha(alpha);
        txtBet.draw(batch);

        // Restores full opacity on the shared batch so later draws are not faded.
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);
    }

    public void setAnimating_fadeIn(){
        //Animate from alpha to 1
        alpha = 0f;
        // The rate is read from duration only here, so setDuration affects only fades started
        // after it.
        deltaAlpha = 1f / duration;
        alphaAdded = 0f;
        alphaToAdd = 1f;
        alphaToGetTo = 1f;
        isAnimating = true;
    }

    public void setAnimating_fadeOut(){
        //Animate from alpha to 0
        alpha = 1f;
        deltaAlpha = (1f / duration) * -1;
        alphaAdded = 0f;
        alphaToAdd = 1f;
        alphaToGetTo = 0f;
        isAnimating = true;
    }

    public void setText(int numCredits) {
        String strBet = df.format(numCredits);
        // -1 is the all-in marker; it still goes through the formatter above, but that result is
        // discarded.
        if (numCredits == -1) {
            txtBet.setText("ALL IN");
        } else {
            txtBet.setText(strBet);
        }

    }

    public void increaseBet() {
        //Nothing fancy here, just make sure the bet is changed to only the set bet values
        if (num_Bet == 5) {
            num_Bet = 20;
        } else if (num_Bet == 20) {
            num_Bet = 50;
        } else if (num_Bet == 50) {
            num_Bet = 100;
        } else if (num_Bet == 100) {
            num_Bet = 200;
        } else if (num_Bet == 200) {
            num_Bet = 500;
        } else if (num_Bet == 500) {
            num_Bet = 1000;
        } else if (num_Bet == 1000) {
            num_Bet = 5000;
        } else if (num_Bet == 5000) {
            num_Bet = 10000;
        } else if (num_Bet == 10000) {
            // Wraps from the top of the ladder back to 5; decreaseBet wraps the other way, from 5
            // to 10000.
            num_Bet = 5;
        }
        setText(num_Bet);
    }

    public void decreaseBet() {
        if (num_Bet == 5) {
            num_Bet = 10000;
        } else if (num_Bet == 20) {
            num_Bet = 5;
        } else if (num_Bet == 50) {
            num_Bet = 20;
        } else if (num_Bet == 100) {
            num_Bet = 50;
        } else if (num_Bet == 200) {
            num_Bet = 100;
        } else if (num_Bet == 500) {
            num_Bet = 200;
        } else if (num_Bet == 1000) {
            num_Bet = 500;
        } else if (num_Bet == 5000) {
            num_Bet = 1000;
        } else if (num_Bet == 10000) {
            num_Bet = 5000;
        }
        setText(num_Bet);
    }

    public void allIn() {
        // Only the label changes, so getSumBet keeps returning the last ladder value, and the next
        // increaseBet or decreaseBet replaces "ALL IN" with a number again.
        setText(-1);
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getSumBet() {
        return num_Bet;
    }

    public void setDuration(float val) {
        duration = val;
    }

    public boolean isAllIn(){
        // All-in is read back from the label, so it holds until increaseBet, decreaseBet or a
        // setText with another value rewrites it.
        return txtBet.getText().equals("ALL IN");
    }
}
