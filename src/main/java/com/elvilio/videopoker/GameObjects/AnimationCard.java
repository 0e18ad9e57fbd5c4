package com.elvilio.videopoker.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;

/**
 * Pooled card sprite state. A setup method such as moveTo, calculateSpeed_moveAndFlip, flipCard,
 * fadeIn or setChangeSizeAnimation arms one or more animations and clears isFree. update,
 * updateFlip or updateMove then advance them once per frame, with delta in seconds. Only reset and
 * the constructor set isFree back to true.
 */
public class AnimationCard {
	private CustomAssetManager assets;
	
	private int ID;
	private boolean isRevealed;
	private float rotation;
	private Vector2 position;
	private float width, height;
	
	// whether or not the card is available for animation
	private boolean isFree;
	
	// the current alpha level of the card
	private float alpha;
	
	// position card came from, position card is going to, and velocity
	private Vector2 origPosition, toPosition, velocity;
	
	// goal rotation and speed of rotation
	private float goalRotation, rotateSpeed;
	
	// tracking amount rotated and the amount that needs to rotate
	private float amountRotated, amountToRotate;
	
	// tracking the amount moved and the amount to move
	private float amountMovedX, amountMovedY, amountToMoveX, amountToMoveY;
	
	// whether or not to animate the card movement
	private boolean shouldAnimateMove;
	
	// whether or not the move animation has been started, or finished
	private boolean isMoveAnimationStarted, isMoveAnimationFinished;
	
	// the minimum velocity for x and y to go
	float minVelY, minVelX;
	
	
	// whether or not to animate the card flipping
	private boolean shouldAnimateFlip;
	
	// whether or not the card flipping animation has been started, or finished
	private boolean isFlipAnimationStarted, isFlipAnimationFinished;
	
	// the timer used to measure the animation
	private float flipStartTimer;		// the timer used to start the animation (compared with flipDelay (time card starts flipping))
	
	// whether or not to animate the card's death
	private boolean shouldAnimateDelete;
	
	// whether or not the card's death animation has been started, or finished
	private boolean isDeleteAnimationStarted, isDeleteAnimationFinished;
	
	// the timer used to measure the animation
	private float deleteStartTimer;		// the timer used to start the animation (compared with deleteDelay (time card starts falling/fading))
	
	
	// whether or not to animate the fading
	private boolean shouldAnimateFade;
	
	// whether or not the fade animation has been started, or finished
	private boolean isFadeAnimationStarted, isFadeAnimationFinished;
	
	// the delta of alpha it must be changed at, the alpha to end at,
	// amount alpha needs to be added, amount alpha added
	private float deltaAlpha, alphaToGetTo, alphaToAdd, alphaAdded;
	
	// the timer used to measure the animation
	private float fadeStartTimer;		// the timer used to start the animation (compared with fadeDelay (time card starts fading))
	
	
	// the card's delay of starting the movement animation
	private float moveDelay;
	
	// the timer used to measure when to start the animation
	private float moveStartTimer;		// the timer used to start the animation (compared with moveDelay (time card starts moving))
	
	// the card's delay of starting the flipping animation
	private float flipDelay;
	
	// the card's delay of starting the deleting animation
	private float deleteDelay;
	
	// the card's delay of starting the fading animation
	private float fadeDelay;

	
	private boolean shouldPlaySoundAfterDelay;
	private float shouldPlaySoundTimer;
	
	// whether or not the size is changing, and whether or not the starting 
	// point has been calculated
	private boolean shouldAnimateSizeChanged, isSizeChangedAnimationStarted;
	// whether or not the resize animation is finished
	private boolean isSizeChangedAnimationFinished;
	
	// size it is to be changed to at the end
	private float widthToGetTo, heightToGetTo, deltaWidth, deltaHeight;
	private float AmountWidthToAdd, AmountWidthAdded, 
				  AmountHeightToAdd, AmountHeightAdded;
	private float sizeChangedDelay;
	// the timer for size change
	private float sizeChangedStartTimer;		// the timer used to start the animation (compared with sizeChangedDelay (time until animation starts)
	private boolean sizeChangedAnimationCenterOnCenter;
	
	// whether or not user selected card
	private boolean isSelected;
	private boolean isHoldShown;
	private boolean isTouched;
	private boolean isDragging;
	private boolean shouldAnimateSwitchPosition;
	
	private Rectangle collisionRect;
	
	// card collision detection
	private boolean isOnBoard;	// light up only if card is on board
	
	private boolean isWinning;	// just the winning cards that should make happy animation
	
	
	
	
	// constructor to initialize data used
	public AnimationCard(CustomAssetManager assets, float width, float height) {
		this.assets = assets;
		// initialize position Vectors
		position = new Vector2();
		origPosition = new Vector2();
		toPosition  = new Vector2();
		velocity  = new Vector2();
		
		this.width = width;
		this.height = height;
		
		// card is initial free for animation
		isFree = true;
		
		// card is fully opaque initially
		alpha = 1;
		
		// no sound is pending initially
		shouldPlaySoundAfterDelay = false;
		
		shouldAnimateSwitchPosition = false;
		
		collisionRect = new Rectangle();
		
		isOnBoard = false;
		
		isWinning = false;
	}
	
