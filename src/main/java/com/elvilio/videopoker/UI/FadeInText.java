/*
 * Draws centred, word-wrapped text inside a fixed width and fades it by changing the alpha of the
 * font itself. setText stores the string and measures its wrapped layout so that getHeight can
 * report its height. A fade started with setAnimating_fadeIn or setAnimating_fadeOut advances
 * through update each frame, and reset drops the alpha to 0 at once. The colour is set on the
 * BitmapFont passed in, so other text drawn with that same font shares this alpha.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.elvilio.videopoker.Helper.CustomAssetManager;

/**
 * Centered, wrapped text that can fade in and out by animating the font's alpha
 */
public class FadeInText {
    private CustomAssetManager assets;

    private BitmapFont fnt;

    private Vector2 positionText;
    private float widthText;
    private GlyphLayout layoutText;
    private String strText;

    private float alpha;
    private float deltaAlpha;
    private float duration;
    private boolean isAnimating;
    private float alphaAdded;
    private float alphaToAdd;
    private float alphaToGetTo;

    public FadeInText(CustomAssetManager assets, BitmapFont fnt, float startY) {
        this.assets = assets;

        this.fnt = fnt;

        //Position x and y don't really matter, as they will eventually be aligned to be centered
        this.positionText = new Vector2(10, startY);
        // Leaves a 10-unit margin on each side of the game width, matching the x of 10 above.
        this.widthText = assets.V_GAMEWIDTH - 20;
        this.layoutText = new GlyphLayout();
        this.strText = "";

        this.alpha = 0f;
        // Matches 1/duration for the 0.25 default, and the fade setters recompute it from duration
        // in any case.
        this.deltaAlpha = 4f;
        this.duration = 0.25f;
        this.isAnimating = false;
    }

    public FadeInText(CustomAssetManager assets, BitmapFont fnt, float x, float y, float width) {
        this.assets = assets;

        this.fnt = fnt;

        this.positionText = new Vector2(x, y);
        this.widthText = width;
        this.layoutText = new GlyphLayout();
        Gdx.app.log("test", "x = " + positionText.x + ", y = " + positionText.y + ", width = " + widthText);
        this.strText = "";

        this.alpha = 0f;
        this.deltaAlpha = 4f;
        this.duration = 0.25f;
        this.isAnimating = false;
    }

    public void update(float delta) {

        //Animate alpha either fade in or fade out
        if (isAnimating) {
            alpha += deltaAlpha * delta;
            alphaAdded += Math.abs(deltaAlpha * delta);
            if (alphaAdded >= alphaToAdd) {
                alpha = alphaToGetTo;
                isAnimating = false;
            }
            // This sits after the completion check so the snapped final alpha reaches the font on
            // the last frame. The font is always tinted white, which replaces any other colour it
            // had.
            fnt.setColor(1f, 1f, 1f, alpha);
        }
    }

    public void draw(SpriteBatch batch) {
        fnt.draw(batch, strText, positionText.x, positionText.y, widthText, Align.center, true);
    }

    public void reset(){
        alpha = 0f;
        fnt.setColor(1f, 1f, 1f, alpha);
    }

    public void setText(String strText) {
        this.strText = strText;
        // Measured with the same width, alignment and wrapping that draw uses, so getHeight
        // matches what is drawn.
        layoutText.setText(fnt, strText, fnt.getColor(), widthText, Align.center, true);
    }

    public void setAnimating_fadeIn() {
        //Animate from alpha to 1
        alpha = 0f;
        deltaAlpha = 1f / duration;
        alphaAdded = 0f;
        alphaToAdd = 1f;
        alphaToGetTo = 1f;
        isAnimating = true;
    }

    public void setAnimating_fadeOut() {
        //Animate from alpha to 0
        alpha = 1f;
        deltaAlpha = (1f / duration) * -1;
        alphaAdded = 0f;
        alphaToAdd = 1f;
        alphaToGetTo = 0f;
        isAnimating = true;
    }

    public void setDuration(float val) {
        duration = val;
    }

    public float getY(){
        return positionText.y;
    }

    public float getHeight(){
        // Height of the wrapped text from the last setText, or 0 before the first setText.
        return layoutText.height;
    }
}
