package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

/**
 * Button that can be pressed down. Button can either animate its size in and out, or keep its size and only
 * animate its alpha up or down. A button with press down bitmaps draws a different bitmap while pressed.
 */
public class FadeInButton {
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
    /**
     * Index 0 is drawn normally and index 1 while pressed. Only the array constructor sets this,
     * and only the other constructor sets tex.
     */
    private TextureRegion[] tex2;

    private Vector2 amountMoved;
    private Vector2 amountToMove;
    private Vector2 deltaSize;

    private float sizeToGetToWIDTH;
    private float sizeToGetToHEIGHT;

    private float timer;
    private float delay;

    //Booleans to control settings of button on whether it has animations turned on and if its showing
    private boolean isShowing;
    private boolean isPressed;
    private boolean isAnimating;
    /**
     * Stored for callers only; onTouch and draw do not read it.
     */
    private boolean isEnabled;
    private boolean onlyAnimateAlpha;
    private boolean hasPressDownBmp;

    //Variables to animate alpha to fade display image in and out
    private float alpha;
    private float deltaAlpha;
    private float alphaAdded;
    private float alphaToAdd;
    private float alphaToGetTo;

    public FadeInButton(CustomAssetManager assets, TextureRegion tex, float x, float y, float width, float height) {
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

        //Make sure the button is not moving or showing, but enabled
        this.isShowing = false;
        this.isPressed = false;
        this.isAnimating = false;
        this.isEnabled = true;

        //Default is animate size
        this.onlyAnimateAlpha = false;
        this.alpha = 1.0f;

        //No press down bmp
        this.hasPressDownBmp = false;
    }

    public FadeInButton(CustomAssetManager assets, TextureRegion[] tex, float x, float y, float width, float height) {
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
        this.tex2 = tex;
        this.amountMoved = new Vector2();
        this.amountToMove = new Vector2();
        this.deltaSize = new Vector2();

        //Make sure the button is not moving or showing, but enabled
        this.isShowing = false;
        this.isPressed = false;
        this.isAnimating = false;
        this.isEnabled = true;

        //Default is animate size
        this.onlyAnimateAlpha = false;
        this.alpha = 1.0f;

        //Has press down bmp
        this.hasPressDownBmp = true;
    }

    /**
     * Uses the current animated bounds, edges included. isShowing only flips when an animation
     * ends, so touches fail during a fade-in but still hit during a fade-out.
     */
    public boolean onTouch(float fingerX, float fingerY) {
        //If finger touches bound of button
        if (fingerX >= getX() && fingerX <= getX() + getWidth()) {
            //If finger touches y bounds and button is showing
            if (fingerY >= getY() && fingerY <= getY() + getHeight() && isShowing) {
                return true;
            }
        }
        //Either point did not touch x bounds of y bounds
        return false;
    }

    public void update(float delta) {
        //Animate either fade in or fade out
        if (isAnimating) {
            // The delay counts from the fade call. The frame that crosses it applies its whole
            // delta.
            timer+= delta;
            if(timer >= delay){
                if (onlyAnimateAlpha) {
                    alpha += deltaAlpha * delta;
                    alphaAdded += Math.abs(deltaAlpha * delta);
                    if (alphaAdded >= alphaToAdd) {
                        alpha = alphaToGetTo;
                        // isShowing is toggled, not set, so fades must alternate in and out for it
                        // to stay right.
                        isShowing = !isShowing;
                        isAnimating = false;
                    }
                } else {//Animate size of button to 0 or back to original size
                    // The size changes around the centre, so x moves by half the width change. For
                    // example, width 100 over 0.5 s gives 200 per second, and a 0.1 s frame adds
                    // 20 to the width and moves x back 10.
                    setX(getX() - (deltaSize.x * delta *0.5f));
                    setY(getY() - (deltaSize.y * delta *0.5f));
                    setWidth(getWidth() + (deltaSize.x * delta));
                    setHeight(getHeight() + (deltaSize.y * delta));
                    amountMoved.x += Math.abs(deltaSize.x * delta);
                    amountMoved.y += Math.abs(deltaSize.y * delta);
                    // Both axes must cover their full distance. The snap drops the last frame's
                    // overshoot and returns the corner to origPosition, which after a fade-out is
                    // a zero-size point.
                    if (amountMoved.x >= amountToMove.x && amountMoved.y >= amountToMove.y) {
                        setX(origPosition.x);
                        setY(origPosition.y);
                        setWidth(sizeToGetToWIDTH);
                        setHeight(sizeToGetToHEIGHT);
                        isShowing = !isShowing;
                        isAnimating = false;
                    }
                }
            }
        }
    }