	/*
	 * method controlling when the mouse is touching the card
	 */
	public boolean onTouch(float fingerX, float fingerY) {
		// Edges are inclusive and rotation is ignored. While the flip leaves the width negative,
		// no x range passes, so the card cannot be touched.
		if(fingerX >= getX() && fingerX <= getX() + getWidth() && fingerY >= getY() && fingerY <= getY() + getHeight()) {
			return true;
		}
		else {
			return false;
		}
	}
	
	
	
	/*
	 * method controlling the animation of the card
	 */
	public void update(float delta) {
		
		// check for whether or not the sound should be played after a delay
		if(shouldPlaySoundAfterDelay) {
			shouldPlaySoundTimer += delta;
			// The sound delay reuses flipDelay, so the sound lines up with the flip only when a
			// flip was set up first.
			if(shouldPlaySoundTimer >= flipDelay) {
				// rand(0, 3) returns 0 to 3 inclusive, so sfx_cardFlip needs at least four
				// entries. The volume is NUM_SOUND_BARS / 10, so 10 bars gives 1.0.
				assets.sfx_cardFlip[rand(0, 3)].play(assets.NUM_SOUND_BARS / 10f);
				
				shouldPlaySoundTimer = 0;
				shouldPlaySoundAfterDelay = false;
			}
		}
		
		// check for whether or not the card should move
		if(shouldAnimateMove) {
			// check if its time to animate
			moveStartTimer += delta * 1;	
			if(moveStartTimer >= moveDelay) {
				isMoveAnimationStarted = true;
			}
			
			// only animate if not already done
			if(!isMoveAnimationFinished && isMoveAnimationStarted) {
				setX(getX() + velocity.x * delta);
				setY(getY() + velocity.y * delta);
				amountMovedX += Math.abs(velocity.x * delta);
				amountMovedY += Math.abs(velocity.y * delta);
				
				// rotate it real quick
				rotation += rotateSpeed * delta;
				amountRotated += Math.abs(rotateSpeed * delta);
				
				// stop rotating at intended value
				if(amountRotated >= amountToRotate) {
					rotation = goalRotation;
				}
				
				// reset position if reached or exceeded
				if(amountMovedX >= amountToMoveX) {
					// The snap repeats every frame once the distance is covered. This holds the
					// axis on target while the other axis or the rotation is still finishing.
					position.x = toPosition.x;
				}
				if(amountMovedY >= amountToMoveY) {
					position.y = toPosition.y;
				}
				
				// ease out the velocity over the last part of the move, never below the minimum velocity
				if(amountMovedX >= amountToMoveX * 0.65f) {
					// The 1/8 cut is applied per call and is not scaled by delta, so the slowdown
					// depends on how often update runs. The trigger looks only at X. When
					// amountToMoveX is 0, easing starts on the first animated frame.
					velocity.y -= velocity.y / 8;
					velocity.x -= velocity.x / 8;
					if(minVelY > 0) {
						if(velocity.y < minVelY) {
							velocity.y = minVelY;
						}
					}
					else {
						if(velocity.y > minVelY) {
							velocity.y = minVelY;
						}
					}
					if(minVelX > 0) {
						if(velocity.x < minVelX) {
							velocity.x = minVelX;
						}
					}
					else {
						if(velocity.x > minVelX) {
							velocity.x = minVelX;
						}
					}
				}
				
				// anim is finished if both met the end accordingly (in either direction)
				if(amountMovedX >= amountToMoveX && amountMovedY >= amountToMoveY && amountRotated >= amountToRotate) {
					// animation is done moving!
					isMoveAnimationFinished = true;
					// Only update clears the switch-position flag; updateMove leaves it set.
					shouldAnimateSwitchPosition = false;
				}
			}
			
			
		}
		
		// check for whether or not the card should flip
		if(shouldAnimateFlip) {
			
			// check if its time to animate
			flipStartTimer += delta * 1;	
			
			if(flipStartTimer >= flipDelay) {
				isFlipAnimationStarted = true;
			}
			
			// only animate if not already done
			if(!isFlipAnimationFinished && isFlipAnimationStarted) {
				// shrink the card while shifting it right so it stays centered.
				// at width 0, set the object as revealed card and keep going
				// until the width reaches -CARDWIDTH, then restore the
				// starting position and width.
				
				// speed at which the width shrinks, in pixels per second
				float animationSpeed = assets.FLIP_SPEED;
				// share of the shrink the card shifts right by
				float backShift = 0.5f;
				// x moves right by half of the width lost, so the card's center stays put. With
				// delta 0.016 the width drops 4.8 px and x grows 2.4 px.
				setWidth(getWidth() - animationSpeed * delta);
				
				setX(getX() + animationSpeed * backShift * delta);
				
				// After the width reaches 0, every frame takes two shrink and shift steps: one
				// above and one here. The second half therefore runs at 600 px/s. A 150 px card
				// takes 0.5 s to reach width 0 and about 0.25 s more to reach -150.
				if(getWidth() <= 0) {
					setRevealed(true);
					
					setWidth(getWidth() - animationSpeed * delta);
					setX(getX() + animationSpeed * backShift * delta);
					
					// The negative width range stands for the other face. The end restores x from
					// origPosition, so origPosition must be set before the flip starts. The width
					// is reset to assets.CARDWIDTH whatever it was before the flip.
					if(getWidth() <= -assets.CARDWIDTH) {
						setX(origPosition.x);
						setWidth(assets.CARDWIDTH);
						isFlipAnimationFinished = true;
					}
				}
			}
		}
		
		// check for whether or not the card should fade
		if(shouldAnimateFade) {
			// check if its time to animate
			fadeStartTimer += delta * 1;	
			
			if(fadeStartTimer >= fadeDelay) {
				isFadeAnimationStarted = true;
			}
			
			// only animate if not already done
			if(!isFadeAnimationFinished && isFadeAnimationStarted) {
				// alphaAdded counts the magnitude of the change, so the end test does not depend
				// on the fade's direction.
				alpha += deltaAlpha * delta;
				alphaAdded += Math.abs(deltaAlpha * delta);
				
				// check if alpha is finished
				if(alphaAdded >= alphaToAdd) {
					alpha = alphaToGetTo;
					isFadeAnimationFinished = true;
				}
			}
		}
		
		
		// check for whether or not the card should change size
		if(shouldAnimateSizeChanged) {
			// x pos is decided by getWidth() and position
			// y pos is decided by getHeight() and position
			
			sizeChangedStartTimer += delta * 1;	
			if(sizeChangedStartTimer >= sizeChangedDelay) {
				isSizeChangedAnimationStarted = true;
			}
			
			if(!isSizeChangedAnimationFinished && isSizeChangedAnimationStarted) {
				setWidth(getWidth() + deltaWidth * delta);
				setHeight(getHeight() + deltaHeight * delta);

				// this makes the card stay centered on the center of the card
				if(sizeChangedAnimationCenterOnCenter) {
					// x is moved 1 amount to left, y is moved 1 amount downwards
					setX(getX() - (deltaWidth * delta) * 0.5f);
					setY(getY() - (deltaHeight * delta) * 0.5f);
				}
				
				AmountWidthAdded += Math.abs(deltaWidth * delta);
				AmountHeightAdded += Math.abs(deltaHeight * delta);
				
				// check if animation is finished for size
				if(AmountWidthAdded >= AmountWidthToAdd && AmountHeightAdded >= AmountHeightToAdd) {
					width = widthToGetTo;
					height = heightToGetTo;
					setX(toPosition.x);
					setY(toPosition.y);
					isSizeChangedAnimationFinished = true;
				}
			}
		}
	}
	
	
	
