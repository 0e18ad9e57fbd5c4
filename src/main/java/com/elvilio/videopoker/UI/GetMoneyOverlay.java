/*
 * Runs a dialog over a dimmed screen that offers money for watching a video, or for free. The
 * integer state decides which texts and buttons are drawn and which touches count.
 * setAnimation_fadeIn fills in the amount text and picks the video or no-video state from
 * hasVideo. onTouchDown and onTouchUp move between states and raise flags, and setStateSuccess is
 * called from outside once the reward arrives. The shouldShowVideoAd, shouldExitDialog and
 * shouldGetFreeMoney flags are only raised here; the caller polls them and clears them through the
 * setters.
 */
package com.elvilio.videopoker.UI;

import com.elvilio.videopoker.Helper.CustomAssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.text.DecimalFormat;

public class GetMoneyOverlay {
	/**
	 * Compared against the state_ fields; it starts at 0, which matches no state, so draw shows
	 * only the backdrop until setAnimation_fadeIn sets one.
	 */
	public  int			state				;
	private boolean		isAnimating			;
	private boolean		shouldShowVideoAd	;
	private boolean		shouldExitDialog	;
	private boolean		shouldGetFreeMoney	;
	private boolean		hasVideo			;
	
	/**
	 * Alpha of the black backdrop, animated between 0 and 0.6.
	 */
	private float		alpha2				;
	private float		deltaAlpha2			;
	private float		alphaAdded2			;
	private float		alphaToAdd2			;
	private float		alphaToGetTo2		;
	public FadeInText	txtGetMoney			;
	public FadeInText	txtGetMoney2		;
	public FadeInText	txtProcessing		;
	public FadeInText	txtProcessing2		;
	public FadeInText	txtNoVideo			;
	public FadeInText	txtGetFreeMoney		;
	public FadeInButton	btnOk				;
	public FadeInButton	btnCancel			;
	private CustomAssetManager assets		;
	DecimalFormat df						;
	int moneyToGet							;
	public int state_noVideo 		= -1	;
	public int state_PreVideo 		= 1		;
	public int state_Processing		= 2		;
	public int state_Succes			= 3		;
	public int state_getFreeMoney	= 4		;
	
