/*
 * Holds one string with its measured GlyphLayout and draws it in a fixed box with a shared
 * BitmapFont. Change the text only through setText, because draw places the text by the layout
 * measured there and not by the string itself.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

/**
 * One line of text centred in its box both ways, or after setDoNotCenterX starting at the box's
 * left edge plus the X offset. The offsets move the text by that many world units.
 */
public class CenteredText {

    private BitmapFont fnt;
    private Vector2 position;
    private float width;
    private float height;
    private Vector2 offset;
    private boolean doNotCenterX;
    /**
     * Width and height of strText in fnt, kept in step by setText. A new GlyphLayout measures
     * nothing, so before the first setText an empty text is placed as if it had no size.
     */
    private GlyphLayout layoutText;
    private String strText;
    /**
     * Opacity used only while drawing, 1 by default; the font's own colour keeps its alpha between
     * draws.
     */
    private float alpha;

    public CenteredText(float x, float y, float width, float height, BitmapFont fnt, CustomAssetManager assets) {
        this.fnt = fnt;
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
        this.offset = new Vector2();
        this.layoutText = new GlyphLayout();
        this.strText = "";
        this.alpha = 1f;
    }

    public void draw(SpriteBatch batch) {
        float x = position.x + offset.x;
        if (!doNotCenterX) {
            // Example: a box 200 wide and a layout 120 wide leave 80 free units, so x is
            // position.x + 40 + offset.x.
            x += (width - layoutText.width) * 0.5f;
        }
        // The font draws downwards from y, so the top of the centred text sits half the free
        // height below the box's top.
        float y = position.y + (height + layoutText.height) * 0.5f + offset.y;
        // The alpha is only lent to the font for this draw, since other texts share the font.
        Color color = fnt.getColor();
        // fnt.getColor() can hand back the font's own Color, which setColor then changes in place,
        // so the alpha is copied out before the call or it could not be put back.
        float fontAlpha = color.a;
        fnt.setColor(color.r, color.g, color.b, alpha);
        fnt.draw(batch, strText, x, y);
        fnt.setColor(color.r, color.g, color.b, fontAlpha);
    }

    public void setText(String strText) {
        this.strText = strText;
        // The text is measured once per change rather than in every frame.
        layoutText.setText(fnt, strText);
    }

    public String getText() {
        return strText;
    }

    public void setOffsetX(float val) {
        offset.x = val;
    }

    public void setOffsetY(float val) {
        offset.y = val;
    }

    public void setDoNotCenterX() {
        doNotCenterX = true;
    }

    public void setAlpha(float val) {
        alpha = val;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }
}