	/*
	 * slim version of update(), will only animate a flip
	 */
	public void updateFlip(float delta) {
		// check for whether or not the card should flip
		if(shouldAnimateFlip) {
			// check if its time to animate
			flipStartTimer += delta * 1;	
			
			if(flipStartTimer >= flipDelay) {
				isFlipAnimationStarted = true;
			}
			
			// only animate if not already done
			if(!isFlipAnimationFinished && isFlipAnimationStarted) {
				// shrink the card while shifting it right so it stays centered.
				// at width 0, set the object as revealed card and keep going
				// until the width reaches -CARDWIDTH, then restore the
				// starting position and width.
				
				// speed at which the width shrinks, in pixels per second
				float animationSpeed = assets.FLIP_SPEED;
				// share of the shrink the card shifts right by
				float backShift = 0.5f;
				setWidth(getWidth() - animationSpeed * delta);
				
				setX(getX() + animationSpeed * backShift * delta);
				
				if(getWidth() <= 0) {
					setRevealed(true);
					
					setWidth(getWidth() - animationSpeed * delta);
					setX(getX() + animationSpeed * backShift * delta);
					
					if(getWidth() <= -assets.CARDWIDTH) {
						setX(origPosition.x);
						setWidth(assets.CARDWIDTH);
						isFlipAnimationFinished = true;
					}
				}
			}
		}
		
		
	}

	
	
	
	/*
	 * slim version of update(), will only animate a move
	 */
	public void updateMove(float delta) {
		// check for whether or not the card should move
		if(shouldAnimateMove) {
			// check if its time to animate
			moveStartTimer += delta * 1;	
			if(moveStartTimer >= moveDelay) {
				isMoveAnimationStarted = true;
			}
			
			// only animate if not already done
			if(!isMoveAnimationFinished && isMoveAnimationStarted) {
				setX(getX() + velocity.x * delta);
				setY(getY() + velocity.y * delta);
				amountMovedX += Math.abs(velocity.x * delta);
				amountMovedY += Math.abs(velocity.y * delta);
				
				// reset position if reached or exceeded
				if(amountMovedX >= amountToMoveX) {
					position.x = toPosition.x;
				}
				if(amountMovedY >= amountToMoveY) {
					position.y = toPosition.y;
				}
				
				// anim is finished if both met the end accordingly (in either direction)
				if(amountMovedX >= amountToMoveX && amountMovedY >= amountToMoveY) {
					// animation is done moving!
					isMoveAnimationFinished = true;
				}
			}
		}
	}
	
