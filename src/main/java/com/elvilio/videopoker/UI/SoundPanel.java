/*
 * Volume panel that draws a background, one bar segment for each unit of the shared count in
 * assets.NUM_SOUND_BARS, and a minus button and a plus button on either side. increaseBars and
 * decreaseBars keep that count between 0 and 10 and pass each change to setNumSoundBars. The
 * buttons are public so the caller can test touches on them and call these methods.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

public class SoundPanel {

	private CustomAssetManager assets;
	
	private Vector2 position;
	private float width;
	private float height;

	private float soundBarElementWidth;
	private float soundBarElementHeight;

	public FadeInButton btnSoundPlus;
	public FadeInButton btnSoundMinus;
	
	
	public SoundPanel(CustomAssetManager assets, float x, float y, float width, float height){
		this.assets = assets;
		
		this.position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		
        // The width is split into ten equal slots, one for each possible bar up to the cap of 10.
        this.soundBarElementWidth = getWidth() / 10;
        this.soundBarElementHeight = getHeight();
    	// Both buttons share this y, which centres them vertically using the minus button's size.
    	float btnY =  getY() + (getHeight()*.5f) - (assets.BTN_SOUND_MINUS_SIZE*.5f);
		// The minus button ends 5 units left of the panel and the plus button starts 5 units to
		// its right.
		btnSoundMinus = new FadeInButton(assets, assets.img_btnMinus, (getX() - assets.BTN_SOUND_MINUS_SIZE - 5), btnY, assets.BTN_SOUND_MINUS_SIZE, assets.BTN_SOUND_MINUS_SIZE);
		btnSoundPlus = new FadeInButton(assets, assets.img_btnPlus, (getX() + getWidth() + 5), btnY, assets.BTN_SOUND_PLUS_SIZE, assets.BTN_SOUND_PLUS_SIZE);

	}
	
	public void set(){
		btnSoundPlus.setAnimating_fadeIn(0,0);
		btnSoundMinus.setAnimating_fadeIn(0,0);
	}
	
	public void update(float delta){
		btnSoundPlus.update(delta);
		btnSoundMinus.update(delta);
	}
	
	public void draw(SpriteBatch batch){
		
        // draw the background panel
		batch.draw(assets.img_panelSound, getX(), getY(), getWidth(), getHeight());
        
        // draw the sound bars
        for (int i = 0; i < assets.NUM_SOUND_BARS; i++) {
            // Bars run left to right, so with a width of 200 each bar is 20 wide and four bars
            // fill x to x+80.
            batch.draw(assets.img_settingsSoundBar, (getX()) + (i * soundBarElementWidth), getY(), soundBarElementWidth, soundBarElementHeight);
        }

        btnSoundPlus.draw(batch);
        btnSoundMinus.draw(batch);
    }
    
    public void increaseBars(){
    	// The field and the stored setting change together, and only while the count stays at 10
    	// or below.
    	if(assets.NUM_SOUND_BARS+1 <= 10) {
            assets.NUM_SOUND_BARS++;
            assets.setNumSoundBars(assets.NUM_SOUND_BARS);
    	}
    }
    public void decreaseBars(){
    	if(assets.NUM_SOUND_BARS-1 >= 0) {
            assets.NUM_SOUND_BARS--;
            assets.setNumSoundBars(assets.NUM_SOUND_BARS);
    	}
    }
	
    /**
     * These setters change only the panel box. Button positions and bar sizes were fixed in the
     * constructor and do not follow.
     */
    public void setX(float val){ position.x = val; }
    public void setY(float val){ position.y = val; }
    public void setWidth(float val){ width = val; }
    public void setHeight(float val){ height = val; }
	public float getX(){ return position.x; }
	public float getY(){ return position.y; }
	public float getWidth(){ return width; }
	public float getHeight(){ return height; }
	
}
