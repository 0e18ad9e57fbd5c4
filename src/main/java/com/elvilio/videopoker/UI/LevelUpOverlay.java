/*
 * Level-up overlay that dims the screen with a black layer and fades in two lines of text and an
 * OK button. The setAnimation_ methods start the dim and the child fades together. update advances
 * the dim alpha every frame and always updates the children as well. A press and release on the
 * button set shouldExitDialog, which the caller polls and clears with setShouldExitDialog.
 * getMoneyToGet reports the reward computed in setAnimation_fadeIn.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.videopoker.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class LevelUpOverlay {

	private CustomAssetManager assets;
	
	public FadeInButton btnOk;
	public FadeInText txtLevelUp;
	public FadeInText txtLevelUp2;

	private boolean shouldExitDialog;
	private boolean isAnimating;
	
	private int moneyToGet;
	private float alpha2;

	private float deltaAlpha2;
	private float alphaAdded2;
	private float alphaToAdd2;
	private float alphaToGetTo2;

	DecimalFormat df;

	
	public LevelUpOverlay(CustomAssetManager assets){
		this.assets = assets;
		
		// This starting value and the second text set below are replaced when setAnimation_fadeIn
		// runs.
		moneyToGet = assets.getPlayerLevel() * 100;
		
		txtLevelUp = new FadeInText(assets, assets.fntLevelUp, assets.V_GAMEHEIGHT - 100);
		txtLevelUp.setText("Level Up!");
		txtLevelUp.reset();
		txtLevelUp2 = new FadeInText(assets, assets.fntLevelUp2, assets.V_GAMEHEIGHT - 200);
		txtLevelUp2.setText("Level " + assets.getPlayerLevel() + " reached!");
		txtLevelUp2.reset();
		btnOk = new FadeInButton(assets, assets.img_btnOk, (assets.V_GAMEWIDTH-assets.BTN_OK_WIDTH)*.5f, assets.V_GAMEHEIGHT - 150 - (assets.BTN_OK_HEIGHT*3), assets.BTN_OK_WIDTH, assets.BTN_OK_HEIGHT);
		btnOk.setOnlyAnimateAlpha(true);
		
		df = new DecimalFormat();
		// Groups thousands, so 12500 is formatted as 12,500 using the default locale's separator.
		df.applyPattern("#,###,###");
		
	}
	
	public void setAnimation_fadeIn(){
		
		alpha2 = 0;
		// A rate of 1.2 per second takes the dim from 0 to 0.6 in half a second.
		deltaAlpha2 = 0.6f/.5f;
	    alphaAdded2 = 0;
		alphaToAdd2 = 0.6f;
	    alphaToGetTo2 = 0.6f;
		
	    txtLevelUp.setDuration(0.35f);
	    txtLevelUp2.setDuration(0.35f);
	    // At level 3 the reward is 1500, shown as "You got 1,500$".
	    moneyToGet = assets.getPlayerLevel()*500;
	    String str = df.format(moneyToGet);
	    txtLevelUp2.setText("You got " + str + "$");
	    txtLevelUp.setAnimating_fadeIn();
	    txtLevelUp2.setAnimating_fadeIn();
	    btnOk.setAnimating_fadeIn(0.35f, 0);
		isAnimating = true;
		
	}		
	
	public void setAnimation_fadeOut(){
		
		alpha2 = 0.6f;
		// The negative rate takes the dim from 0.6 down to 0 in half a second. alphaToAdd2 stays
		// positive because update tracks the absolute change.
		deltaAlpha2 = (0 - 0.6f)/.5f;
	    alphaAdded2 = 0.0f;
		alphaToAdd2 = 0.6f;
	    alphaToGetTo2 = 0.0f;
		
	    txtLevelUp.setDuration(0.5f);
	    txtLevelUp2.setDuration(0.5f);
	    txtLevelUp.setAnimating_fadeOut();
	    txtLevelUp2.setAnimating_fadeOut();
	    btnOk.setAnimating_fadeOut(0.5f, 0);
	    isAnimating = true;
		
	}
	
	public void onTouchDown(float fingerX, float fingerY){
		if(btnOk.onTouch(fingerX, fingerY))
			btnOk.setPressed(true);
	}
	
	public void onTouchUp(float fingerX, float fingerY){
		// The dialog exits only when both the press and the release land on the button. A release
		// elsewhere just clears the pressed state.
		if(btnOk.isPressed()){
			if(btnOk.onTouch(fingerX, fingerY))
				shouldExitDialog = true;
			btnOk.setPressed(false);
		}
	}
	
	public void update(float delta){
		
		if(isAnimating){
			alpha2 += deltaAlpha2 * delta;
			// Progress is counted as an absolute amount, so one check ends both fade directions.
			// The alpha is then snapped to its final value, which removes any overshoot from the
			// last frame.
			alphaAdded2 += Math.abs(deltaAlpha2 * delta);
			if(alphaAdded2 >= alphaToAdd2){
				alpha2 = alphaToGetTo2;
				isAnimating = false;
			}
		}

		txtLevelUp.update(delta);
		txtLevelUp2.update(delta);
		btnOk.update(delta);
	}
	
	public void draw(SpriteBatch batch){
		// draw the semi-transparent background
		// black
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
		batch.draw(assets.img_black, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);

		txtLevelUp.draw(batch);
		txtLevelUp2.draw(batch);
		btnOk.draw(batch);
	}
	
	public boolean shouldExitDialog(){
		return shouldExitDialog;
	}
	public void setShouldExitDialog(boolean shouldExit){
		shouldExitDialog = shouldExit;
	}
	
	public int getMoneyToGet(){
		return moneyToGet;
	}
}