	/*
	 * Sets the change size animation, seting the width and height of the card
	 * Sets the deltas of the card's size, using a fixed duration of 0.15 seconds
	 */
	public void setChangeSizeAnimation(float curWidth, float curHeight,
								  float newWidth, float newHeight,
								  float sizeDelay, boolean shouldCenterOnCenter) {
		// set the card's size values
		this.width = curWidth;
		this.height = curHeight;
		
		// set the toWidth and toHeight sizes
		this.widthToGetTo = newWidth;
		this.heightToGetTo = newHeight;
		
		// set the amount width and height to add 
		// (so we know when the time is up and ANimations should stop)
		this.AmountWidthToAdd = Math.abs(newWidth - curWidth);
		this.AmountHeightToAdd = Math.abs(newHeight - curHeight);
		
		// set the amount added to currently 0
		this.AmountWidthAdded = 0;
		this.AmountHeightAdded = 0;
		
		// set the delta values for the width and height changes 
		this.deltaWidth = (newWidth - curWidth) / assets.DURATION_CARD_SIZE_CHANGE;
		this.deltaHeight = (newHeight - curHeight) / assets.DURATION_CARD_SIZE_CHANGE;
		
		// delay of card change size
		this.sizeChangedDelay = sizeDelay;
		
		// whether or not the size chane should happen on center
		this.sizeChangedAnimationCenterOnCenter = shouldCenterOnCenter;
		
		
		// calculate the proper toPosition, that way if the cards are in the 
		// positions, they stay according to the board
		float toX, toY;
		// toPosition works out to the position before any centering shift. The card returns there
		// when the size animation ends.
		toX = getX() + (widthToGetTo * 0.25f);
		toY = getY() + (heightToGetTo * 0.25f);
		
		// only center if want to
		if(shouldCenterOnCenter) {
			// set the position and toPosition vectors
			this.setX(getX() + (widthToGetTo * 0.25f) * 0.5f);
			this.setY(getY() + (heightToGetTo * 0.25f) * 0.5f);
		}
		
		// the to position settings
		this.toPosition.x = (toX - widthToGetTo * 0.25f);
		this.toPosition.y = (toY - heightToGetTo * 0.25f);
		
		// used to decide whether to animate move prior to at end of animation
		
		sizeChangedStartTimer = 0;
		isSizeChangedAnimationStarted = false;
		isSizeChangedAnimationFinished = false;
		shouldAnimateSizeChanged = true;
		isFree = false;
		
	}
	
	public void setChangeSizeAnimation(float curWidth, float curHeight,
			  float newWidth, float newHeight,
			  float sizeDuration,
			  float sizeDelay, boolean shouldCenterOnCenter) {
		// set the card's size values
		this.width = curWidth;
		this.height = curHeight;
		
		// set the toWidth and toHeight sizes
		this.widthToGetTo = newWidth;
		this.heightToGetTo = newHeight;
		
		// set the amount width and height to add 
		// (so we know when the time is up and ANimations should stop)
		this.AmountWidthToAdd = Math.abs(newWidth - curWidth);
		this.AmountHeightToAdd = Math.abs(newHeight - curHeight);
		
		// set the amount added to currently 0
		this.AmountWidthAdded = 0;
		this.AmountHeightAdded = 0;
		
		// set the delta values for the width and height changes 
		this.deltaWidth = (newWidth - curWidth) / sizeDuration;
		this.deltaHeight = (newHeight - curHeight) / sizeDuration;
		
		// delay of card change size
		this.sizeChangedDelay = sizeDelay;
		
		// whether or not the size chane should happen on center
		this.sizeChangedAnimationCenterOnCenter = shouldCenterOnCenter;
		
		// used to decide whether to animate move prior to at end of animation
		sizeChangedStartTimer = 0;
		isSizeChangedAnimationStarted = false;
		isSizeChangedAnimationFinished = false;
		shouldAnimateSizeChanged = true;
		isFree = false;
		
	}

	
	
	
	/*
	 * This method sets the to postion and from position to the parameters provided.
	 * It also calculates the speed of the card so the move takes 0.4 seconds, after:
	 * anim_delay (being the delay until the animation begins)
	 *		in seconds. If 0, then it goes immediately
	 * And also sets all the other stuff needed to initialize to start an animation
	 */
	public void moveTo(int id, boolean isInRevealedForm,
					   float fromX, float fromY,
					   float toX, float toY,
					   float goal_rotation,
					   float anim_delay) {
		// set the card's image values
		this.ID = id;
		this.isRevealed = isInRevealedForm;
		
		// set the x and y position values
		this.position.x = fromX;
		this.position.y = fromY;
		
		// the to position settings
		this.toPosition.x = toX;
		this.toPosition.y = toY;
		
		// delay in seconds until the card starts moving
		moveDelay = anim_delay;
			
		// calculate the whole movement stuff
		this.velocity.x = (position.x - toPosition.x) / 0.4f * -1;
		this.velocity.y = (position.y - toPosition.y) / 0.4f * -1;
		
		// get amount to move
		amountMovedX = 0;
		amountMovedY = 0;
		
		// get amount to rotate
		this.goalRotation = goal_rotation;
		// The turn is a plain difference with no wrap-around, so from 350 to 10 the card rotates
		// 340 degrees backwards.
		amountToRotate = Math.abs(rotation - goal_rotation);
		amountRotated = 0;
		
		// Rotation is not eased, so it finishes in exactly 0.4 s. The eased move can finish later.
		rotateSpeed = amountToRotate / 0.4f;
		if(rotation > goal_rotation) {
			rotateSpeed *= -1;
		}
		
		// getting actual distance to move
		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);
		
