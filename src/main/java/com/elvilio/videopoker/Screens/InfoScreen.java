/*
 * Builds the settings screen. It shows a sound panel with plus and minus buttons, a heading above
 * it, a version line below it, and how-to-play and back buttons stacked beneath. Each element is
 * placed once in the constructor, relative to the one above it. onTouchDown marks the buttons
 * under the finger as pressed, and onTouchUp acts only if the release is still on a pressed
 * button. The outcome is two flags that a caller polls and clears through the setters.
 */
package com.elvilio.videopoker.Screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.videopoker.Helper.CustomAssetManager;
import com.elvilio.videopoker.UI.CenteredText;
import com.elvilio.videopoker.UI.FadeInButton;
import com.elvilio.videopoker.UI.SoundPanel;

public class InfoScreen {
	
	public SoundPanel soundPanel;
	
	public CenteredText txtSounds;
	public CenteredText txtVersionInfo;
	public FadeInButton btnHowToPlay, btnBackToSplash;

	private CustomAssetManager assets;

	private boolean shouldExitInfoScreen;
	private boolean shouldShowHowToPlayScreen;
	
	public InfoScreen(CustomAssetManager assets) {
		this.assets = assets;

		float x = (assets.V_GAMEWIDTH-assets.SOUND_PANEL_WIDTH)*0.5f;
		// The sound panel sits 2.5 of its own heights below the top panel.
		float y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - assets.SOUND_PANEL_HEIGHT*2.5f;
		float width = assets.SOUND_PANEL_WIDTH;
		float height = assets.SOUND_PANEL_HEIGHT;
		soundPanel = new SoundPanel(assets, x, y, width, height);
		
		x = soundPanel.getX();
		// The heading sits directly on top of the sound panel and matches its width.
		y = soundPanel.getY() + soundPanel.getHeight();
		width = soundPanel.getWidth();
		height = 35;
		txtSounds = new CenteredText(x, y, width, height, assets.fntSettings, assets);
		txtSounds.setText("Sound Effects");

		// The version line is centred in a band a quarter of the screen wide, 50 units below the
		// sound panel.
		x = (assets.V_GAMEWIDTH-assets.V_GAMEWIDTH*0.25f)*0.5f;
		y = soundPanel.getY() - 50;
		width = assets.V_GAMEWIDTH*0.25f;
		height = 20;
		txtVersionInfo = new CenteredText(x, y, width, height, assets.fntSettings, assets);
		txtVersionInfo.setText("Version: 1.0.0");

		// The how-to-play button is centred 1.75 of its heights below the version line; the back
		// button goes 1.05 of its own heights below that.
		btnHowToPlay = new FadeInButton(assets, assets.img_btnHowToPlay, (assets.V_GAMEWIDTH-assets.BTN_HOWTOPLAY_WIDTH)*0.5f, txtVersionInfo.getY()-1.75f*assets.BTN_HOWTOPLAY_HEIGHT, assets.BTN_HOWTOPLAY_WIDTH, assets.BTN_HOWTOPLAY_HEIGHT);
		btnHowToPlay.setAnimating_fadeIn(0.0f, 0.0f);
		btnHowToPlay.update(1f);
		
		btnBackToSplash = new FadeInButton(assets, assets.img_btnBack, (assets.V_GAMEWIDTH-assets.BTN_BACK_WIDTH)*0.5f, btnHowToPlay.getY()-1.05f*assets.BTN_BACK_HEIGHT, assets.BTN_BACK_WIDTH, assets.BTN_BACK_HEIGHT);
		btnBackToSplash.setAnimating_fadeIn(0.0f, 0.0f);
		btnBackToSplash.update(1f);
		
		soundPanel.set();
		
		// shouldShowHowToPlayScreen needs no reset here, since boolean fields start false.
		shouldExitInfoScreen = false;
	}
	
	public void update(float delta){
		soundPanel.update(delta);
	}
	
	public void draw(SpriteBatch batch){
		soundPanel.draw(batch);
		txtSounds.draw(batch);
		txtVersionInfo.draw(batch);
		btnHowToPlay.draw(batch);
		btnBackToSplash.draw(batch);
	}
	
	public void onTouchDown(float x, float y){
		// The checks are independent, so one touch marks every button whose area contains the
		// point.
		if (soundPanel.btnSoundPlus.onTouch(x, y)){
			soundPanel.btnSoundPlus.setPressed(true);
		}
		if (soundPanel.btnSoundMinus.onTouch(x, y)){
			soundPanel.btnSoundMinus.setPressed(true);
		}

		if(btnHowToPlay.onTouch(x, y)){
			btnHowToPlay.setPressed(true);
		}
		
		if(btnBackToSplash.onTouch(x, y)){
			btnBackToSplash.setPressed(true);
		}
	}

	public void onTouchUp(float x, float y){
		// Each pressed button is cleared on release whether or not the finger is still on it, so
		// dragging off a button cancels its action.
		if (soundPanel.btnSoundPlus.isPressed()){
			if (soundPanel.btnSoundPlus.onTouch(x, y)){
				soundPanel.increaseBars();
			}
			soundPanel.btnSoundPlus.setPressed(false);
		}
		if (soundPanel.btnSoundMinus.isPressed()){
			if (soundPanel.btnSoundMinus.onTouch(x, y)){
				soundPanel.decreaseBars();
			}
			soundPanel.btnSoundMinus.setPressed(false);
		}

		if (btnHowToPlay.isPressed()){
			if (btnHowToPlay.onTouch(x, y)){
				// Both flags stay set until the caller clears them with the setters.
				shouldShowHowToPlayScreen = true;
			}
			btnHowToPlay.setPressed(false);
		}
		if (btnBackToSplash.isPressed()){
			if (btnBackToSplash.onTouch(x, y)){
				shouldExitInfoScreen = true;
			}
			btnBackToSplash.setPressed(false);
		}
	}

	public boolean shouldExitInfoScreen() {
		return shouldExitInfoScreen;
	}

	public void setShouldExitInfoScreen(boolean bool) {
		this.shouldExitInfoScreen = bool;
	}
	
	public boolean shouldShowHowToPlayScreen(){
		return shouldShowHowToPlayScreen;
	}
	
	public void setShouldShowHowToPlayScreen(boolean bool){
		this.shouldShowHowToPlayScreen = bool;
	}
}
