/*
 * Renders each frame of the video poker game with libGDX, using state held in GameWorld. The
 * constructor builds a y-up orthographic camera and one SpriteBatch. It also caches references to
 * GameWorld's five card-index lists and its AnimationCard array. render clears the screen, opens
 * the batch, picks which screen to draw from the current game state, lays any fade rectangle on
 * top, and closes the batch. Every private draw method assumes it runs between that begin and end.
 * Card drawing changes only the batch alpha and puts it back to 1 after each card, so panels and
 * buttons drawn later stay opaque.
 */
package com.elvilio.videopoker.GameWorld_And_Renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elvilio.videopoker.GameObjects.AnimationCard;
import com.elvilio.videopoker.Helper.CustomAssetManager;

import java.util.ArrayList;

/**
 * Draws one frame from GameWorld's state. It owns the camera and SpriteBatch and reads everything
 * else from GameWorld each frame. World space is y-up, V_GAMEWIDTH wide and V_GAMEHEIGHT (400)
 * high, so every "V_GAMEHEIGHT - h" below anchors something to the top edge.
 */
public class GameRenderer {
	
/**
 * Source of everything drawn here: game state, panels, buttons, overlays, tween values and card
 * data. All of it is read fresh each frame, except the lists and the array cached in the
 * constructor.
 */
private GameWorld gameWorld;
	
	private CustomAssetManager assets;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	
	/**
	 * Lists of indices into animationCards, one list per stack. Each value must be a valid index
	 * into that array, or that stack's draw loop throws. These are the list objects the getters
	 * returned at construction. Changes to their contents show up here, but a list that GameWorld
	 * later swaps in would not.
	 */
	private ArrayList<Integer> Stack1;
	private ArrayList<Integer> Stack2;
	private ArrayList<Integer> Stack3;
	private ArrayList<Integer> Stack4;
	private ArrayList<Integer> Stack5;
	
	/**
	 * Same array reference that GameWorld returned. Each entry supplies the position, size,
	 * rotation, alpha and the flip, move, reveal and hold flags read in the stack loops.
	 */
	private AnimationCard[] animationCards;

	
	/**
	 * Reads gameWorld.assets, the stack lists and the card array immediately. GameWorld must
	 * already hold them, or the camera setup and the cached references fail or stay stale.
	 */
	public GameRenderer( GameWorld gameWorld){
		this.gameWorld = gameWorld;
		this.assets = gameWorld.assets;
		
		camera = new OrthographicCamera();
	
		// With yDown false, y = 0 is the bottom edge. Every full-screen and top-panel draw below
		// uses the same V_GAMEHEIGHT.
		camera.setToOrtho( false, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT );
		
		
		
		
		batch = new SpriteBatch();
		// The projection is set only here, once, from the camera as configured above. render never
		// refreshes it.
		batch.setProjectionMatrix( camera.combined );
		
		// Caching the references here means render does not call these getters on each frame.
		Stack1 = gameWorld.getStack1( );
		Stack2 = gameWorld.getStack2( );
		Stack3 = gameWorld.getStack3( );
		Stack4 = gameWorld.getStack4( );
		Stack5 = gameWorld.getStack5( );
		
		animationCards = gameWorld.getAnimationCards( );

	}
	
	
	/**
	 * delta is not read. The frame depends only on GameWorld's current state and tween fields.
	 */
	public void render( float delta ){
		
		// Only the colour buffer is cleared. The current GL clear colour fills the screen before
		// anything is drawn.
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

		// Every draw below, including the fade, goes through this single begin/end pair. The
		// helper methods must not call begin or end themselves, since SpriteBatch rejects a second
		// begin before end.
		batch.begin();
		
		
		// All these states share the table screen. The ifs below are separate rather than chained,
		// but each tests a different state, so at most one screen branch runs per frame. A state
		// tested by none of them shows only the clear colour and any fade.
		if( gameWorld.getGameState( ) == GameWorld.GameState.START_ANIMATION_1 
				|| gameWorld.getGameState( ) == GameWorld.GameState.READY 
				|| gameWorld.getGameState( ) == GameWorld.GameState.FLIP_CARDS_1
				|| gameWorld.getGameState( ) == GameWorld.GameState.WAITING_1
				|| gameWorld.getGameState( ) == GameWorld.GameState.START_ANIMATION_2
				|| gameWorld.getGameState( ) == GameWorld.GameState.FLIP_CARDS_2
				|| gameWorld.getGameState( ) == GameWorld.GameState.WAITING_2
				|| gameWorld.getGameState( ) == GameWorld.GameState.GAMEOVER 
				|| gameWorld.getGameState( ) == GameWorld.GameState.READY_2
				|| gameWorld.getGameState( ) == GameWorld.GameState.LEVEL_UP_DIALOG
				)
			drawGameScreen( );
		
		
		if( gameWorld.getGameState( ) == GameWorld.GameState.SPLASH )
			drawSplashScreen( );
		
		// The money dialog is drawn over whichever screen opened it. moneyDialogFrom 0 gives the
		// splash screen, 1 the info screen, 2 the how-to-play screen, and any other value the
		// table screen.
		if( gameWorld.getGameState( ) == GameWorld.GameState.GET_MONEY_DIALOG ){
			
			if( gameWorld.moneyDialogFrom == 0 )
				drawSplashScreen( );
			else
				if( gameWorld.moneyDialogFrom == 1 )
					drawInfoScreen( );
				else
					if( gameWorld.moneyDialogFrom == 2 )
						drawHowToPlayScreen( );
					else
						drawGameScreen( );
			// Drawn after the chosen screen so the dialog sits on top of it.
			gameWorld.getMoneyOverlay.draw( batch );
		}
		
		
		if( gameWorld.getGameState( ) == GameWorld.GameState.INFO  )
			drawInfoScreen( );

		
		
		if( gameWorld.getGameState( ) == GameWorld.GameState.HOW_TO_PLAY  )
			drawHowToPlayScreen( );

		
		
		
		
		
		
		
		// The fade quad is drawn after every screen and dialog, so it covers all of them.
		// tweenColor 1 uses the white image and 2 the black one. Any other value draws nothing,
		// even while isCustomTweening is true.
		if( gameWorld.isCustomTweening ){
			
			//white fade
			if( gameWorld.tweenColor == 1 ){
				// Only alpha changes; r, g and b keep the batch's current tint. With tweenAlpha
				// 0.5, half of the frame beneath shows through the full-screen quad.
				batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, gameWorld.tweenAlpha );
				
				batch.draw(  assets.img_white, 0, 0, assets.V_GAMEWIDTH,  assets.V_GAMEHEIGHT );
				
				// Alpha is set back to 1 rather than to its earlier value, because the batch
				// colour carries over into later draws and frames.
				batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, 1 );
			}else
				//black fade
				if( gameWorld.tweenColor == 2 ){
					batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, gameWorld.tweenAlpha );
					