		// used to decide whether to animate move prior to at end of animation
		moveStartTimer = 0;
		isMoveAnimationStarted = false;
		isMoveAnimationFinished = false;
		shouldAnimateMove = true;
		
		// easements
		alterVelocity();
		
		isFree = false;
	}
	
	/*
	 * This method sets the to postion to the parameters provided, moving from the
	 * current position. It also calculates the speed of the card so the move takes
	 * 0.4 seconds. And also sets all the other
	 * stuff needed to initialize to start an animation
	 */
	public void moveTo(float toX, float toY,
			   float goal_rotation,
			   float anim_delay) {
		// the to position settings
		this.toPosition.x = toX;
		this.toPosition.y = toY;
		
		// delay in seconds until the card starts moving
		moveDelay = anim_delay;	
		
		// calculate the whole movement stuff
		this.velocity.x = (position.x - toPosition.x) / 0.4f * -1;
		this.velocity.y = (position.y - toPosition.y) / 0.4f * -1;
		
		// get amount to move
		amountMovedX = 0;
		amountMovedY = 0;
		
		// get amount to rotate
		this.goalRotation = goal_rotation;
		amountToRotate = Math.abs(rotation - goal_rotation);
		amountRotated = 0;
		
		rotateSpeed = amountToRotate / 0.4f;
		if(rotation > goal_rotation) {
			rotateSpeed *= -1;
		}
		
		// getting actual distance to move
		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);
		
		// used to decide whether to animate move prior to at end of animation
		moveStartTimer = 0;
		isMoveAnimationStarted = false;
		isMoveAnimationFinished = false;
		
		shouldAnimateMove = true;		
		
		// easements
		alterVelocity();
		
		isFree = false;
	}
	
	/*
	 * This method sets the to postion to the parameters provided, moving from the
	 * current position. It also calculates the speed of the card based on speed, which 
	 * is the time in seconds the animation will last. And also sets all the other
	 * stuff needed to initialize to start an animation.
	 */
	public void moveTo(float toX, float toY,
			   float goal_rotation,
			   float speed, float anim_delay) {
		// the to position settings
		this.toPosition.x = toX;
		this.toPosition.y = toY;
		
		// delay in seconds until the card starts moving
		moveDelay = anim_delay;			
		
		// calculate the whole movement stuff
		this.velocity.x = (position.x - toPosition.x) / speed * -1;
		this.velocity.y = (position.y - toPosition.y) / speed * -1;

		// get amount to move
		amountMovedX = 0;
		amountMovedY = 0;
		
		// get amount to rotate
		this.goalRotation = goal_rotation;
		amountToRotate = Math.abs(rotation - goal_rotation);
		amountRotated = 0;
		
		rotateSpeed = amountToRotate / speed;
		if(rotation > goal_rotation) {
			rotateSpeed *= -1;
		}
		
		// getting actual distance to move
		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);
		
		// used to decide whether to animate move prior to at end of animation
		moveStartTimer = 0;
		isMoveAnimationStarted = false;
		isMoveAnimationFinished = false;
		
		shouldAnimateMove = true;
		
		// easements
		alterVelocity();
				
		isFree = false;
	}
	
	/*
	 * calculates the minimum velocity the easement in update() may slow down to
	 */
	private void alterVelocity() {
		float velX = velocity.x;
		float velY = velocity.y;
		minVelY = velocity.y;
		minVelX = velocity.x;
		// minVel ends at the starting velocity times (7/8)^16, about 0.118. A 500 px/s move never
		// eases below roughly 59 px/s. A zero velocity gives a zero floor.
		for(int i = 0; i < 16; i++) {
			if(velocity.x > 0) {
				minVelX -= velX / 8;
				velX -= velX / 8;
			}
			else {
				minVelX += (velX * -1) / 8;
				velX += (velX * -1) / 8;
			}
			if(velocity.y > 0) {
				minVelY -= velY / 8;
				velY -= velY / 8;
			}
			else {
				minVelY += (velY * -1) / 8;
				velY += (velY * -1) / 8;
			}
		}
		
		// The sign of each floor must match the velocity. The clamps in update pick their
		// direction from that sign.
		if(velocity.x < 0) {
			if(minVelX > 0) {
				minVelX *= -1;
			}
		}
		if(velocity.y < 0) {
			if(minVelY > 0) {
				minVelY *= -1;
			}
		}
	}
	
	/*
	 * calculates vel based on duration. If duration is 2 seconds it will take 2 seconds to reach
	 * then does other things
	 */
	public void calculateSpeed_removeFromTable(int id, boolean isInRevealedForm,
			float fromX, float fromY,
			float toX, float toY,
			float duration,
			float anim_delay) {
		// set the card's image values
		this.ID = id;
		this.isRevealed = isInRevealedForm;
		
		// set the x and y position values
		this.position.x = fromX;
		this.position.y = fromY;
		
		// the to position settings
		this.toPosition.x = toX;
		this.toPosition.y = toY;
		
		// delay in seconds until the card starts moving
		moveDelay = anim_delay;	
		
		// calculate the whole movement stuff
		this.velocity.x = (position.x - toPosition.x) / duration * -1;
		this.velocity.y = (position.y - toPosition.y) / duration * -1;
		
		// get amount to move
		amountMovedX = 0;
		amountMovedY = 0;
		
		// get amount to rotate
		float goal_rotation  = 0;
		// This removal move always turns the card back to rotation 0.
		this.goalRotation = goal_rotation;
		amountToRotate = Math.abs(rotation - goal_rotation);
		amountRotated = 0;
		
		rotateSpeed = amountToRotate / duration;
		if(rotation > goal_rotation) {
			rotateSpeed *= -1;
		}
		
		// getting actual distance to move
		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);
		
		// used to decide whether to animate move prior to at end of animation
		moveStartTimer = 0;
		isMoveAnimationStarted = false;
		isMoveAnimationFinished = false;
		
		shouldAnimateMove = true;		
		
		// easements
		alterVelocity();
		
		isFree = false;
	}
	
	/*
	 * Part of this method sets the to postion and from position to the parameters provided.
	 * It also calculates the speed of the card so the move takes 0.2 seconds,
	 * and starts the flip animation. And also sets all the other
	 * stuff needed to initialize to start an animation
	 */
	public void calculateSpeed_moveAndFlip(int id, boolean isInRevealedForm,
							   float fromX, float fromY,
							   float toX, float toY,
							   float anim_delay,
							   float flip_delay) {
		// set the card's image values
		this.ID = id;
		this.isRevealed = isInRevealedForm;
		
		// set the x and y position values
		this.position.x = fromX;
		this.position.y = fromY;
		
		// the movement stuff
		this.origPosition.x = toX;
		this.origPosition.y = toY;
		
		// the to position settings
		this.toPosition.x = toX;
		this.toPosition.y = toY;
		
		// delay in seconds until the card starts moving
		moveDelay = anim_delay;	// in seconds
		
		flipDelay = flip_delay;	// in seconds
		
		// calculate the whole movement stuff, using the duration
		this.velocity.x = (position.x - toPosition.x) / 0.2f * -1;
		this.velocity.y = (position.y - toPosition.y) / 0.2f * -1;
		
		// easements
		alterVelocity();

		// get amount to move
		amountMovedX = 0;
		amountMovedY = 0;
		
		// getting actual distance to move
		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);
		
		// used to decide whether to animate move prior to at end of animation
		moveStartTimer = 0;
		
		// used to decide whether to animate flip prior to at end of animation
		flipStartTimer = 0;
		
		// get if the move animation has started or finished
		isMoveAnimationStarted = false;
		isMoveAnimationFinished = false;
		
		// get if the flip animation has started or finished
		isFlipAnimationStarted = false;
		isFlipAnimationFinished = false;
		
		// send command to animate the moving
		shouldAnimateMove = true;
		
		// send command to animate the flip
		shouldAnimateFlip = true;
		
		isFree = false;
	}
	
	/*
	 * Flips the card in place: the to position and original position are
	 * set to the current position, and both the move and the flip animation
	 * are started after their delays
	 */
	public void flipCard(float anim_delay,
							   float flip_delay) {
		
		// the to position settings
		this.toPosition.x = getX();
		this.toPosition.y = getY();
		
		// the movement stuff
		this.origPosition.x = getX();
		this.origPosition.y = getY();
		
		// delay in seconds until the card starts moving
		moveDelay = anim_delay;	// in seconds
		
		flipDelay = flip_delay;	// in seconds
		
		// calculate the whole movement stuff, using the duration
		this.velocity.x = (position.x - toPosition.x) / 0.2f * -1;
		this.velocity.y = (position.y - toPosition.y) / 0.2f * -1;
		
		// get amount to move
		amountMovedX = 0;
		amountMovedY = 0;
		
		// getting actual distance to move
		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);
		
		// used to decide whether to animate move prior to at end of animation
		moveStartTimer = 0;
		
		// used to decide whether to animate flip prior to at end of animation
		flipStartTimer = 0;
		
		// get if the move animation has started or finished
		isMoveAnimationStarted = false;
		isMoveAnimationFinished = false;
		
		// get if the flip animation has started or finished
		isFlipAnimationStarted = false;
		isFlipAnimationFinished = false;
		
		// send command to animate the moving
		shouldAnimateMove = true;
		
		// send command to animate the flip
		shouldAnimateFlip = true;
		
		isFree = false;
	}
	
	// dims the card right away; the duration and delay are not used
	public void fadeOut(float anim_delay,
							   float fadeOut_delay) {
		// The delay parameters are ignored and no fade is armed. Only fadeIn brings alpha back.
		alpha = 0.4f;
		isFree = false;	
	}

	// fades the card from 0.4 alpha back to fully opaque over anim_duration seconds
	public void fadeIn(float anim_duration,
						   float fadeIn_delay) {
		
		// the timer used to measure the animation
		fadeDelay = fadeIn_delay;
		
		alpha = 0.4f;
		
		// deltaAlpha is the rate for a full 0-to-1 fade, but only 0.6 is covered. The fade
		// therefore ends after 0.6 * anim_duration; 1 s gives 0.6 s.
		deltaAlpha = 1 / anim_duration;
		alphaAdded = 0;
		alphaToAdd = 1 - 0.4f;
		alphaToGetTo = 1f;
		
		fadeStartTimer = 0;
		isFadeAnimationStarted = false;
		isFadeAnimationFinished = false;
		
		// used to decide which animations to animate
		shouldAnimateFade = true;
		
		isFree = false;
	}
	
	// start the flip animation with a certain flip delay
	public void flipCard(float flip_delay) {
		// the to position settings
		this.toPosition.x = getX();
		this.toPosition.y = getY();
		
		// the movement stuff
		this.origPosition.x = getX();
		this.origPosition.y = getY();
		
		flipDelay = flip_delay;	// in seconds
		
		// calculate the whole movement stuff, using the duration
		this.velocity.x = (position.x - toPosition.x) / 0.2f * -1;
		this.velocity.y = (position.y - toPosition.y) / 0.2f * -1;
		
		// get amount to move
		amountMovedX = 0;
		amountMovedY = 0;
		
		// getting actual distance to move
		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);
		
		// used to decide whether to animate move prior to at end of animation
		moveStartTimer = 0;
		
		// used to decide whether to animate flip prior to at end of animation
		flipStartTimer = 0;
		
		// get if the flip animation has started or finished
		isFlipAnimationStarted = false;
		isFlipAnimationFinished = false;
		
		// send command to animate the flip
		shouldAnimateFlip = true;
		
		isFree = false;
	}
	
	/*
	 * Sets all the animation flags to false, making it
	 * available for editing
	 */
	public void reset() {
		// card is has not been used for size changing
		isSizeChangedAnimationStarted = false;
		isSizeChangedAnimationFinished = false;
		
		// card is has not been used for moving or fading
		isMoveAnimationStarted = false;
		isFadeAnimationStarted = false;

		// card is has not been used for moving
		isMoveAnimationFinished = false;
		
		// card is has not been used for flipping
		isFlipAnimationStarted = false;
		isFlipAnimationFinished = false;
		
		// card is has not been used for deleting
		isDeleteAnimationStarted = false;
		isDeleteAnimationFinished = false;
		
		// card is has not been used for fading at end
		isFadeAnimationFinished = false;
		
		// used to decide whether to animate move prior to at end of animation
		shouldAnimateMove = false;
		
		// used to decide whether to animate resizing of card prior to at end of animation
		shouldAnimateSizeChanged = false;
		
		// used to decide whether to animate flip prior to at end of animation
		shouldAnimateFlip = false;
		
		// used to decide whether to animate delete prior to at end of animation
		shouldAnimateDelete = false;
		
		// used to decide whether to animate fade prior to at end of animation
		shouldAnimateFade = false;
		
		// card is now available to be used for animation
		isFree = true;
	}
	
	/**
	 * The timer is compared with flipDelay in update, so set the flip delay before or together
	 * with this call.
	 */
	public void setShouldPlaySoundAfterDelay() {
		shouldPlaySoundTimer = 0;
		shouldPlaySoundAfterDelay = true;
	}
	
	/*
	 * For simple randMinMax
	 */
	private int rand(int min, int max) {
	       // Math.random is in [0, 1). Scaling by (max - min + 1) and flooring gives min to max
	       // inclusive.
	       double zahl = Math.random();
	       zahl = zahl * (max - min +1);
	       return (int) Math.floor(zahl + min);
	}
	
	
	/*
	 * gets for the x position
	 */
	public float getX() {
		return position.x;
	}
	
	/*
	 * gets for the y position
	 */
	public float getY() {
		return position.y;
	}
	
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	
	public float getRotation() {
		return rotation;
	}
	
	public int getID() {
		return ID;
	}
	
	/**
	 * Returns the same ID as getID.
	 */
	public int getRealID() {
		return ID;
	}
	
	/*
	 * for seeing if the card is revealed
	 */
	public boolean isRevealed() {
		return isRevealed;
	}
	
	/*
	 * for seeing if the card should animate moving
	 */
	public boolean shouldAnimateMove() {
		return shouldAnimateMove;
	}
	
	/*
	 * for seeing if the card should animate sizeChanging
	 */
	public boolean shouldAnimateSizeChanged() {
		return shouldAnimateSizeChanged;
	}
	
	
	/*
	 * for seeing if the card should animate flipping
	 */
	public boolean shouldAnimateFlip() {
		return shouldAnimateFlip;
	}

	/*
	 * for seeing if the card should animate deleting
	 */
	public boolean shouldAnimateDelete() {
		return shouldAnimateDelete;
	}
	
	/*
	 * if the animation for moving has been started
	 */
	public boolean isMoveAnimationStarted() {
		return isMoveAnimationStarted;
	}
	
	/*
	 * if the animation for moving has been finished
	 */
	public boolean isMoveAnimationFinished() {
		return isMoveAnimationFinished;
	}
	
	/*
	 * if the animation for flipping has been started
	 */
	public boolean isFlipAnimationStarted() {
		return isFlipAnimationStarted;
	}
	
	/*
	 * if the animation for flipping has been finished
	 */
	public boolean isFlipAnimationFinished() {
		return isFlipAnimationFinished;
	}

	/*
	 * if the animation for deleting has been started
	 */
	public boolean isDeleteAnimationStarted() {
		return isDeleteAnimationStarted;
	}
	
	/*
	 * if the animation for deleting has been finished
	 */
	public boolean isDeleteAnimationFinished() {
		return isDeleteAnimationFinished;
	}
	
	/*
	 * for if the card is availabl for animating
	 */
	public boolean isFree() {
		return isFree;
	}
	
	/*
	 * Get alpha of card
	 */
	public float getAlpha() {
		return alpha;
	}

	/*
	 * sets the x position of the card
	 */
	public void setX(float val) {
		position.x = val;
	}

	/*
	 * sets the y position of the card
	 */
	public void setY(float val) {
		position.y = val;
	}
	
	/*
	 * sets the width of the card
	 */
	public void setWidth(float val) {
		width = val;
	}

	/*
	 * sets the height of the card
	 */
	public void setHeight(float val) {
		height = val;
	}
	
	/*
	 * sets the id of the card
	 */
	public void setID(int val) {
		ID = val;
	}
	
	/*
	 * sets the rotation of the card
	 */
	public void setRotation(float val) {
		rotation = val;
	}
	
	/*
	 * sets whether the card is in revealed form or not
	 */
	public void setRevealed(boolean bool) {
		isRevealed = bool;
	}
	
	/*
	 * sets whether the card is in finished animation or not
	 */
	public void setAnimationFinished(boolean bool) {
		// The fade and size-change finished flags are not touched here.
		isMoveAnimationFinished = bool;
		isFlipAnimationFinished = bool;
		isDeleteAnimationFinished = bool;
	}
	
	/*
	 * sets the alpha of the card
	 */
	public void setAlpha(float val) {
		alpha = val;
	}
	
	public void setSelected(boolean bool) {
		isSelected = bool;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	public boolean isHoldShown() {
		return isHoldShown;
	}
	
	public void setHoldShown(boolean bool) {
		isHoldShown = bool;
	}
	
	public void setTouched(boolean bool) {
		isTouched = bool;
	}
	
	public boolean isTouched() {
		return isTouched;
	}
	
	public void setDragging(boolean bool) {
		isDragging = bool;
	}
	
	public boolean isDragging() {
		return isDragging;
	}

	public boolean shouldAnimateSwitchPosition() {
		return shouldAnimateSwitchPosition;
	}

	public void setShouldAnimateSwitchPosition(boolean shouldAnimateSwitchPosition) {
		this.shouldAnimateSwitchPosition = shouldAnimateSwitchPosition;
	}

	public boolean isOnBoard() {
		return isOnBoard;
	}

	public void setIsOnBoard(boolean isOnBoard) {
		this.isOnBoard = isOnBoard;
	}
	
	public boolean isWinning() {
		return isWinning;
	}

	public void setWinning(boolean isWinning) {
		this.isWinning = isWinning;
	}
	
	public Rectangle getColissionRect() {
		return collisionRect;
	}
}