	public GetMoneyOverlay(CustomAssetManager assets)
	{
		this.assets = assets;
		
		// Recomputed in setAnimation_fadeIn; here player level 2 gives 2000.
		moneyToGet = assets.getPlayerLevel() * 1000;
		
		txtGetMoney = new FadeInText(assets,assets.fntGetMoney,assets.V_GAMEHEIGHT - 100);
		txtGetMoney.setText("Watch a video?");
		txtGetMoney.reset();
		
		txtGetMoney2 = new FadeInText(assets,assets.fntGetMoney2,assets.V_GAMEHEIGHT - 175);
		txtGetMoney2.setText("You will get 60.000$");
		txtGetMoney2.reset();
		
		txtProcessing = new FadeInText(assets,assets.fntGetMoney,assets.V_GAMEHEIGHT - 100);
		txtProcessing.setText("Processing ...");
		txtProcessing.reset();
		
		txtProcessing2 = new FadeInText(assets,assets.fntGetMoney2,assets.V_GAMEHEIGHT - 175);
		txtProcessing2.setText("You got 60.000$!");
		txtProcessing2.reset();
		
		txtNoVideo = new FadeInText(assets,assets.fntGetMoney2,assets.V_GAMEHEIGHT - 175);
		txtNoVideo.setText("Currently no video available ...");
		txtNoVideo.reset();
		
		txtGetFreeMoney = new FadeInText(assets,assets.fntGetMoney2,assets.V_GAMEHEIGHT - 175);
		txtGetFreeMoney.setText("Get 60.000$ for free ...");
		txtGetFreeMoney.reset();
		
		// Ok is centred horizontally. Cancel centres on the Ok width, so both share a left edge,
		// and sits 1.15 Ok heights below Ok.
		btnOk = new FadeInButton(assets,assets.img_btnOk,(assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH) * 0.5f,assets.V_GAMEHEIGHT - 150 - (assets.BTN_OK_HEIGHT * 2.5f),assets.BTN_OK_WIDTH,assets.BTN_OK_HEIGHT);
		btnOk.setOnlyAnimateAlpha(true);
		
		btnCancel = new FadeInButton(assets,assets.img_btnCancel,(assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH) * 0.5f,btnOk.getY() - (assets.BTN_OK_HEIGHT * 1.15f),assets.BTN_CANCEL_WIDTH,assets.BTN_CANCEL_HEIGHT);
		btnCancel.setOnlyAnimateAlpha(true);
		
		df	= new DecimalFormat();
		// Groups thousands with the default locale's separator, so 3000 shows as 3,000 in an
		// English locale.
		df.applyPattern("#,###,###");
		
		hasVideo = false;
	}
	public void setAnimation_fadeIn()
	{
		alpha2 				= 0;
		// The backdrop gains 4 alpha per second, so reaching 0.6 takes 0.15 seconds, quicker than
		// the 0.25 second button fade.
		deltaAlpha2 		= (4f);
		alphaAdded2 		= 0;
		alphaToAdd2 		= 0.6f;
		alphaToGetTo2		= 0.6f;
		
		// Player level 3 gives 1500, doubled to 3000, which shows as "You will get 3,000$".
		moneyToGet = assets.getPlayerLevel() * 500;
		moneyToGet = moneyToGet * 2;
		
		String text = df.format(moneyToGet);
		text = "You will get " + text + "$";
		
		txtGetMoney2.setText(text);
		
		// The free offer is a tenth of that base, so level 3 gives 300; this text is built without
		// the grouping pattern.
		if(state == state_getFreeMoney)
		{
			moneyToGet = assets.getPlayerLevel() * 100;
		}
		txtGetFreeMoney.setText("Get " + moneyToGet + " $ for free ...");
		
		txtGetMoney.setAnimating_fadeIn();
		txtGetMoney2.setAnimating_fadeIn();
		txtGetFreeMoney.setAnimating_fadeIn();
		
		btnOk.setAnimating_fadeIn(0.25f, 0f);
		btnCancel.setAnimating_fadeIn(0.25f, 0f);
		
		// The offer state is chosen here from hasVideo, so setHasVideo or setHasNoVideo must be
		// called before this for the right offer to appear.
		if(hasVideo)
			state = state_PreVideo;
		else
			state = state_noVideo;
		
		isAnimating		= true;
	}
	public void setAnimation_fadeOut()
	{
		alpha2 				= 0.6f;
		deltaAlpha2 		= (-4f);
		alphaAdded2 		= 0;
		alphaToAdd2 		= 0.6f;
		alphaToGetTo2		= 0;
		
		txtGetMoney.setAnimating_fadeOut();
		txtGetMoney2.setAnimating_fadeOut();
		txtGetFreeMoney.setAnimating_fadeOut();
		
		btnOk.setAnimating_fadeOut(0.25f, 0f);
		btnCancel.setAnimating_fadeOut(0.25f, 0f);
		
		isAnimating		= true;
	}
	public void onTouchDown(float fingerX,float fingerY)
	{
		// A press only registers in states that draw the button; in Processing Ok cannot be
		// pressed, and Cancel works only in PreVideo.
		if(btnOk.onTouch(fingerX, fingerY))
		{
			if(state == state_PreVideo || state == state_Succes || state == state_noVideo || state == state_getFreeMoney)
			{
				btnOk.setPressed(true);
			}
		}
		else if(btnCancel.onTouch(fingerX, fingerY))
		{
			if(state == state_PreVideo)
			{
				btnCancel.setPressed(true);
			}
		}
	}
	public void onTouchUp(float fingerX,float fingerY)
	{
		// The action fires only if the finger lifts over the same button it went down on; pressed
		// is cleared either way, so dragging off cancels the tap.
		if(btnOk.isPressed())
		{
			if(btnOk.onTouch(fingerX, fingerY))
			{
				if(state == state_PreVideo)
				{
					// Moving to Processing at once makes a second Ok tap do nothing while the
					// caller shows the ad.
					shouldShowVideoAd = true;
					state = state_Processing;
				}
				else if(state == state_Succes)
				{
					shouldExitDialog = true;
				}
				else if(state == state_noVideo)
				{
					shouldExitDialog = true;
				}
				else if(state == state_getFreeMoney)
				{
					state = state_Processing;
					shouldGetFreeMoney = true;
				}
			}
			btnOk.setPressed(false);
		}
		if(btnCancel.isPressed())
		{
			if(btnCancel.onTouch(fingerX, fingerY))
			{
				if(state == state_PreVideo)
				{
					shouldExitDialog = true;
				}
			}
			btnCancel.setPressed(false);
		}
	}
	public void update(float delta)
	{
		if(isAnimating)
		{
			// alphaAdded2 measures how far the backdrop has faded; once it reaches 0.6, alpha2 is
			// set exactly to its target so the last frame's overshoot is dropped.
			alpha2 += deltaAlpha2 * delta;
			alphaAdded2 += Math.abs(deltaAlpha2 * delta);

			if(alphaAdded2 >= alphaToAdd2)
			{
				alpha2 = alphaToGetTo2;
				isAnimating = false;
			}
		}
		
		txtGetMoney.update(delta);
		txtGetMoney2.update(delta);
		txtGetFreeMoney.update(delta);
		btnOk.update(delta);
		btnCancel.update(delta);
	}
	public void draw(SpriteBatch batch)
	{
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
		batch.draw(assets.img_black,0,0,assets.V_GAMEWIDTH,assets.V_GAMEHEIGHT);
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
		
		// Each state draws only its own texts and buttons; the backdrop above is drawn in every
		// state, including the starting 0.
		if(state == state_PreVideo)
		{
			txtGetMoney.draw(batch);
			txtGetMoney2.draw(batch);
			btnOk.draw(batch);
			btnCancel.draw(batch);
		}
		else if(state == state_Processing)
		{
			txtProcessing.draw(batch);
		}
		else if(state == state_Succes)
		{
			txtProcessing.draw(batch);
			txtProcessing2.draw(batch);
			btnOk.draw(batch);
		}
		else if(state == state_noVideo)
		{
			txtNoVideo.draw(batch);
			btnOk.draw(batch);
		}
		else if(state == state_getFreeMoney)
		{
			txtGetFreeMoney.draw(batch);
			btnOk.draw(batch);
		}
	}
		public void setStateSuccess()
	{
		// Formats the amount from the last setAnimation_fadeIn call, so it is the free amount when
		// that call ran in state_getFreeMoney.
		txtProcessing2.setText("You got " + df.format(moneyToGet) + "$!");
		state = state_Succes;
		// libGDX Sound.play takes a volume from 0 to 1, so a NUM_SOUND_BARS of 10 plays at full
		// volume.
		assets.sfx_getCoins.play(assets.NUM_SOUND_BARS/10f);
	}
	public void setStateFreeMoney()
	{
		state = state_getFreeMoney;
	}
	public void setHasNoVideo()
	{
		hasVideo = false;
	}
	public void setHasVideo()
	{
		hasVideo = true;
	}
	public boolean shouldShowVideoAd()
	{
		return shouldShowVideoAd;
	}
	public boolean shouldExitDialog()
	{
		return shouldExitDialog;
	}
	public boolean shouldGetFreeMoney()
	{
		return shouldGetFreeMoney;
	}
	public void setShouldShowVideoAd(boolean value)
	{
		shouldShowVideoAd = value;
	}
	public void setShouldExitDialog(boolean value)
	{
		shouldExitDialog = value;
	}
	public void setShouldGetFreeMoney(boolean value)
	{
		shouldGetFreeMoney = value;
	}
	/**
	 * Returns the amount last computed, either the video reward or the free amount.
	 */
	public int getMoneyToGet()
	{
		return moneyToGet;
	}
}
