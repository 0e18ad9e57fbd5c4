/*
 * Draws a level badge and an experience bar whose filled part grows toward a target width over
 * time. set starts one fill toward a target, while setOverCap fills to a first target, drops the
 * bar to zero and then fills toward a second target. setBarWidth jumps to a width with no
 * animation. update must run every frame to move barWidth, and draw renders the panel, the filled
 * part at barWidth, then the badge with the level number on top.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

public class LevelPanel {

	private CustomAssetManager assets;
	
	private float barWidth;
	private Vector2 position;
	private float width;
	private float height;
	private float deltaBarWidth;
	
	private float barWidthToGetTo;
	private float barWidthToGetTo2;

	private float deltaBarWidth2;

	private boolean isAnimating;
	private boolean isOverCap;
	private boolean isOverCapAnimDone1;
	
	private SimpleImage imgLevelSymbol; 
	private CenteredText txtLevel;
	
	public LevelPanel(CustomAssetManager assets, float x, float y, float width, float height){
		this.assets = assets;
		
		this.position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		
		// The badge is centred on the panel's left edge, so half its width sits to the left of x,
		// and it is centred vertically within the panel height.
		imgLevelSymbol = new SimpleImage(assets.img_symbolLevel, x - assets.SYMBOL_LEVEL_WIDTH*.5f,
				((height - assets.SYMBOL_LEVEL_HEIGHT)*.5f) + y, 
				assets.SYMBOL_LEVEL_WIDTH, assets.SYMBOL_LEVEL_HEIGHT);
		
		txtLevel = new CenteredText(imgLevelSymbol.getX(), imgLevelSymbol.getY(), assets.SYMBOL_LEVEL_WIDTH, assets.SYMBOL_LEVEL_HEIGHT, assets.fntLevel, assets);
		txtLevel.setOffsetY(1.5f);
		txtLevel.setText("" + 1);
	}
	
	public void update(float delta){
		if(isAnimating){
			if(isOverCap){
				if(!isOverCapAnimDone1){
					barWidth += deltaBarWidth * delta;
					// Reaching the first target snaps the bar to zero instead of clamping, which
					// switches update to the second phase on the next frame.
					if(barWidth >= barWidthToGetTo){
						barWidth = 0;
						isOverCapAnimDone1 = true;
					}
				}
				else{
					barWidth += deltaBarWidth2 * delta;
					if(barWidth >= barWidthToGetTo2){
						barWidth = barWidthToGetTo2;
						isAnimating = false;
					}
				}
			}
			else{
				barWidth += deltaBarWidth * delta;
				if(barWidth >= barWidthToGetTo){
					barWidth = barWidthToGetTo;
					isAnimating = false;
				}
			}
		}
	}
	
	public void setBarWidth(int level, float curExp, float maxExp){
		// Immediate and not animated: curExp 30, maxExp 120 and width 200 give a bar 50 wide.
		barWidth = (curExp/maxExp) * getWidth(); 
		txtLevel.setText("" + level);
	}
	public void set(float curExp, float maxExp){
		// set barWidth to 'barWidthToGetTo' over the course of '1.5f' seconds
		barWidthToGetTo = (curExp/maxExp) * getWidth();
		// Speed is distance divided by duration, so the fill lasts the same time for any distance.
		// update only adds and checks for reaching or passing the target, so a target below the
		// current width is reached on the next update at once.
		deltaBarWidth = (Math.abs(barWidthToGetTo - barWidth) / assets.DURATION_LEVELPANEL_FILL);
		isAnimating = true;
		isOverCap = false;
	}
	public void setOverCap(float curExp, float maxExp, float curExp2, float maxExp2){
		// build up to the first target, then restart from zero towards the second
		barWidthToGetTo = (curExp/maxExp) * getWidth();
		// Each phase gets half the duration, and the second phase's speed is measured from zero
		// because the bar restarts there.
		deltaBarWidth = (Math.abs(barWidthToGetTo - barWidth) / (assets.DURATION_LEVELPANEL_FILL / 2.0f));
		barWidthToGetTo2 = (curExp2/maxExp2) * getWidth();
		deltaBarWidth2 = (Math.abs(barWidthToGetTo2 - 0) / (assets.DURATION_LEVELPANEL_FILL / 2.0f));
		
		isOverCap = true;
		// Clearing this makes update begin with the first phase, even if an earlier over-cap
		// animation was still running.
		isOverCapAnimDone1 = false;
		isAnimating = true;
	}
	
	public void setLevelText(int newLevel){
		txtLevel.setText("" + newLevel);
	}
	
	public void draw(SpriteBatch batch){
		batch.draw(assets.img_panelLevel, getX(), getY(), getWidth(), getHeight());
		batch.draw(assets.img_panelLevelBarFilled, getX(), getY(), barWidth, getHeight());
		imgLevelSymbol.draw(batch);
		txtLevel.draw(batch);
	}
	
	public float getX(){ return position.x; }
	public float getY(){ return position.y; }
	public float getWidth(){ return width; }
	public float getHeight(){ return height; }
}
