/*
 * Fades a full-screen overlay in and out. The overlay has three layers: a black dimming layer, a
 * texture stretched over the whole view, and a centred text image run by a FadeInImage. A call to
 * setAnimation_fadeIn or setAnimating_fadeOut loads the alpha targets and rates and starts the
 * animation. update must then run each frame to move alpha and alpha2 once the delay has passed,
 * and draw renders the layers only while isShowing is true. A finished fade-out hides the overlay.
 */
package com.elvilio.videopoker.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

public class GameOverlay {
	/**
	 * alpha drives the texture layer from 0 to 1, and alpha2 drives the black dimming layer from 0
	 * to 0.4.
	 */
	private  float			    alpha,alpha2	    ;
	private  boolean			isShowing		    ;
	private  boolean			isAnimating		    ;
	private  float				deltaAlpha,deltaAlpha2		;
	/**
	 * Running totals of how far each alpha has moved; the animation ends when alphaAdded reaches
	 * alphaToAdd, whatever alphaAdded2 holds.
	 */
	private  float				alphaAdded,alphaAdded2		;
	private  float				alphaToAdd,alphaToAdd2		;
	private  float				alphaToGetTo,alphaToGetTo2	;
	private  float				delay			    ;
	private  float				timer			    ;
	private  float width,height			;
	private  Vector2			position	;
	/**
	 * Tells update whether to hide the overlay when the animation ends; 0 means no animation has
	 * been started yet.
	 */
	private  int				animationType_Current 	= 0;
	private	int					animationType_FadeIn	= 1;
	private	int					animationType_FadeOut	= 2;
	private  TextureRegion		tex						;
	private  TextureRegion		txtTex					;
	private  FadeInImage		fadeInTxt				;
	private  CustomAssetManager assets					;
	
	public GameOverlay(CustomAssetManager assets,TextureRegion tex,TextureRegion txtTex,float x,float y,float width,float height)
	{
		this.assets			= assets;
		this.tex			= tex;
		this.txtTex			= txtTex;
		this.position		= new Vector2(x,y);
		this.width			= width;
		this.height			= height;
		alpha				= 0;
		alpha2				= 0;
		isShowing			= false;
		// The text image is centred on the virtual screen using the asset manager's text size, not
		// this overlay's own position and size.
		fadeInTxt			= new FadeInImage(assets,txtTex,(assets.V_GAMEWIDTH - assets.TXT_WIDTH) * 0.5f,(assets.V_GAMEHEIGHT - assets.TXT_HEIGHT) * 0.5f,assets.TXT_WIDTH,assets.TXT_HEIGHT);
	}
	public void draw(SpriteBatch batch)
	{
		if(isShowing)
		{
			
			// Only the batch alpha changes, and it is set back to 1 after each layer so later
			// draws with this batch are not faded; the black layer goes first so the texture and
			// text sit on top.
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
			batch.draw(assets.img_black,0,0,assets.V_GAMEWIDTH,assets.V_GAMEHEIGHT);
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
			
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
			batch.draw(tex,getX(),getY(),assets.V_GAMEWIDTH,assets.V_GAMEHEIGHT);
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
			
			fadeInTxt.draw(batch);
		}
	}
	public void update(float delta)
	{
		// The text image advances every frame, even when this overlay is not animating, because it
		// runs its own fade.
		fadeInTxt.update(delta);
		if(isAnimating)
		{
			timer += delta;
			// Nothing changes until the delay has passed; each start call resets timer to zero.
			if(timer >= delay)
			{
				alpha += deltaAlpha * delta;
				alphaAdded += Math.abs(deltaAlpha * delta);
				alpha2 += deltaAlpha2 * delta;
				alphaAdded2 += Math.abs(deltaAlpha2 * delta);

				// Both channels snap to their targets once the primary one is done. With duration
				// 0.5 at 60 fps, alpha gains 2 per second (about 0.033 a frame) and reaches 1
				// after about 30 frames, while alpha2 moves at 0.8 per second and covers its 0.4
				// in the same time.
				if(alphaAdded >= alphaToAdd)
				{
					alpha = alphaToGetTo;
					alpha2 = alphaToGetTo2;
					isAnimating = false;
					if(animationType_Current == animationType_FadeOut)
					{
						isShowing = false;
					}
				}
			}
		}
	}
	public void setAnimation_fadeIn(float duration,float delay)
	{
		timer 			= 0;
		this.delay 		= delay;
		alpha			= 0;
		alpha2			= 0;
		// Rates are per second, so each fade lasts duration seconds after the delay.
		deltaAlpha 		= 1f / duration;
		deltaAlpha2 	= 0.4f / duration;
		alphaAdded 		= 0;
		alphaToAdd 		= 1f;
		alphaToGetTo	= 1;
		alphaAdded2 	= 0;
		alphaToAdd2 	= 0.4f;
		alphaToGetTo2	= 0.4f;
		
		fadeInTxt.setAnimating_fadeIn(duration, delay);
		
		isShowing		= true;
		isAnimating		= true;
		animationType_Current = animationType_FadeIn;
	}
	public void setAnimating_fadeOut(float duration,float delay)
	{
		// A fade-out requested while the overlay is hidden is ignored.
		if(isShowing)
		{
			timer 			= 0;
			this.delay 		= delay;
			// Starts from the fully faded-in values, so a fade-out begun during a fade-in first
			// jumps to full opacity.
			alpha			= 1;
			alpha2			= 0.4f;
			deltaAlpha 		= (1f / duration) * -1f;
			deltaAlpha2 	= (0.4f / duration) * -1f;
			alphaAdded 		= 0;
			alphaToAdd 		= 1;
			alphaToGetTo	= 0;
			alphaAdded2 	= 0;
			alphaToAdd2 	= 0.4f;
			alphaToGetTo2	= 0;
			
			fadeInTxt.setAnimating_fadeOut(duration, delay);
			
			isAnimating		= true;
			animationType_Current = animationType_FadeOut;
		}
	}
	
	public void setX(float value) { position.x = value; }
	public void setY(float value) { position.y = value; }
	public void setWidth(float value) { width = value; }
	public void setHeight(float value) { height = value; }
	/**
	 * Replaces the image drawn by the text fader, not tex.
	 */
	public void setTexture(TextureRegion tex) { fadeInTxt.setTexture(tex); }
	
	public float getX() { return position.x; }
	public float getY() { return position.y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public boolean isAnimating() { return isAnimating; }
	
}