					batch.draw(  assets.img_black, 0, 0, assets.V_GAMEWIDTH,  assets.V_GAMEHEIGHT );

					batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b,  1);

				}
		}
		
		
		// Flushes everything queued since begin to the screen.
		batch.end();
	}

	
	/**
	 * Draws back to front: the background, the top panel anchored to the top edge, the credit and
	 * level panels, then the how-to-play content.
	 */
	private void drawHowToPlayScreen(){
		
		//bg
		batch.draw( assets.img_background,  0,  0,  assets.V_GAMEWIDTH,  assets.V_GAMEHEIGHT );
		
		//top panel
		batch.draw( assets.img_panelTop, 0 , assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT, assets.PANEL_TOP_WIDTH, assets.PANEL_TOP_HEIGHT );
		
		
		//credit panel
		gameWorld.creditPanel.draw( batch );
		
		//level panel
		gameWorld.levelPanel.draw( batch );
		
		
		
		// Drawn last so its content lies over the panels.
		gameWorld.howToPlayScreen.draw( batch );
	}
	/**
	 * Uses the same layers as drawHowToPlayScreen, ending with the info content instead.
	 */
	private void drawInfoScreen( ){
		
		//bg
		batch.draw( assets.img_background,  0,  0,  assets.V_GAMEWIDTH,  assets.V_GAMEHEIGHT );
		
		//top panel
		batch.draw( assets.img_panelTop, 0 , assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT, assets.PANEL_TOP_WIDTH, assets.PANEL_TOP_HEIGHT );
		
		//credit panel
		gameWorld.creditPanel.draw( batch );

		//level panel
		gameWorld.levelPanel.draw( batch );

		
		
		gameWorld.infoScreen.draw( batch );
	}
	
	/**
	 * Draws the table screen back to front. The order is background, top panel, info, credit and
	 * level panels, bottom panel at y = 0, the five card stacks, buttons, the select-cards text,
	 * then the level-up, win and lose overlays. This method never skips any overlay, so hiding one
	 * has to happen inside its own draw. Their place at the end is what lets them cover the cards
	 * and buttons.
	 */
	private void drawGameScreen( ){
		
		//bg
		batch.draw( assets.img_background,  0,  0,  assets.V_GAMEWIDTH,  assets.V_GAMEHEIGHT );
		
		//top panel
		batch.draw( assets.img_panelTop, 0 , assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT, assets.PANEL_TOP_WIDTH, assets.PANEL_TOP_HEIGHT );
		

		//info panel
		gameWorld.infoPanel.draw( batch );

				
		
		//credit panel
		gameWorld.creditPanel.draw( batch );
		
		
		//level panel
		gameWorld.levelPanel.draw( batch );
		
		
		
		//draw bottom panel
		batch.draw( assets.img_panelBottom,  0,  0,  assets.PANEL_BOTTOM_WIDTH,  assets.PANEL_BOTTOM_HEIGHT );

		//draw cards
		drawCards( );
		
		//draw buttons
		drawButtons( );
		
		//draw select card text/ btns
		gameWorld.strSelectCards.draw( batch );
		
	
		//draw level up screen...
		gameWorld.levelUpOverlay.draw( batch );
		
		
		//gameover screen
		gameWorld.gameOverlay_Win.draw( batch );
		
		//gameover screen
		gameWorld.gameOverlay_Loose.draw( batch );
		
		
		

	}
	
	
	/**
	 * Draws the splash background, four fixed decorative cards, then the splash content. Each card
	 * uses the rotating overload and turns by the last argument, in degrees, about its centre. The
	 * x offsets push cards partly past the edges. The second card starts 0.35 card widths left of
	 * the right edge, the third 0.5 widths, and the fourth starts 0.65 widths left of x = 0. So,
	 * before rotation, only 35%, 50% and 35% of those cards lie on screen. With a CARDWIDTH of
	 * 100, the fourth spans x = -65 to 35.
	 */
	private void drawSplashScreen( ){
		
		//bg
		batch.draw( assets.img_backgroundSplash,  0,  0,  assets.V_GAMEWIDTH,  assets.V_GAMEHEIGHT );
	
		//first card	
		batch.draw( assets.img_Cards.get( 47 ), 0, assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - assets.CARDHEIGHT,  
				assets.CARDWIDTH *0.5f ,  assets.CARDHEIGHT*0.5f , assets.CARDWIDTH,  assets.CARDHEIGHT, 1.0f,  1.0f, 150);
	
		//second card	
		batch.draw( assets.img_Cards.get( 3 ), 
				assets.V_GAMEWIDTH - assets.CARDWIDTH*.35f, 
				assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - assets.CARDHEIGHT*1.75f,  
				assets.CARDWIDTH *0.5f ,  assets.CARDHEIGHT*0.5f , assets.CARDWIDTH,  assets.CARDHEIGHT, 1.0f,  1.0f, 40);


		//Third card	
				batch.draw( assets.img_Cards.get( 28 ), 
						assets.V_GAMEWIDTH - assets.CARDWIDTH*.5f, 
						assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - assets.CARDHEIGHT,  
						assets.CARDWIDTH *0.5f ,  assets.CARDHEIGHT*0.5f , assets.CARDWIDTH,  assets.CARDHEIGHT, 1.0f,  1.0f, 10);
		
		
		//Fourth card	
		batch.draw( assets.img_Cards.get( 48 ), 
				-assets.CARDWIDTH*.65f, 
				assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - assets.CARDHEIGHT*1.85f,  
				assets.CARDWIDTH *0.5f ,  assets.CARDHEIGHT*0.5f , assets.CARDWIDTH,  assets.CARDHEIGHT, 1.0f,  1.0f, 10);
	
		
		// Drawn after the cards so the splash content lies over them.
		gameWorld.splashScreen.draw( batch );
		
		
		
		
	}

	
	
	/**
	 * Draws the help and back buttons, the bet panel, the plus and minus buttons, then deal,
	 * all-in and draw. Where two of them overlap, the later one covers the earlier.
	 */
	private void drawButtons( ){
		
		
		gameWorld.btnHelp.draw( batch );
		gameWorld.btnBackToSplash.draw( batch );
		gameWorld.betPanel.draw( batch );
		
		gameWorld.btnPlus.draw( batch );
		gameWorld.btnMinus.draw( batch );
		
		gameWorld.btnDeal.draw( batch );
		gameWorld.btnAllIn.draw( batch );
		gameWorld.btnDraw.draw( batch );
		
	}
	
	
	/**
	 * Stacks are drawn 1 to 5 in turn, so a card in a later stack covers any overlapping card from
	 * an earlier one. Within a stack, later list entries cover earlier ones.
	 */
	private void drawCards( ){
		
		

		drawStack1( );
		drawStack2( );
		drawStack3( );
		drawStack4( );
		drawStack5( );

	}
	
	
	/**
	 * Draws each card listed in Stack1 with its own alpha. The card's animation flags choose the
	 * face or back image and plain or mirrored drawing, and a hold marker follows if shown. The
	 * face image is img_Cards at the card's ID, so that ID must be a valid index into that list.
	 */
	private void drawStack1( ){
		for(int i =0; i< Stack1.size( ); i++ ){
			// Each value in Stack1 is an index into animationCards, not a card ID. The ID read
			// here selects the face texture.
			int id = animationCards[ Stack1.get( i ) ].getID( );
							
			
			
			float x = animationCards[ Stack1.get( i ) ].getX( );
			float y = animationCards[ Stack1.get( i ) ].getY( ); 
			

			// Origin at the card's centre, so rotation pivots around the middle instead of the
			// bottom-left corner.
			float orignX = animationCards[ Stack1.get( i ) ].getWidth( )*0.5f;
			float orignY = animationCards[ Stack1.get( i ) ].getHeight( )*0.5f;
			
			float width = animationCards[ Stack1.get( i ) ].getWidth( );
			float height = animationCards[ Stack1.get( i ) ].getHeight( );
			
			// Scale stays at 1; the drawn size comes only from width and height.
			float scaleX = 1.0f;
			float scaleY = 1.0f;
			
			
			float rotation = animationCards[ Stack1.get( i ) ].getRotation( );
			float alpha = animationCards[ Stack1.get( i ) ].getAlpha( );
			
			// Only alpha changes per card. It stays in force for every draw until the reset at the
			// end of this iteration, including the hold marker.
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, alpha );
			
			
			if( animationCards[ Stack1.get( i ) ].shouldAnimateMove( ) || animationCards[ Stack1.get( i ) ].shouldAnimateSizeChanged( )   ){
				
			}
			
			
			// Three cases follow. With no move and no flip started, the card is drawn statically:
			// its face if revealed, else the back. If either has started and shouldAnimateFlip is
			// true, the flip branch picks the image. Otherwise the card draws exactly as in the
			// static case.
			if( !animationCards[ Stack1.get( i ) ].isMoveAnimationStarted( ) && !animationCards[ Stack1.get( i ) ].isFlipAnimationStarted( )  ){
				if(animationCards[ Stack1.get( i ) ].isRevealed( ) )
					batch.draw( assets.img_Cards.get( id), x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
				else
					batch.draw( assets.img_BackCard, x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
			}else{

				// Once the flip is finished, the face is always drawn, whatever isRevealed says.
				// Before that, the revealed state picks a mirrored face or the back.
				if(  animationCards[ Stack1.get( i ) ].shouldAnimateFlip( )  ){

					if( animationCards[ Stack1.get( i ) ].isFlipAnimationFinished( )   ){
					  
						  // Identical to the static face draw, with the origin at half width and
						  // half height.
						  batch.draw( assets.img_Cards.get( id  ), animationCards[ Stack1.get( i ) ].getX( ),
								  animationCards[ Stack1.get( i ) ].getY( ), animationCards[ Stack1.get( i ) ].getWidth( )/2.0f ,
								  animationCards[ Stack1.get( i ) ].getHeight( )/2.0f , 
								  animationCards[ Stack1.get( i ) ].getWidth( ),animationCards[ Stack1.get( i ) ].getHeight( ),
								  1, 1, animationCards[ Stack1.get( i ) ].getRotation( ) );
					  }else{
						  // x is shifted right by the width, and both the width and origin x are
						  // negated. The quad still covers the card's span, but the texture is
						  // flipped left to right. For x = 100 and width 80, the draw starts at
						  // 180 with width -80, covering 100 to 180. Origin -40 keeps the pivot at
						  // x = 140.
						  if( animationCards[ Stack1.get( i ) ].isRevealed( ) ){
							  //negative width draws the card mirrored
							  batch.draw( assets.img_Cards.get( id  ), animationCards[ Stack1.get( i ) ].getX( )
									  + animationCards[ Stack1.get( i ) ].getWidth( ), animationCards[ Stack1.get( i ) ].getY( ),
									  -animationCards[ Stack1.get( i ) ].getWidth( ) /2.0f ,
									  animationCards[ Stack1.get( i ) ].getHeight( )/2.0f , 
									  -animationCards[ Stack1.get( i ) ].getWidth( ),animationCards[ Stack1.get( i ) ].getHeight( ),
									  1, 1, animationCards[ Stack1.get( i ) ].getRotation( ) );
						  }else{

							  // The back uses the simple overload here: full width at the card's
							  // position, with no origin and no rotation. The card's rotation is
							  // not applied in this one case.
							  batch.draw( assets.img_BackCard, animationCards[ Stack1.get( i ) ].getX( ), animationCards[ Stack1.get( i ) ].getY( ),animationCards[ Stack1.get( i ) ].getWidth( ),animationCards[ Stack1.get( i ) ].getHeight( ));
						  }
					  }
					  
					  
				}else{
					
					// A started move without a flip, or a started flip while shouldAnimateFlip is
					// false, takes this path. It looks the same as the static draw.
					if(animationCards[ Stack1.get( i ) ].isRevealed( ) )
						batch.draw( assets.img_Cards.get( id), x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
					else
						batch.draw( assets.img_BackCard, x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
				}
				
			}
			
		
			
			// The hold image is left-aligned with the card and centred vertically at a fixed
			// HOLD_HEIGHT of 60. For example, a card 120 high at y = 50 gets the marker at y = 80. It
			// uses x and y read at the top of the loop.
			if(  animationCards[ Stack1.get( i ) ].isHoldShown( ) ){
				//draw hold image
				batch.draw( assets.img_hold, x, y + (height - assets.HOLD_HEIGHT )*.5f, assets.HOLD_WIDTH, assets.HOLD_HEIGHT );
				
				
			}
			
			// Restores full alpha so the next card, and everything drawn after the stacks, starts
			// opaque.
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b,  1);

		}
		
	}
	
	
	/**
	 * Follows the same steps as drawStack1 for Stack2's cards, with one difference. While a flip
	 * is unfinished and the card is not revealed, the back is drawn mirrored and rotated the same
	 * way as the face, not with the plain overload.
	 */
	private void drawStack2( ){
		
		for(int i =0; i< Stack2.size( ); i++ ){
			int id = animationCards[ Stack2.get( i ) ].getID( );
			
			
			float x = animationCards[ Stack2.get( i ) ].getX( );
			float y = animationCards[ Stack2.get( i ) ].getY( ); 
			

			float orignX = animationCards[ Stack2.get( i ) ].getWidth( )*0.5f;
			float orignY = animationCards[ Stack2.get( i ) ].getHeight( )*0.5f;
			
			float width = animationCards[ Stack2.get( i ) ].getWidth( );
			float height = animationCards[ Stack2.get( i ) ].getHeight( );
			
			float scaleX = 1.0f;
			float scaleY = 1.0f;
			
			
			float rotation = animationCards[ Stack2.get( i ) ].getRotation( );
			float alpha = animationCards[ Stack2.get( i ) ].getAlpha( );

			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, alpha );
			

			
			if( animationCards[ Stack2.get( i ) ].shouldAnimateMove( ) || animationCards[ Stack2.get( i ) ].shouldAnimateSizeChanged( )   ){
				
			}
			
			
			if( !animationCards[ Stack2.get( i ) ].isMoveAnimationStarted( ) && !animationCards[ Stack2.get( i ) ].isFlipAnimationStarted( )  ){
				if(animationCards[ Stack2.get( i ) ].isRevealed( ) )
					batch.draw( assets.img_Cards.get( id), x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

				else
					batch.draw( assets.img_BackCard, x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

			}else{
				  
			
				 
				  if(  animationCards[ Stack2.get( i ) ].shouldAnimateFlip( )  ){

					  
					  // Once finished, the face is drawn unmirrored. Before then, both face and
					  // back use the mirrored draw worked through in drawStack1.
					  if( animationCards[ Stack2.get( i ) ].isFlipAnimationFinished( )   ){
						  
						  batch.draw( assets.img_Cards.get( id  ), animationCards[ Stack2.get( i ) ].getX( ),
								  animationCards[ Stack2.get( i ) ].getY( ), animationCards[ Stack2.get( i ) ].getWidth( )/2.0f ,
								  animationCards[ Stack2.get( i ) ].getHeight( )/2.0f , 
								  animationCards[ Stack2.get( i ) ].getWidth( ),animationCards[ Stack2.get( i ) ].getHeight( ),
								  1, 1, animationCards[ Stack2.get( i ) ].getRotation( )
								  );
					  }else{
						  //negative width draws the card mirrored
						  if( animationCards[ Stack2.get( i ) ].isRevealed( ) )
							  batch.draw( assets.img_Cards.get( id  ), 
									  animationCards[ Stack2.get( i ) ].getX( ) + animationCards[ Stack2.get( i ) ].getWidth( ), 
									  animationCards[ Stack2.get( i ) ].getY( ),
									  -animationCards[ Stack2.get( i ) ].getWidth( ) /2.0f ,
									  animationCards[ Stack2.get( i ) ].getHeight( )/2.0f , 
									  -animationCards[ Stack2.get( i ) ].getWidth( ),animationCards[ Stack2.get( i ) ].getHeight( ),
									  1, 1, animationCards[ Stack2.get( i ) ].getRotation( )
									  );
						  else
							  batch.draw( assets.img_BackCard,
								  animationCards[ Stack2.get( i ) ].getX( ) + animationCards[ Stack2.get( i ) ].getWidth( ), 
								    animationCards[ Stack2.get( i ) ].getY( ),
									  -animationCards[ Stack2.get( i ) ].getWidth( ) /2.0f ,
									  animationCards[ Stack2.get( i ) ].getHeight( )/2.0f , 
									  -animationCards[ Stack2.get( i ) ].getWidth( ),animationCards[ Stack2.get( i ) ].getHeight( ),
									  1, 1, animationCards[ Stack2.get( i ) ].getRotation( ) );
					  }
					  
					  
				}else{
					if(animationCards[ Stack2.get( i ) ].isRevealed( ) )
						batch.draw( assets.img_Cards.get( id), x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
					else
						batch.draw( assets.img_BackCard, x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

				}
			}
			
		
			// The marker uses the x, y and height read at the top of the loop and is drawn without
			// rotation. On a rotated card it stays axis-aligned.
			if(  animationCards[ Stack2.get( i ) ].isHoldShown( ) ){
				//draw hold image
				batch.draw( assets.img_hold, x, y + (height - assets.HOLD_HEIGHT )*.5f, assets.HOLD_WIDTH, assets.HOLD_HEIGHT );
			
			}
			
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b,  1);

		}
	}
	
	
	/**
	 * Follows the same steps as drawStack2 for Stack3's cards, including the mirrored back during
	 * an unfinished flip.
	 */
	private void drawStack3( ){
		
		for(int i =0; i< Stack3.size( ); i++ ){
			int id = animationCards[ Stack3.get( i ) ].getID( );
			
			
			float x = animationCards[ Stack3.get( i ) ].getX( );
			float y = animationCards[ Stack3.get( i ) ].getY( ); 
			

			float orignX = animationCards[ Stack3.get( i ) ].getWidth( )*0.5f;
			float orignY = animationCards[ Stack3.get( i ) ].getHeight( )*0.5f;
			
			float width = animationCards[ Stack3.get( i ) ].getWidth( );
			float height = animationCards[ Stack3.get( i ) ].getHeight( );
			
			float scaleX = 1.0f;
			float scaleY = 1.0f;
			
			
			float rotation = animationCards[ Stack3.get( i ) ].getRotation( );
			float alpha = animationCards[ Stack3.get( i ) ].getAlpha( );
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, alpha );

			

			
			if( animationCards[ Stack3.get( i ) ].shouldAnimateMove( ) || animationCards[ Stack3.get( i ) ].shouldAnimateSizeChanged( )   ){
				
			}
			
			
			if( !animationCards[ Stack3.get( i ) ].isMoveAnimationStarted( ) && !animationCards[ Stack3.get( i ) ].isFlipAnimationStarted( )  ){
				if(animationCards[ Stack3.get( i ) ].isRevealed( ) )
					batch.draw( assets.img_Cards.get( id), x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

				else
					batch.draw( assets.img_BackCard, x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

			}else{
				  
			
				 
				  if(  animationCards[ Stack3.get( i ) ].shouldAnimateFlip( )  ){

					  if( animationCards[ Stack3.get( i ) ].isFlipAnimationFinished( )   ){
						  
						  batch.draw( assets.img_Cards.get( id  ), animationCards[ Stack3.get( i ) ].getX( ),
								  animationCards[ Stack3.get( i ) ].getY( ), animationCards[ Stack3.get( i ) ].getWidth( )/2.0f ,
								  animationCards[ Stack3.get( i ) ].getHeight( )/2.0f , 
								  animationCards[ Stack3.get( i ) ].getWidth( ),animationCards[ Stack3.get( i ) ].getHeight( ),
								  1, 1, animationCards[ Stack3.get( i ) ].getRotation( )
								  );
					  }else{
						  //negative width draws the card mirrored
						  if( animationCards[ Stack3.get( i ) ].isRevealed( ) )
							  batch.draw( assets.img_Cards.get( id  ), 
									  animationCards[ Stack3.get( i ) ].getX( ) + animationCards[ Stack3.get( i ) ].getWidth( ),
									  animationCards[ Stack3.get( i ) ].getY( ),
									  -animationCards[ Stack3.get( i ) ].getWidth( ) /2.0f ,
									  animationCards[ Stack3.get( i ) ].getHeight( )/2.0f , 
									  -animationCards[ Stack3.get( i ) ].getWidth( ),animationCards[ Stack3.get( i ) ].getHeight( ),
									  1, 1, animationCards[ Stack3.get( i ) ].getRotation( )
									  );
						  else
							  batch.draw( assets.img_BackCard,
									  animationCards[ Stack3.get( i ) ].getX( ) + animationCards[ Stack3.get( i ) ].getWidth( ),
									  animationCards[ Stack3.get( i ) ].getY( ),
									  -animationCards[ Stack3.get( i ) ].getWidth( ) /2.0f ,
									  animationCards[ Stack3.get( i ) ].getHeight( )/2.0f , 
									  -animationCards[ Stack3.get( i ) ].getWidth( ),animationCards[ Stack3.get( i ) ].getHeight( ),
									  1, 1, animationCards[ Stack3.get( i ) ].getRotation( )
									  );

					  }
					  
				}else{
					if(animationCards[ Stack3.get( i ) ].isRevealed( ) )
						batch.draw( assets.img_Cards.get( id), x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
					else
						batch.draw( assets.img_BackCard, x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

				}
			}
			
		
			// Drawn before the alpha reset, so the marker fades together with its card.
			if(  animationCards[ Stack3.get( i ) ].isHoldShown( ) ){
				//draw hold image
				batch.draw( assets.img_hold, x, y + (height - assets.HOLD_HEIGHT )*.5f, assets.HOLD_WIDTH, assets.HOLD_HEIGHT );
			
			}
			
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b,  1);

		}
	
	}
	
	
	
	/**
	 * Follows the same steps as drawStack2 for Stack4's cards.
	 */
	private void drawStack4( ){
		
		for(int i =0; i< Stack4.size( ); i++ ){
			int id = animationCards[ Stack4.get( i ) ].getID( );
			
			
			float x = animationCards[ Stack4.get( i ) ].getX( );
			float y = animationCards[ Stack4.get( i ) ].getY( ); 
			

			float orignX = animationCards[ Stack4.get( i ) ].getWidth( )*0.5f;
			float orignY = animationCards[ Stack4.get( i ) ].getHeight( )*0.5f;
			
			float width = animationCards[ Stack4.get( i ) ].getWidth( );
			float height = animationCards[ Stack4.get( i ) ].getHeight( );
			
			float scaleX = 1.0f;
			float scaleY = 1.0f;
			
			
			float rotation = animationCards[ Stack4.get( i ) ].getRotation( );
			float alpha = animationCards[ Stack4.get( i ) ].getAlpha( );
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, alpha );

			

			
			if( animationCards[ Stack4.get( i ) ].shouldAnimateMove( ) || animationCards[ Stack4.get( i ) ].shouldAnimateSizeChanged( )   ){
				
			}
			
			
			if( !animationCards[ Stack4.get( i ) ].isMoveAnimationStarted( ) && !animationCards[ Stack4.get( i ) ].isFlipAnimationStarted( )  ){
				if(animationCards[ Stack4.get( i ) ].isRevealed( ) )
					batch.draw( assets.img_Cards.get( id), x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

				else
					batch.draw( assets.img_BackCard, x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

			}else{
				  
			
				 
				  if(  animationCards[ Stack4.get( i ) ].shouldAnimateFlip( )  ){

					  
					  if( animationCards[ Stack4.get( i ) ].isFlipAnimationFinished( )   ){
						 
						  
						  
						  
						  batch.draw( assets.img_Cards.get( id  ), animationCards[ Stack4.get( i ) ].getX( ),
								  animationCards[ Stack4.get( i ) ].getY( ), animationCards[ Stack4.get( i ) ].getWidth( )/2.0f ,
								  animationCards[ Stack4.get( i ) ].getHeight( )/2.0f , 
								  animationCards[ Stack4.get( i ) ].getWidth( ),animationCards[ Stack4.get( i ) ].getHeight( ),
								  1, 1, animationCards[ Stack4.get( i ) ].getRotation( )
								  );
					  }else{
						  //negative width draws the card mirrored
						  if( animationCards[ Stack4.get( i ) ].isRevealed( ) )
							  batch.draw( assets.img_Cards.get( id  ), 
									  animationCards[ Stack4.get( i ) ].getX( ) + animationCards[ Stack4.get( i ) ].getWidth( ),
									  animationCards[ Stack4.get( i ) ].getY( ),
									  -animationCards[ Stack4.get( i ) ].getWidth( ) /2.0f ,
									  animationCards[ Stack4.get( i ) ].getHeight( )/2.0f , 
									  -animationCards[ Stack4.get( i ) ].getWidth( ),animationCards[ Stack4.get( i ) ].getHeight( ),
									  1, 1, animationCards[ Stack4.get( i ) ].getRotation( )
									  );
						  else
							  batch.draw( assets.img_BackCard,
										  animationCards[ Stack4.get( i ) ].getX( ) + animationCards[ Stack4.get( i ) ].getWidth( ),
										  animationCards[ Stack4.get( i ) ].getY( ),
										  -animationCards[ Stack4.get( i ) ].getWidth( ) /2.0f ,
										  animationCards[ Stack4.get( i ) ].getHeight( )/2.0f , 
										  -animationCards[ Stack4.get( i ) ].getWidth( ),animationCards[ Stack4.get( i ) ].getHeight( ),
										  1, 1, animationCards[ Stack4.get( i ) ].getRotation( )
										  );

					  }
					  
					  
				}else{
					if(animationCards[ Stack4.get( i ) ].isRevealed( ) )
						batch.draw( assets.img_Cards.get( id), x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
					else
						batch.draw( assets.img_BackCard, x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

				}
			}
			
		
			if(  animationCards[ Stack4.get( i ) ].isHoldShown( ) ){
				//draw hold image
				batch.draw( assets.img_hold, x, y + (height - assets.HOLD_HEIGHT )*.5f, assets.HOLD_WIDTH, assets.HOLD_HEIGHT );
			
			}
			
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b,  1);

		}
	
	}
	
	/**
	 * Follows the same steps as drawStack2 for Stack5's cards. It is the last stack drawn, so its
	 * cards cover any that overlap from the other four.
	 */
	private void drawStack5( ){
		
		for(int i =0; i< Stack5.size( ); i++ ){
			int id = animationCards[ Stack5.get( i ) ].getID( );
			
			
			float x = animationCards[ Stack5.get( i ) ].getX( );
			float y = animationCards[ Stack5.get( i ) ].getY( ); 
			

			float orignX = animationCards[ Stack5.get( i ) ].getWidth( )*0.5f;
			float orignY = animationCards[ Stack5.get( i ) ].getHeight( )*0.5f;
			
			float width = animationCards[ Stack5.get( i ) ].getWidth( );
			float height = animationCards[ Stack5.get( i ) ].getHeight( );
			
			float scaleX = 1.0f;
			float scaleY = 1.0f;
			
			
			float rotation = animationCards[ Stack5.get( i ) ].getRotation( );
			float alpha = animationCards[ Stack5.get( i ) ].getAlpha( );
			
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b, alpha );
			
			
			if( animationCards[ Stack5.get( i ) ].shouldAnimateMove( ) || animationCards[ Stack5.get( i ) ].shouldAnimateSizeChanged( )   ){
				
			}
			
			
			if( !animationCards[ Stack5.get( i ) ].isMoveAnimationStarted( ) && !animationCards[ Stack5.get( i ) ].isFlipAnimationStarted( )  ){
				if(animationCards[ Stack5.get( i ) ].isRevealed( ) )
					batch.draw( assets.img_Cards.get( id), x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
				else
					batch.draw( assets.img_BackCard, x, y,
							orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
			}else{

				if(  animationCards[ Stack5.get( i ) ].shouldAnimateFlip( )  ){

					if( animationCards[ Stack5.get( i ) ].isFlipAnimationFinished( )   ){
					  
						  batch.draw( assets.img_Cards.get( id  ), animationCards[ Stack5.get( i ) ].getX( ),
								  animationCards[ Stack5.get( i ) ].getY( ), animationCards[ Stack5.get( i ) ].getWidth( )/2.0f ,
								  animationCards[ Stack5.get( i ) ].getHeight( )/2.0f , 
								  animationCards[ Stack5.get( i ) ].getWidth( ),animationCards[ Stack5.get( i ) ].getHeight( ),
								  1, 1, animationCards[ Stack5.get( i ) ].getRotation( )
								  );
					  }else{
						  //negative width draws the card mirrored
						  if( animationCards[ Stack5.get( i ) ].isRevealed( ) )
								  batch.draw( assets.img_Cards.get( id  ), 
										  animationCards[ Stack5.get( i ) ].getX( ) + animationCards[ Stack5.get( i ) ].getWidth( ),
										  animationCards[ Stack5.get( i ) ].getY( ),
										  -animationCards[ Stack5.get( i ) ].getWidth( ) /2.0f ,
										  animationCards[ Stack5.get( i ) ].getHeight( )/2.0f , 
										  -animationCards[ Stack5.get( i ) ].getWidth( ),animationCards[ Stack5.get( i ) ].getHeight( ),
										  1, 1, animationCards[ Stack5.get( i ) ].getRotation( )
										  );
						  else
							  batch.draw( assets.img_BackCard,
										  animationCards[ Stack5.get( i ) ].getX( ) + animationCards[ Stack5.get( i ) ].getWidth( ),
										  animationCards[ Stack5.get( i ) ].getY( ),
										  -animationCards[ Stack5.get( i ) ].getWidth( ) /2.0f ,
										  animationCards[ Stack5.get( i ) ].getHeight( )/2.0f , 
										  -animationCards[ Stack5.get( i ) ].getWidth( ),animationCards[ Stack5.get( i ) ].getHeight( ),
										  1, 1, animationCards[ Stack5.get( i ) ].getRotation( )
										  );
					  }
					  
				}else{
					if(animationCards[ Stack5.get( i ) ].isRevealed( ) )
						batch.draw( assets.img_Cards.get( id), x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);
					else
						batch.draw( assets.img_BackCard, x, y,
								orignX ,  orignY , width,  height, scaleX,  scaleY, rotation);

				}
			}
			
		
			if(  animationCards[ Stack5.get( i ) ].isHoldShown( ) ){
				//draw hold image
				batch.draw( assets.img_hold, x, y + (height - assets.HOLD_HEIGHT )*.5f, assets.HOLD_WIDTH, assets.HOLD_HEIGHT );
			
			}
			
			
			// Resets alpha to 1 before the buttons and overlays that drawGameScreen draws next.
			batch.setColor( batch.getColor( ).r, batch.getColor( ).g, batch.getColor( ).b,  1);

		}
	}
	
	
	/**
	 * Returns the camera built in the constructor. render never copies the camera into the batch
	 * again, so later camera changes do not reach the batch by themselves.
	 */
	public OrthographicCamera getCamera( ){
		return camera;
	}

}
