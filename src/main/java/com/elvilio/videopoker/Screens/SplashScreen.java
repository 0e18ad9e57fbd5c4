/*
 * Shows the title image, a full-screen overlay and a centred play button, and raises a flag when
 * play is tapped. A tap counts only if onTouchDown marks the button pressed and onTouchUp then
 * lands on it. The caller polls shouldExitSplashScreen and can reset it.
 */
package com.elvilio.videopoker.Screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.videopoker.Helper.CustomAssetManager;
import com.elvilio.videopoker.UI.FadeInButton;
import com.elvilio.videopoker.UI.SimpleImage;

public class SplashScreen {

	private CustomAssetManager assets;
	private SimpleImage imgTitle;
	private FadeInButton btnPlay;
	private boolean shouldExitSplashScreen;
	
	public SplashScreen(CustomAssetManager assets) {
		this.assets = assets;
		
		imgTitle = new SimpleImage(assets.img_title, (assets.V_GAMEWIDTH-assets.TITLE_WIDTH)*0.5f, assets.V_GAMEHEIGHT-assets.TITLE_HEIGHT*1.25f, assets.TITLE_WIDTH, assets.TITLE_HEIGHT);
		
		// The button's y is the title's bottom edge minus 1.55 button heights, which centres it
		// horizontally just below the title.
		btnPlay = new FadeInButton(assets, assets.img_btnPlay, (assets.V_GAMEWIDTH-assets.BTN_PLAY_WIDTH)*0.5f, assets.V_GAMEHEIGHT-assets.TITLE_HEIGHT*1.25f-1.55f*assets.BTN_PLAY_HEIGHT, assets.BTN_PLAY_WIDTH, assets.BTN_PLAY_HEIGHT);
		btnPlay.setAnimating_fadeIn(0.0f, 0.0f);
		btnPlay.update(1f); //call update to start animation
		
		shouldExitSplashScreen = false;
	}
	
	public void draw(SpriteBatch batch){
		imgTitle.draw(batch);
		// The overlay is drawn after the title and covers it; the button is drawn last, so it
		// stays on top.
		batch.draw(assets.img_backgroundSplashOverlay, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		btnPlay.draw(batch);
	}
	
	public void onTouchDown(float x, float y){
		if(btnPlay.onTouch(x, y)){
			btnPlay.setPressed(true);
		}
	}
	
	public void onTouchUp(float x, float y){
		if (btnPlay.isPressed()){
			if (btnPlay.onTouch(x, y)){
				shouldExitSplashScreen = true;
			}
			// Cleared whether or not the release hit the button, so sliding off cancels the tap.
			btnPlay.setPressed(false);
		}
	}
	
	public boolean shouldExitSplashScreen() {
		return shouldExitSplashScreen;
	}
	
	public void setShouldExitSplashScreen(boolean bool){
		this.shouldExitSplashScreen = bool;
	}

}
