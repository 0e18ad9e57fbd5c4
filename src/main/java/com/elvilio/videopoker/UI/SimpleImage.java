/*
 * Draws one texture region stretched to a fixed rectangle whose bottom-left corner is position;
 * the caller's batch must already be begun, as SpriteBatch.draw requires.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * A region drawn at its rectangle.
 */
public class SimpleImage {

    private TextureRegion tex;
    private Vector2 position;
    private float width;
    private float height;

    public SimpleImage(TextureRegion tex, float x, float y, float width, float height) {
        this.tex = tex;
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
    }

    public void draw(SpriteBatch batch) {
        // The region is scaled to width and height whatever its own pixel size.
        batch.draw(tex, getX(), getY(), width, height);
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }
}
