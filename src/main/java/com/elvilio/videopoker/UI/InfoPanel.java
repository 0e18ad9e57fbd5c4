/*
 * Draws the pay table: a background image, two columns of four rows that name each winning hand
 * with its payout multiplier, and a jackpot label above the jackpot amount. The constructor
 * computes all layout once from the panel position and the virtual game width, and draw renders
 * the pieces in a fixed order. The jackpot amount exists only as the text of its mini panel,
 * written by increaseJackPot and read back by getJackPot.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class InfoPanel {
	private CustomAssetManager 	assets			;
	private Vector2 			position		;
	private float				width,height	;
	private SimpleImage 		imgInfo			;
	private SimpleImage 		imgTxtJackPot   ;
	private DecimalFormat  		df				;
	/**
	 * Index 0 is the top row and index 3 the bottom; panels1 is the right column and panels2 the
	 * left.
	 */
	private InfoMiniPanel[] 	panels1 = new InfoMiniPanel[4];
	private InfoMiniPanel[] 	panels2 = new InfoMiniPanel[4];
	private InfoMiniPanel 		jackPotPanel	;
	
	public InfoPanel(CustomAssetManager assets,float x,float y,float width,float height)
	{
		this.assets		= assets;
		this.position	= new Vector2(x,y);
		this.width		= width;
		this.height		= height;
		imgInfo			= new SimpleImage(assets.img_info,x,y,width,height);
		
		float mX;
		float mY;
		float mWidth	= assets.V_GAMEWIDTH * 0.20f;
		// Each row is 25 units tall, so the four rows fill the bottom 100 units of the panel.
		float mHeight	= 25;
		
		// The right column is right-aligned with a margin of 1% of the game width; rows stack
		// upward from the panel bottom, so index 0 sits at y plus 75.
		mX     = getX() + getWidth() - mWidth - (assets.V_GAMEWIDTH * 0.01f);
		mY     = getY() + 3.0f * mHeight;
		panels1[0] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels1[0].setText("Straight");
		panels1[0].setTextMultiplier("x4");
		mY     = getY() + 2.0f * mHeight;
		panels1[1] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels1[1].setText("Three of a kind");
		panels1[1].setTextMultiplier("x3");
		mY     = getY() + 1.0f * mHeight;
		panels1[2] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels1[2].setText("Two Pairs");
		panels1[2].setTextMultiplier("x2");
		mY     = getY() + 0.0f * mHeight;
		panels1[3] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels1[3].setText("One Pair");
		panels1[3].setTextMultiplier("x1");
		
		// The left column ends 1% of the game width to the left of the right column.
		mX     = panels1[0].getX() - mWidth - (assets.V_GAMEWIDTH * 0.01f);
		mY     = getY() + 3.0f * mHeight;
		panels2[0] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels2[0].setText("Straight Flush");
		panels2[0].setTextMultiplier("x50");
		mY     = getY() + 2.0f * mHeight;
		panels2[1] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels2[1].setText("Four of a kind");
		panels2[1].setTextMultiplier("x25");
		mY     = getY() + 1.0f * mHeight;
		panels2[2] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels2[2].setText("Full House");
		panels2[2].setTextMultiplier("x7");
		mY     = getY() + 0.0f * mHeight;
		panels2[3] = new InfoMiniPanel(mX,mY,mWidth,mHeight);
		panels2[3].setText("Flush");
		panels2[3].setTextMultiplier("x5");
		
		// Centres an element 18% of the game width wide in the gap between the panel's left edge
		// and the left column; if that gap is 300 units and the element is 200 wide, it starts 50
		// units in.
		mX				 = getX() + 
						  (
						   (panels2[3].getX() - getX() - (assets.V_GAMEWIDTH * 0.18f))
						   * 0.5f
						  );
		// The label sits at y plus 50 and the amount at y plus 10, both 35 units tall, so they
		// stack without overlapping.
		mY				 = getY() + 50;
		imgTxtJackPot    = new SimpleImage(assets.img_txtInfoJackPot,mX,mY,assets.V_GAMEWIDTH * 0.18f,35);
		mWidth			 = assets.V_GAMEWIDTH * 0.18f;
		mHeight			 = 35;
		mX     = getX() + 
				 (
				  (panels2[3].getX() - getX() - mWidth) 
				  * 0.5f
				 );
		mY     = getY() + 10;
		jackPotPanel = new InfoMiniPanel(mX,mY,mWidth,mHeight,true);
		// Shown until increaseJackPot first writes an amount; getJackPot reads it as 1293948.
		jackPotPanel.setText("1.293.948");
		
		df = new DecimalFormat();
		df.applyPattern("#,###,###");
	}
	public void draw(SpriteBatch batch)
	{
		imgInfo.draw(batch);
		panels1[0].draw(batch);
		panels1[1].draw(batch);
		panels1[2].draw(batch);
		panels1[3].draw(batch);
		panels2[0].draw(batch);
		panels2[1].draw(batch);
		panels2[2].draw(batch);
		panels2[3].draw(batch);
		imgTxtJackPot.draw(batch);
		jackPotPanel.draw(batch);
	}
	public float getX() { return position.x; }
	public float getY() { return position.y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	/**
	 * Replaces the shown amount rather than adding to it, so the caller passes the new total;
	 * 1500000 shows as 1,500,000 in an English locale.
	 */
	public void  increaseJackPot(int val)
	{
		String moneyText = df.format(val);
		jackPotPanel.setText(moneyText);
	}
	public int getJackPot()
	{
		// the shown text carries grouping separators, which parseInt rejects
		return Integer.parseInt(jackPotPanel.getText().replaceAll("[^0-9-]", ""));
	}
	/**
	 * An inner class, not static, so it reads the outer panel's assets for its fonts and
	 * background.
	 */
	class InfoMiniPanel
	{
		public Vector2 position;
		public float   width,height;
		public CenteredText txtStr,txtMultiplier;
		public InfoMiniPanel(float x,float y,float width,float height)
		{
			position		= new Vector2(x,y);
			this.width		= width;
			this.height		= height;
			// The hand name takes the left 75% of the width, left-aligned and inset by 5% of the
			// width.
			txtStr			= new CenteredText(x,y,width * 0.75f,height,assets.fntInfoPanel,assets);
			txtStr.setDoNotCenterX();
			txtStr.setOffsetX(width * 0.05f);
			// The multiplier starts where the name's reported width ends and fills the remaining
			// 25%.
			txtMultiplier   = new CenteredText(txtStr.getWidth() + x,y,width * 0.25f,height,assets.fntInfoPanelMultiplier,assets);
			txtMultiplier.setDoNotCenterX();
			txtMultiplier.setOffsetX(width * 0.05f);
		}
		public InfoMiniPanel(float x,float y,float width,float height,boolean isJackPotPanel)
		{
			position		= new Vector2(x,y);
			this.width		= width;
			this.height		= height;
			// This jackpot form has one centred text across the full width and leaves
			// txtMultiplier null; draw skips it, and calling setTextMultiplier on this form throws
			// NullPointerException.
			txtStr			= new CenteredText(x,y,width,height,assets.fntInfoPanelJackPot,assets);
		}
		public void draw(SpriteBatch batch)
		{
			// Each mini panel draws its own background tile under its texts.
			batch.draw(assets.img_infoBack,getX(),getY(),getWidth(),getHeight());
			txtStr.draw(batch);
			if(txtMultiplier != null)
				txtMultiplier.draw(batch);
		}
		public void setText(String text)
		{
			txtStr.setText(text);
		}
		public void setTextMultiplier(String multiplier)
		{
			txtMultiplier.setText(multiplier);
		}
		public float getX() { return position.x; }
		public float getY() { return position.y; }
		public float getWidth() { return width; }
		public float getHeight() { return height; }
		public String getText() { return txtStr.getText(); }
	}
}
