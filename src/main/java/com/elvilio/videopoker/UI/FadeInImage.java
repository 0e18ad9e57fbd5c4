package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

/**
 * Image that shows and hides itself by animating its size up from 0 and back down to 0
 */
public class FadeInImage {
    private CustomAssetManager assets;

    //Default size and position
    private Vector2 origPosition;
    private float origWidth;
    private float origHeight;

    //Current size and position
    private Vector2 position;
    private float width;
    private float height;
    private TextureRegion tex;

    private Vector2 amountMoved;
    private Vector2 amountToMove;
    private Vector2 deltaSize;

    private float sizeToGetToWIDTH;
    private float sizeToGetToHEIGHT;

    private float timer;
    private float delay;

    //Booleans to control whether the image is animating and if its showing
    private boolean isShowing;
    private boolean isAnimating;

    public FadeInImage(CustomAssetManager assets, TextureRegion tex, float x, float y, float width, float height) {
        this.assets = assets;

        //Keep default positions, to have later
        this.origPosition = new Vector2(x, y);
        this.position = new Vector2(x, y);
        this.origWidth = width;
        this.origHeight = height;

        //Draw a 0 width and height until it is animated in
        this.width = 0f;
        this.height = 0f;

        //Keep different amount of variables to animate showing and hiding
        this.tex = tex;
        this.amountMoved = new Vector2();
        this.amountToMove = new Vector2();
        this.deltaSize = new Vector2();

        //Make sure the image is not moving or showing
        this.isShowing = false;
        this.isAnimating = false;
    }

    public void update(float delta) {
        //Animate size either fade in or fade out
        if (isAnimating) {
            // The delay counts from the fade call. The frame that crosses it applies its whole
            // delta.
            timer+= delta;
            if(timer >= delay){
                // The image grows or shrinks around the centre, so x and y move by half the size
                // change each frame.
                setX(getX() - (deltaSize.x * delta *0.5f));
                setY(getY() - (deltaSize.y * delta *0.5f));
                setWidth(getWidth() + (deltaSize.x * delta));
                setHeight(getHeight() + (deltaSize.y * delta));
                amountMoved.x += Math.abs(deltaSize.x * delta);
                amountMoved.y += Math.abs(deltaSize.y * delta);
                // Once both axes have moved their full amount, snap to the exact end size and the
                // original corner. isShowing follows the end size.
                if (amountMoved.x >= amountToMove.x && amountMoved.y >= amountToMove.y) {
                    setX(origPosition.x);
                    setY(origPosition.y);
                    setWidth(sizeToGetToWIDTH);
                    setHeight(sizeToGetToHEIGHT);
                    isShowing = sizeToGetToWIDTH > 0;
                    isAnimating = false;
                }
            }
        }
    }

    public void draw(SpriteBatch batch) {
        // No alpha is applied here. A hidden image is still drawn, at zero size.
        batch.draw(tex, getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Runs whether or not the image is showing. It assumes the corner is at origPosition before
     * moving it half the size inward.
     */
    public void setAnimating_fadeIn(float duration, float delay) {
        timer = 0f;
        this.delay = delay;

        //Get the rate to add to width and height of image shown to start off at 0
        this.deltaSize.x = this.origWidth / duration;
        this.deltaSize.y = this.origHeight / duration;

        //Make sure that the starting values are wnat we want
        setX(getX() + (origWidth / 2f));
        setY(getY() + (origHeight / 2f));
        setWidth(0f);
        setHeight(0f);
        this.amountMoved.x = 0f;
        this.amountMoved.y = 0f;
        this.amountToMove.x = origWidth;
        this.amountToMove.y = origHeight;
        this.sizeToGetToWIDTH = origWidth;
        this.sizeToGetToHEIGHT = origHeight;

        this.isAnimating = true;
    }

    public void setAnimating_fadeOut(float duration, float delay) {
        //If image is showing, start animating to hide it
        if (isShowing()) {
            timer = 0f;
            this.delay = delay;

            //Get the rate to add to width and height of image until it hits 0
            this.deltaSize.x = (this.origWidth / duration) * -1;
            this.deltaSize.y = (this.origHeight / duration) * -1;

            this.amountMoved.x = 0f;
            this.amountMoved.y = 0f;
            this.amountToMove.x = origWidth;
            this.amountToMove.y = origHeight;
            this.sizeToGetToWIDTH = 0f;
            this.sizeToGetToHEIGHT = 0f;
            this.isAnimating = true;
        }
    }

    public void setX(float val) {
        position.x = val;
    }

    public void setY(float val) {
        position.y = val;
    }

    public void setWidth(float val) {
        width = val;
    }

    public void setHeight(float val) {
        height = val;
    }

    public void setTexture(TextureRegion tex) {
        // Swaps the texture without touching size or animation state.
        this.tex = tex;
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

    public boolean isAnimating() {
        return isAnimating;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