    public void draw(SpriteBatch batch) {
        //Button is using different bmps to show the press down effect. Alpha is also animated for here
        if(hasPressDownBmp){
            if(isPressed()){
                batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
                batch.draw(tex2[1], getX(), getY(), getWidth(), getHeight());
                batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
            }else{
                batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
                batch.draw(tex2[0], getX(), getY(), getWidth(), getHeight());
                batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
            }
        }else{
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);

            batch.draw(tex, getX(), getY(), getWidth(), getHeight());

            //Make sure alpha is returned back to normal
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
        }
    }

    /**
     * Unlike fade-out, this runs whether or not the button is showing. A zero duration gives an
     * infinite rate, so the animation ends on the first update after the delay.
     */
    public void setAnimating_fadeIn(float duration, float delay) {
        timer = 0f;
        this.delay = delay;

        if (onlyAnimateAlpha) {
            //Animate from alpha to 1
            alpha = 0f;
            deltaAlpha = 1f / duration;
            alphaAdded = 0f;
            alphaToAdd = 1f;
            alphaToGetTo = 1f;
        } else {
            //Get the rate to add to width and height of button shown to start off at 0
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
        }
        this.isAnimating = true;
    }

    public void setAnimating_fadeOut(float duration, float delay) {
        //If button is showing, start animating to hide it
        if (isShowing()) {
            timer = 0f;
            this.delay = delay;

            if (onlyAnimateAlpha) {
                //Animate from alpha 1 to 0
                alpha = 1f;
                deltaAlpha = (1f / duration) * -1;
                alphaAdded = 0f;
                alphaToAdd = 1f;
                alphaToGetTo = 0f;
            } else {
                //Get the rate to add to width and height of button until it hits 0
                this.deltaSize.x = (this.origWidth / duration) * -1;
                this.deltaSize.y = (this.origHeight / duration) * -1;

                this.amountMoved.x = 0f;
                this.amountMoved.y = 0f;
                this.amountToMove.x = origWidth;
                this.amountToMove.y = origHeight;
                this.sizeToGetToWIDTH = 0f;
                this.sizeToGetToHEIGHT = 0f;
            }
            this.isAnimating = true;
        }
    }

    public void setX(float val) {
        this.position.x = val;
    }

    public void setY(float val) {
        this.position.y = val;
    }

    public void setWidth(float val) {
        this.width = val;
    }

    public void setHeight(float val) {
        this.height = val;
    }

    public void setPressed(boolean bool) {
        this.isPressed = bool;
    }

    public void setEnabled(boolean bool){ this.isEnabled = bool;}

    /**
     * Turning this on restores full size at the original position and hides the button by alpha
     * instead. Turning it off changes nothing else, so size and alpha keep their current values.
     */
    public void setOnlyAnimateAlpha(boolean bool) {
        this.onlyAnimateAlpha = bool;
        if (onlyAnimateAlpha) {
            setX(origPosition.x);
            setY(origPosition.y);
            setWidth(origWidth);
            setHeight(origHeight);
            alpha = 0f;
        }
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

    public boolean isPressed() {
        return isPressed;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isEnabled(){return isEnabled;}
}
