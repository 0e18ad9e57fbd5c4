/*
 * Draws the player's credit total on a panel image, with a credit symbol at the left, the number
 * formatted with thousands separators, and a plus button at the right edge. The button is made
 * fully visible while the panel is built and is exposed as a public field for callers to draw
 * against and test touches on.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class CreditPanel {
    private CustomAssetManager assets;

    private Vector2 position;
    private float width;
    private float height;

    private SimpleImage imgCreditSymbol;
    private CenteredText txtCredits;

    private DecimalFormat df;

    public FadeInButton btnGetMoney;

    public CreditPanel(CustomAssetManager assets, float x, float y, float width, float height) {
        this.assets = assets;

        position = new Vector2(x, y);
        this.width = width;
        this.height = height;

        // Centres the symbol vertically: y plus half the height left over after the symbol's own
        // height.
        imgCreditSymbol = new SimpleImage(assets.img_symbolCredits, x, y + ((height - assets.SYMBOL_CREDITS_HEIGHT) * 0.5f), assets.SYMBOL_CREDITS_WIDTH,assets.SYMBOL_CREDITS_HEIGHT);

        txtCredits = new CenteredText(imgCreditSymbol.getX() + assets.SYMBOL_CREDITS_WIDTH, y, width - assets.SYMBOL_CREDITS_WIDTH - 29.75f, height, assets.fntCredits, assets);
        txtCredits.setOffsetY(1.0f);
        txtCredits.setText("0");

        df = new DecimalFormat();
        df.applyPattern("#,###,###");

        btnGetMoney = new FadeInButton(assets, assets.img_btnPlus, x + width - 26.25f, y + ((height - 35f) * 0.5f), 35f, 35f);
        //Always have the button show without any animation
        btnGetMoney.setAnimating_fadeIn(0f, 0f);
        // With a zero duration the size rate is infinite, so this single update passes the full
        // size at once. It then snaps the button to its original position and size and marks it as
        // showing.
        btnGetMoney.update(1f);
    }

    public void draw(SpriteBatch batch) {

        //Draw credit panel background
        batch.draw(assets.img_panelCredits, getX(), getY(), getWidth(), getHeight());

        //Draw credit text
        txtCredits.draw(batch);

        //Draw symbol in front of text
        imgCreditSymbol.draw(batch);

        //Draw button to get more money
        btnGetMoney.draw(batch);
    }

    public void setText(int numCredits) {
        // For example, 1234567 is shown as "1,234,567".
        String strCredits = df.format(numCredits);
        txtCredits.setText(strCredits);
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
}
