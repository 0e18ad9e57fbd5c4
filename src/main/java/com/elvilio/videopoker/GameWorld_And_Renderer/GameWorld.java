/*
 * Runs a video-poker game as a state machine over GameState, which update(delta) advances using
 * per-state timers and request flags polled from the screens and overlays. A round flows through
 * initCards and setInitAnimation, which shuffle and lay out five cards, then startDeal or
 * nextDeal, which charge the bet, add experience and flip the cards. Next come selectCards and
 * startDraw, which replace the unheld cards, and finally analyze, which ranks the hand, pays out
 * and enters GAMEOVER. Screens and dialogs store gameState and timer in save slots and restore
 * them when they close. Credits, level, exp and jackpot are written back through assets each time
 * they change.
 */
package com.elvilio.videopoker.GameWorld_And_Renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.GameObjects.AnimationCard;
import com.elvilio.videopoker.Helper.CustomAssetManager;
import com.elvilio.videopoker.Helper.Variables;
import com.elvilio.videopoker.Screens.HowToPlayScreen;
import com.elvilio.videopoker.Screens.InfoScreen;
import com.elvilio.videopoker.Screens.SplashScreen;
import com.elvilio.videopoker.UI.BetPanel;
import com.elvilio.videopoker.UI.CreditPanel;
import com.elvilio.videopoker.UI.FadeInButton;
import com.elvilio.videopoker.UI.FadeInText;
import com.elvilio.videopoker.UI.GameOverlay;
import com.elvilio.videopoker.UI.GetMoneyOverlay;
import com.elvilio.videopoker.UI.InfoPanel;
import com.elvilio.videopoker.UI.LevelPanel;
import com.elvilio.videopoker.UI.LevelUpOverlay;

import java.util.ArrayList;
import java.util.Arrays;

public class GameWorld {
	
	/**
	 * States of the round and of the screens layered over it. START_ANIMATION_1 leads to READY on
	 * the first hand, or through nextDeal to FLIP_CARDS_1 and WAITING_1. startDraw then enters
	 * START_ANIMATION_2, which leads to FLIP_CARDS_2, then analyze, then GAMEOVER and READY_2.
	 * SPLASH, INFO, HOW_TO_PLAY, LEVEL_UP_DIALOG and GET_MONEY_DIALOG sit on top and hand control
	 * back when they close.
	 */
	public static enum GameState {
		SPLASH,
		INFO,
		HOW_TO_PLAY,
		START_ANIMATION_1,
		READY,
		FLIP_CARDS_1,
		WAITING_1,
		START_ANIMATION_2,
		FLIP_CARDS_2,
		WAITING_2,
		GAMEOVER,
		READY_2,
		LEVEL_UP_DIALOG,
		GET_MONEY_DIALOG
	} 
	
	// OBJECTS
	private GameState gameState;
	/**
	 * Written by backToSplash, showLevelUpDialog and both money dialogs, and read back when the
	 * splash or the money dialog closes.
	 */
	private GameState saveGameState; // wird verwendet wenn mehrere Screens/Overlays gezeigt werden
	/**
	 * Written only by showInfoScreen and read only when the info screen exits, so it never mixes
	 * with saveGameState.
	 */
	private GameState saveGameStateInfo; // wird verwendet wenn mehrere Screens/Overlays gezeigt werden
	/**
	 * Keeps the state from before the splash when a money dialog is opened on top of the splash;
	 * the splash-exit branch of update falls back to it.
	 */
	private GameState saveGameStateBeforeSplash; // wird verwendet wenn mehrere Screens/Overlays gezeigt werden
	/**
	 * One timer slot shared by every screen and dialog, so each save overwrites the previous one.
	 */
	private float saveTimer;
	/**
	 * While true, update lowers tweenAlpha from 1 by 2 per second, so a transition lasts half a
	 * second before this turns false again.
	 */
	public boolean isCustomTweening; // wird verwendet zum eigenen Tweening der Transitions
	public int tweenColor; // wird verwendet zum eigenen Tweening der Transitions
	public float tweenAlpha; // wird verwendet zum eigenen Tweening der Transitions

	/**
	 * Indexed by card ID 0 to 51; initCards gives each card the ID equal to its index, so
	 * animationCards[id] is always the card with that id.
	 */
	private AnimationCard[] animationCards = new AnimationCard[52];
	
	// CARDSTACKS
	private ArrayList<Integer> StockStack = new ArrayList<Integer>();
	
	/**
	 * Each stack holds, at index 0, the ID of the card shown in one of the five slots;
	 * setInitAnimation adds one ID and startDraw swaps it, so each holds exactly one ID after a
	 * deal.
	 */
	private ArrayList<Integer> Stack1 = new ArrayList<Integer>();
	private ArrayList<Integer> Stack2 = new ArrayList<Integer>();
	private ArrayList<Integer> Stack3 = new ArrayList<Integer>();
	private ArrayList<Integer> Stack4 = new ArrayList<Integer>();
	private ArrayList<Integer> Stack5 = new ArrayList<Integer>();

	/**
	 * Used only while shuffling in initCards, to reject IDs already placed in StockStack.
	 */
	private ArrayList<Integer> cardsAlreadyAssigned = new ArrayList<Integer>(); // hier wird geprüft, ob eine bestimmte Karte schon verteilt wurde oder nicht
	
	public CustomAssetManager assets;
	public SplashScreen splashScreen;
	public InfoScreen infoScreen;
	public HowToPlayScreen howToPlayScreen;
	
	public GetMoneyOverlay getMoneyOverlay;
	public LevelUpOverlay levelUpOverlay;
	
	public GameOverlay gameOverlay_Win;
	public GameOverlay gameOverlay_Loose;
	public FadeInButton btnHelp;
	public FadeInButton btnBackToSplash;
	
	public CreditPanel creditPanel;
	public LevelPanel levelPanel;
	
	public InfoPanel infoPanel;
	
	public FadeInButton btnDeal;
	public FadeInButton btnDraw;
	public FadeInButton btnAllIn;
	public BetPanel betPanel;
	public FadeInText strSelectCards;
	public FadeInButton btnPlus;
	public FadeInButton btnMinus;
	
	private Vector2 Stack1Position;
	private Vector2 Stack2Position;
	private Vector2 Stack3Position;
	private Vector2 Stack4Position;
	private Vector2 Stack5Position;
	
	// OBJECTS ENDE
	
	
	// Variables
	private int curLevel; // speichert aktuelles level
	private float curExp; // speichert aktuelle exp
	/**
	 * Computed once in the constructor; setLevelPanel recomputes the bar with getMaxExp instead of
	 * reading this field.
	 */
	private float maxExp; // speichert maximale erreichbare exp
	/**
	 * Grows by 50 to 225 once per second outside SPLASH and INFO, and is reset to 0 when a royal
	 * flush pays it out.
	 */
	private int numJackPot; // nummer des jackpots
	private int numCredits; // speichert anzahl credits
	/**
	 * Stake used for the payout: on an all-in deal it is set to all credits, otherwise analyze
	 * sets it to the bet-panel sum.
	 */
	private int numBet;
	/**
	 * Payout factor chosen by analyze, from 0 for a loss up to 1000 for a royal flush.
	 */
	private int numWinMultiplier;
	
	/**
	 * Counts seconds, not milliseconds: it accumulates delta and fires the jackpot increase each
	 * time it reaches 1.
	 */
	private float milliseconds;
	/**
	 * Per-state timer for the timed states; each transition in update resets it to 0, and screens
	 * and dialogs save and restore it.
	 */
	private float timer;
	/**
	 * Shared by the video-ad and free-money payouts; each request resets it to 0 before counting.
	 */
	private float showVideoAdTimer;
	
	// verwendet zum anzeigen von werbung
	public boolean showVideoAd = false;
	/**
	 * Set when the overlay asks for a video ad; update credits getMoneyToGet one second later and
	 * then clears it.
	 */
	private boolean shouldGetMoneyFromVideoAd = false;
	private boolean shouldGetFreeMoney = false;
	public boolean showInterstitialAd = false;
	/**
	 * Set by setLevelPanel on a level-up; the deal methods read it to open the level-up dialog
	 * instead of entering FLIP_CARDS_1, then clear it.
	 */
	private boolean shouldShowLevelUpDialog;
	
	/**
	 * Result of the last analyze; the GAMEOVER branch uses it to pick which overlay to fade out.
	 */
	private boolean isGameWon;
	/**
	 * True until the first GAMEOVER. While it is set, START_ANIMATION_1 stops at READY and waits
	 * for startDeal; afterwards it deals automatically through nextDeal.
	 */
	private boolean isFirstDeal;
	private boolean isStartUp; // speichert, ob beim ersten Starten gerade gespielt wird
	
	/**
	 * Counts deals for the interstitial ad; startDeal and resetTable raise it, and GAMEOVER resets
	 * it once it reaches Variables.SHOW_INTERSTITIAL_AD_EVERY_X_DEAL.
	 */
	private int numDealCount = 0;
	
	public int moneyDialogFrom; // gibt an, von wo aus der Dialog geöffnet wurde
	
	
	// Variables Ende
	
	
	public GameWorld(CustomAssetManager assets) {
		
		this.assets = assets;
		
		// DEFAULT PARAMETERS
		isStartUp = true;
		
		splashScreen = new SplashScreen(assets);
		infoScreen = new InfoScreen(assets);
		howToPlayScreen = new HowToPlayScreen(assets);
		
		// curLevel must be set before getMaxExp runs, because getMaxExp reads the field curLevel
		// for its factor, not just its argument.
		curLevel = assets.getPlayerLevel();
		curExp = assets.getExp();
		maxExp = getMaxExp(curLevel);

		numJackPot = assets.getJackPot();
		numCredits = assets.getCredits();
		
		getMoneyOverlay = new GetMoneyOverlay(assets);
		// The overlay starts without a video offer; update switches it every frame according to
		// Variables.IS_VIDEO_AD_CACHED.
		getMoneyOverlay.setHasNoVideo();
		levelUpOverlay = new LevelUpOverlay(assets);
		
		gameOverlay_Win = new GameOverlay(assets, assets.img_transparent, assets.img_transparent, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		gameOverlay_Loose = new GameOverlay(assets, assets.img_transparent, assets.txtYouLoose, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		
		// Heights count down from V_GAMEHEIGHT, the height given to the overlays. The help button sits 15%
		// of the width in from the right edge.
		float x = assets.V_GAMEWIDTH - assets.V_GAMEWIDTH * 0.15f - assets.BTN_MENU_WIDTH;
		// Centers the button vertically in the top panel. The panel spans from V_GAMEHEIGHT -
		// PANEL_TOP_HEIGHT to V_GAMEHEIGHT, so a centered button's bottom edge lies at
		// V_GAMEHEIGHT - (PANEL_TOP_HEIGHT + BTN_MENU_HEIGHT) / 2.
		float y = assets.V_GAMEHEIGHT - ((assets.PANEL_TOP_HEIGHT + assets.BTN_MENU_HEIGHT) * 0.5f);
		
		btnHelp = new FadeInButton(assets, assets.img_btnHelp, x, y, assets.BTN_MENU_WIDTH, assets.BTN_MENU_HEIGHT);
		btnHelp.setOnlyAnimateAlpha(true);
		// Each fade-in starts with zero delay and gets one 1-second update here, before the first
		// frame is drawn.
		btnHelp.setAnimating_fadeIn(0, 0);
		btnHelp.update(1f);
		
		x = assets.V_GAMEWIDTH * 0.15f;
		
		// Mirrors the help button on the left, 15% of the width in from the left edge and at the
		// same height.
		btnBackToSplash = new FadeInButton(assets, assets.img_btnBackToSplash, x, y, assets.BTN_BACKTOSPLASH_WIDTH, assets.BTN_BACKTOSPLASH_HEIGHT);
		btnBackToSplash.setOnlyAnimateAlpha(true);
		btnBackToSplash.setAnimating_fadeIn(0, 0);
		btnBackToSplash.update(1f);
		
		// The credit panel starts where the back button ends and is centered in the top panel with
		// the same formula as the buttons.
		x = assets.V_GAMEWIDTH * 0.15f + assets.BTN_BACKTOSPLASH_WIDTH;
		y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT + ((assets.PANEL_TOP_HEIGHT - assets.PANEL_CREDITS_HEIGHT) * 0.5f);
		
		creditPanel = new CreditPanel(assets, x, y, assets.PANEL_CREDITS_WIDTH, assets.PANEL_CREDITS_HEIGHT);
		
		// The level panel ends where the help button begins, so it grows leftward from the button.
		x = assets.V_GAMEWIDTH - assets.V_GAMEWIDTH * 0.15f - assets.BTN_MENU_WIDTH - assets.PANEL_LEVEL_WIDTH;
		y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT + ((assets.PANEL_TOP_HEIGHT - assets.PANEL_LEVEL_HEIGHT) * 0.5f);
		
		levelPanel = new LevelPanel(assets, x, y, assets.PANEL_LEVEL_WIDTH, assets.PANEL_LEVEL_HEIGHT);
		levelPanel.setBarWidth(curLevel, curExp, maxExp);
		levelPanel.setLevelText(curLevel);
		
		x =  assets.V_GAMEWIDTH * 0.15f;
		// The info panel hangs directly below the top panel; its y is later used to center the row
		// of cards.
		y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - assets.INFO_HEIGHT;
		
		infoPanel = new InfoPanel(assets, x, y, assets.INFO_WIDTH, assets.INFO_HEIGHT);
		
		x = assets.V_GAMEWIDTH - assets.V_GAMEWIDTH * 0.15f - assets.BTN_DEAL_WIDTH;
		// Bottom row: y stays 1 for the deal, draw, all-in, plus and minus buttons built below.
		y = 1f;
		
		btnDeal = new FadeInButton(assets, assets.img_btnDeal, x, y, assets.BTN_DEAL_WIDTH, assets.BTN_DEAL_HEIGHT);
		btnDeal.setOnlyAnimateAlpha(true);
		btnDeal.setAnimating_fadeIn(0, 0);
		btnDeal.update(1f);
		
		// Draw takes the same spot as Deal; fadeOutButtons_StartDeal and fadeInButtons_StartDeal
		// swap which of the two is faded in. Unlike the others, it gets no fade-in here.
		btnDraw = new FadeInButton(assets, assets.img_btnDraw, x, y, assets.BTN_DRAW_WIDTH, assets.BTN_DRAW_HEIGHT);
		btnDraw.setOnlyAnimateAlpha(true);
		
		x = assets.V_GAMEWIDTH * 0.15f;
		
		btnAllIn = new FadeInButton(assets, assets.img_btnAllIn, x, y, assets.BTN_ALL_IN_WIDTH, assets.BTN_ALL_IN_HEIGHT);
		btnAllIn.setOnlyAnimateAlpha(true);
		btnAllIn.setAnimating_fadeIn(0, 0);
		btnAllIn.update(1f);
		
		// Centers the bet panel horizontally at the bottom edge.
		x = (assets.V_GAMEWIDTH - assets.PANEL_BET_WIDTH) * 0.5f;
		
		betPanel = new BetPanel(assets, x, 0, assets.PANEL_BET_WIDTH, assets.PANEL_BET_HEIGHT);
		betPanel.setAnimating_fadeIn();
		betPanel.update(1f);
		
		float w = assets.V_GAMEWIDTH * 0.4f;
	
		// The hint spans 40% of the width, starting 20% in, and sits 13 units below the top of the
		// bottom panel. It starts in a fade-out and fades in only when a deal begins.
		strSelectCards = new FadeInText(assets, assets.fntStrSelectCards, assets.V_GAMEWIDTH * 0.2f, assets.PANEL_BOTTOM_HEIGHT - 13, w);
		strSelectCards.setAnimating_fadeOut();
		strSelectCards.update(1f);
		strSelectCards.setText("Select the cards you want to keep!");
		
		x = betPanel.getX() + betPanel.getWidth();
		
		// Plus sits right of the bet panel and minus left of it, so both need betPanel's position
		// to be set first.
		btnPlus = new FadeInButton(assets, assets.img_btnPlus, x, y, assets.BTN_PLUS_SIZE, assets.BTN_PLUS_SIZE);
		btnPlus.setOnlyAnimateAlpha(true);
		btnPlus.setAnimating_fadeIn(0, 0);
		btnPlus.update(1f);
		
		x = betPanel.getX() - assets.BTN_MINUS_SIZE;
		
		btnMinus = new FadeInButton(assets, assets.img_btnMinus, x, y, assets.BTN_MINUS_SIZE, assets.BTN_MINUS_SIZE);
		btnMinus.setOnlyAnimateAlpha(true);
		btnMinus.setAnimating_fadeIn(0, 0);
		btnMinus.update(1f);
		
		// ANIMATIONCARDS
		for (int i = 0; i < 52; i++) {
			// One card object per card ID, reused for every round.
			animationCards[i] = new AnimationCard(assets, assets.CARDWIDTH, assets.CARDHEIGHT);
		}
		
		// Init CardPosition
		 float spacing = assets.CARDWIDTH * 0.05f;
		 // Centers the row of five cards and four gaps inside the middle 70% of the width.
		 // Example: width 800 and card width 100 give spacing 5 and a row width of 520, so startX
		 // = 120 + (560 - 520) / 2 = 140.
		 float startX = 0 + ((assets.V_GAMEWIDTH * 0.15f) + ((assets.V_GAMEWIDTH * 0.7f) - (5 * assets.CARDWIDTH + (4 * spacing))) * 0.5f);
		 // Centers the cards vertically between the top of the bottom panel and the bottom of the
		 // info panel, which is why infoPanel is built first.
		 float startY = 0 + (assets.PANEL_BOTTOM_HEIGHT + ((infoPanel.getY() - assets.PANEL_BOTTOM_HEIGHT - assets.CARDHEIGHT) * 0.5f));
		 
		 x = startX;
		 y = startY;
		 
			Stack1Position = new Vector2();
			Stack1Position.x = x;
			Stack1Position.y = y;
			
			// Each slot sits one card width plus spacing to the right of the previous one.
			x += assets.CARDWIDTH + spacing;
			
			Stack2Position = new Vector2();
			Stack2Position.x = x;
			Stack2Position.y = y;
			
			x += assets.CARDWIDTH + spacing;
			
			Stack3Position = new Vector2();
			Stack3Position.x = x;
			Stack3Position.y = y;
			
			x += assets.CARDWIDTH + spacing;
			
			Stack4Position = new Vector2();
			Stack4Position.x = x;
			Stack4Position.y = y;
			
			x += assets.CARDWIDTH + spacing;
			
			Stack5Position = new Vector2();
			Stack5Position.x = x;
			Stack5Position.y = y;
		
			// INIT WIN_LOOSE
			isGameWon = false;
			
			// FIRST_DEAL
			isFirstDeal = true;
		
		
			// initCards shuffles, lays out the first hand and sets START_ANIMATION_1;
			// setGameState(SPLASH) below overrides that state, so the hand waits until the splash
			// closes.
			initCards();
			// Shows the loaded jackpot and credits before the first frame; setCreditPanelTxt also
			// writes the credits back to assets.
			infoPanel.increaseJackPot(numJackPot);
			setCreditPanelTxt();
			
			setGameState(GameState.SPLASH);
		
	}
	
	public void backToSplash() {
		
		// Saved so the splash-exit branch of update can restore both the state and its timer.
		saveGameState = gameState;
		saveTimer = timer;
		
		setGameState(GameState.SPLASH);
		setCustomTween(2);
		
	}
	
	/**
	 * Uses its own slot, saveGameStateInfo, for the state to return to.
	 */
	public void showInfoScreen() {
		
		saveGameStateInfo = gameState;
		saveTimer = timer;
		
		setGameState(GameState.INFO);
		setCustomTween(2);
		
	}
	
	public void setCustomTween(int TweenColor) {
		
		isCustomTweening = true;
		tweenColor = TweenColor;
		// Alpha restarts at 1 on each call, so a transition started during another one begins
		// over.
		tweenAlpha = 1;
		
	}
	
	public void update(float delta) {
		
		// eigenes Tweening
		if(isCustomTweening) {
			
			// At 2 per second, alpha falls from 1 to 0 in 0.5 s.
			tweenAlpha -= 2 * delta;
			if(tweenAlpha <= 0) isCustomTweening = false;
			
		}
		
		// CARDS
		if(getGameState() != GameState.GET_MONEY_DIALOG && getGameState() != GameState.LEVEL_UP_DIALOG) {
			
			// Card animations freeze while a dialog is open, so flips scheduled just before the
			// level-up dialog opens play after it closes.
			for (int i = 0; i < 52; i++) {
				animationCards[i].update(delta);
			}
			
		}
		
		// JackPot
		if(!(getGameState() == GameState.SPLASH || getGameState() == GameState.INFO)) {
			
			milliseconds += delta;
			if(milliseconds >= 1) {
				
				// Resetting to 0 drops any time past the full second instead of carrying it over.
				milliseconds = 0;
				
				// rand is inclusive at both ends, so each tick adds between 50 and 225.
				numJackPot += rand(50, 225);
				infoPanel.increaseJackPot(numJackPot);
				assets.setJackPot(numJackPot);
				
			}
			
		}
		
		// INFOSCREEN
		if(getGameState() == GameState.INFO) {
			
			// Returns to the state saved in saveGameStateInfo by showInfoScreen, along with its
			// timer.
			if(infoScreen.shouldExitInfoScreen()) {
				
				setCustomTween(2);
				setGameState(saveGameStateInfo);
				timer = saveTimer;
				
				// Each screen's request flag is cleared once handled, so one request acts only
				// once.
				infoScreen.setShouldExitInfoScreen(false);
				
			}
			
			if(infoScreen.shouldShowHowToPlayScreen()) {
				
				setCustomTween(2);
				// HOW_TO_PLAY leaves saveGameStateInfo untouched, so returning to INFO and then
				// exiting still reaches the state saved when INFO opened.
				setGameState(GameState.HOW_TO_PLAY);
				
				infoScreen.setShouldShowHowToPlayScreen(false);
				
			}
			
		}
		
		// HOW TO PLAY SCREEN
		if(getGameState() == GameState.HOW_TO_PLAY) {
			
			if(howToPlayScreen.shouldExitHowToPlayScreen()) {
				
				setCustomTween(2);
				// Goes back to INFO, not to the game; only INFO's own exit restores the saved
				// state.
				setGameState(GameState.INFO);
				
				howToPlayScreen.setShouldExitHowToPlayScreen(false);
				
			}
			
		}
		
		// Buttons updaten
		btnDeal.update(delta);
		// These updates run in every state, so button, panel and overlay fades continue while
		// screens or dialogs are shown.
		btnPlus.update(delta);
		btnMinus.update(delta);
		btnAllIn.update(delta);
		btnDraw.update(delta);
		
		levelPanel.update(delta);
		
		betPanel.update(delta);
		
		
		getMoneyOverlay.update(delta);
		levelUpOverlay.update(delta);
		
		gameOverlay_Win.update(delta);
		gameOverlay_Loose.update(delta);
		
		// Text
		strSelectCards.update(delta);
		
		infoScreen.update(delta);
		howToPlayScreen.update(delta);
		
		// Screen Managing
		if(splashScreen.shouldExitSplashScreen()) {
			
			// After startup, this restores what backToSplash or a dialog saved. saveGameState is
			// SPLASH when a money dialog was opened on the splash and closed, because closing it
			// copies SPLASH back into gameState. In that case the state kept in
			// saveGameStateBeforeSplash is used.
			if(!isStartUp) {
				
				timer = saveTimer;
				
				if(saveGameState == GameState.SPLASH) {
					setGameState(saveGameStateBeforeSplash);
				} else {
					setGameState(saveGameState);
				}
				splashScreen.setShouldExitSplashScreen(false);
				setCustomTween(2);
				
			} else {
				
				// The first exit goes straight to READY; the constructor's initCards has already
				// laid out the first hand.
				setGameState(GameState.READY);
				splashScreen.setShouldExitSplashScreen(false);
				isStartUp = false;
				
				setCustomTween(2);
				
			}
			
		}
		
		
		
		// Wenn Game over, dann einblenden von Banner mit Spielergebnis
		if(getGameState() == GameState.GAMEOVER) {
			
			timer += delta;
			// The result banner stays for 1.5 s after analyze, then fades out while the betting
			// controls return.
			if(timer >= 1.5f) {
				
				timer = 0;
				
				if(isGameWon) {
					gameOverlay_Win.setAnimating_fadeOut(assets.DURATION_GAMEEND_DIALOG, 0.05f);
				} else {
					gameOverlay_Loose.setAnimating_fadeOut(assets.DURATION_GAMEEND_DIALOG, 0.05f);
				}
				
				fadeInButtons_StartDeal();
				
				// From here on, START_ANIMATION_1 deals automatically through nextDeal.
				isFirstDeal = false;
				
				// Nächster Spielstatus
				setGameState(GameState.READY_2);
				
				// The interstitial flag is only raised here and never cleared in this class; the
				// deal counter restarts from 0 when it is raised.
				if(numDealCount >= Variables.SHOW_INTERSTITIAL_AD_EVERY_X_DEAL) {
					
					showInterstitialAd = true;
					numDealCount = 0;
					
				}
				
			}
			
		}
		
		// Wenn Start_Animation_1 aktiv ist, Karten initial ziehen
		if(getGameState() == GameState.START_ANIMATION_1) {
			
			timer += delta;
			// Waits half a second after initCards. On the first hand it stops in READY for
			// startDeal; later hands call nextDeal, which charges the bet without its own credit
			// check.
			if(timer >= 0.5f) {
				
				timer = 0;
				
				if(isFirstDeal) {
					
					setGameState(GameState.READY);
					
				} else {
					
					nextDeal();
					
				}
				
			}
			
		}
		
		
		// Warte bis das initiale umdrehem der Karten geschehen ist
		if(getGameState() == GameState.FLIP_CARDS_1) {
			
			timer += delta;
			// 1.25 s equals the latest flip delay the deal methods use (0.05, 0.35, 0.65, 0.95 and
			// 1.25 s).
			if(timer >= 1.25f) {
				
				timer = 0;
				setGameState(GameState.WAITING_1);
				
			}
			
		}
		
		//Nachziehen der Karten
		if(getGameState() == GameState.START_ANIMATION_2) {
			
			timer += delta;
			if(timer >= 0.5f) {
				
				timer = 0;
				
				// Only unheld cards flip, and delay grows only for them. Example: with slots 1 and
				// 3 held, slots 2, 4 and 5 flip at 0.05, 0.35 and 0.65 s.
				float delay = 0.05f;
				
				// For an unheld slot, Stack.get(0) is now the replacement card from startDraw.
				// initCards cleared its isSelected, and selectCards only toggles cards already in
				// the five slots, so the replacement flips.
				if(animationCards[Stack1.get(0)].isSelected() == false) {
					
					animationCards[Stack1.get(0)].setShouldPlaySoundAfterDelay();
					
					animationCards[Stack1.get(0)].flipCard(delay);
					delay += 0.3f;
					
				}
				
				if(animationCards[Stack2.get(0)].isSelected() == false) {
					
					animationCards[Stack2.get(0)].setShouldPlaySoundAfterDelay();
					
					animationCards[Stack2.get(0)].flipCard(delay);
					delay += 0.3f;
					
				}
				
				if(animationCards[Stack3.get(0)].isSelected() == false) {
					
					animationCards[Stack3.get(0)].setShouldPlaySoundAfterDelay();
					
					animationCards[Stack3.get(0)].flipCard(delay);
					delay += 0.3f;
					
				}
				
				if(animationCards[Stack4.get(0)].isSelected() == false) {
					
					animationCards[Stack4.get(0)].setShouldPlaySoundAfterDelay();
					
					animationCards[Stack4.get(0)].flipCard(delay);
					delay += 0.3f;
					
				}
				
				if(animationCards[Stack5.get(0)].isSelected() == false) {
					
					animationCards[Stack5.get(0)].setShouldPlaySoundAfterDelay();
					
					animationCards[Stack5.get(0)].flipCard(delay);
					delay += 0.3f;
					
				}
				
				
				setGameState(GameState.FLIP_CARDS_2);
				
			}
			
		}
		
		
		//Flip Cards aktiv -> warte auf flipcards abgeschlossen
		if(getGameState() == GameState.FLIP_CARDS_2) {
			
			timer += delta;
			// 1.75 s leaves room for the latest flip, which starts at most 1.25 s in.
			if(timer >= 1.75f) {
				
				timer = 0;
				// analyze ranks the hand, pays out and switches to GAMEOVER.
				analyze();
				
			}
			
		}

		
		// Handling von LevelUpOverlay
		if(getGameState() == GameState.LEVEL_UP_DIALOG) {
			
			// On close, the deal resumes as if no dialog had appeared: it enters FLIP_CARDS_1 and
			// runs the button fade that the deal method skipped, then credits the level-up reward.
			if(levelUpOverlay.shouldExitDialog()) {
				
				// Restores the timer stored by showLevelUpDialog; the state is fixed to
				// FLIP_CARDS_1 instead of being restored.
				timer = saveTimer;
				
				setGameState(GameState.FLIP_CARDS_1);
				fadeOutButtons_StartDeal();
				
				numCredits += levelUpOverlay.getMoneyToGet();
				setCreditPanelTxt();
				
				levelUpOverlay.setAnimation_fadeOut();
				levelUpOverlay.setShouldExitDialog(false);
				
			}
			
		}
		
		// Handling von getMoneyOverlay
		if(Variables.IS_VIDEO_AD_CACHED) {
			
			// Re-evaluated every frame, so the overlay offers a video only while one is cached.
			getMoneyOverlay.setHasVideo();
			
		} else {
			
			getMoneyOverlay.setHasNoVideo();
			
		}
		
		if(shouldGetMoneyFromVideoAd) {
			
			// Credits are added one second after the video request, counted by this timer, and the
			// overlay is then switched to its success state.
			showVideoAdTimer += delta;
			if(showVideoAdTimer >= 1) {
				
				numCredits += getMoneyOverlay.getMoneyToGet();
				setCreditPanelTxt();
				
				shouldGetMoneyFromVideoAd = false;
				getMoneyOverlay.setStateSuccess();
				
			}
			
		}
		
		if(shouldGetFreeMoney) {
			
			// Free money is paid half a second after the request, using the same shared timer.
			showVideoAdTimer += delta;
			if(showVideoAdTimer >= 0.5f) {
				
				numCredits += getMoneyOverlay.getMoneyToGet();
				setCreditPanelTxt();
				
				shouldGetFreeMoney = false;
				getMoneyOverlay.setStateSuccess();
				
			}
			
		}
		
		if(getGameState() == GameState.GET_MONEY_DIALOG) {
			
			if(getMoneyOverlay.shouldShowVideoAd()) {
				
				// The timer restarts at the request so the payout delay counts from this frame.
				showVideoAdTimer = 0;
				
				showVideoAd = true;
				shouldGetMoneyFromVideoAd = true;
				
				getMoneyOverlay.setShouldShowVideoAd(false);
				
			}
			
			if(getMoneyOverlay.shouldGetFreeMoney()) {
				
				showVideoAdTimer = 0;
				
				shouldGetFreeMoney = true;
				getMoneyOverlay.setShouldGetFreeMoney(false);
				
			}
			
			if(getMoneyOverlay.shouldExitDialog()) {
				
				// Restores the state and timer saved by the show method. Assigning gameState
				// directly matches setGameState, which only stores the value. If the dialog was
				// opened on the splash, this returns to SPLASH.
				timer = saveTimer;
				gameState = saveGameState;
				
				getMoneyOverlay.setAnimation_fadeOut();
				getMoneyOverlay.setShouldExitDialog(false);
				
			}
			
		}
		
	}
	
	// UPDATE METHODEN ENDE
	
	
	//////////////////////////////////////////
	// 		EIGENE METHODEN UND FUNKTIONEN 
	//////////////////////////////////////////
	
	private void setCreditPanelTxt() {
		
		Gdx.app.log("test", "numCredits = " + numCredits);
		
		// Writes credits to assets and to the panel together; every credit change in this class is
		// followed by a call here.
		assets.setCredits(numCredits);
		creditPanel.setText(numCredits);
		
	}
	
	/**
	 * Adds exp for the current bet. With curExp below the bar beforehand, the cap in getExpForBet
	 * keeps the carry-over under one bar, so one deal raises the level at most once.
	 * levelPanel.setOverCap gets getMaxExp(curLevel + 1) computed before curLevel rises.
	 */
	private void setLevelPanel() {
		
		curExp += getExpForBet(betPanel.getSumBet());
		
		Gdx.app.log("test", "betPanel.getSumBet() = " + betPanel.getSumBet());
		
		// Prüfen ob man drüber ist
		if(curExp >= getMaxExp(curLevel)) {
			
			// Example at level 3: the bar is 282. curExp 250 plus 62.5 from a bet of 1000 gives
			// 312.5, so the carry-over is 30.5, which the panel receives cast to 30.
			float isNewLevelOverCapExp = curExp - getMaxExp(curLevel);
			
			levelPanel.setOverCap(getMaxExp(curLevel), getMaxExp(curLevel), (int)isNewLevelOverCapExp, getMaxExp(curLevel + 1));
			
			// curLevel rises only after the getMaxExp calls above, because getMaxExp reads
			// curLevel.
			curLevel++;
			curExp = isNewLevelOverCapExp;
			
			levelPanel.setLevelText(curLevel);
			
			assets.setPlayerLevel(curLevel);
			
			shouldShowLevelUpDialog = true;
			
		} else {
			
			levelPanel.set(curExp, getMaxExp(curLevel));
			
		}
		
		// Saved in both branches, so after a level-up the stored value is the carry-over.
		assets.setExp(curExp);
		
	}
	
	private float getMaxExp(float level) {
		
		// formel benötigtes Level = (aktuelles level * faktor + summand) * Aufwand
		return ((curLevel * 8) + 70) * level; 
		
	}
	
	private float getExpForBet(float betSum) {
		
		// divider stays 1 below 100, so small bets give exp equal to the bet; sums of 100 and 200
		// both divide by 3.
		int divider = 1;
		
		if(betSum >= 1000000) {
			divider = 70;
		} else if (betSum >= 100000) {
			divider = 40;
		} else if (betSum >= 1000) {
			divider = 16;
		} else if (betSum >= 500) {
			divider = 8;
		} else if (betSum >= 200) {
			divider = 3;
		} else if (betSum >= 100) {
			divider = 3;
		}
		
		// Float division, capped at one full bar. Example at level 3 (cap 282): a bet of 250 gives
		// 250 / 3 = 83.3 exp, while a bet of 5,000,000 gives 71428.6 and is capped to 282.
		return betSum / divider > getMaxExp(curLevel) ? getMaxExp(curLevel) : betSum / divider;
		
	}
	
	private void analyze() {
		
		// Attribute
		boolean isAWin = true;
		// Checks run from the best hand down and stop at the first match, so a hand that also
		// holds lower ranks is paid only at its best; for example, a full house never reaches
		// isThreeOfAKind. Each matching check marks its own scoring cards as winning.
		numWinMultiplier = 0;
		
		if(isRoyalFlush() == false) { // Royal Flush
			if(isStraightFlush() == false) { // Straight Flush
				if(isFourOfAKind() == false) { // Four of a kind
					if(isFullHouse() == false) { // Full House
						if(isFlush() == false) { // Flush
							if(isStreet() == false) { // Street
								if(isThreeOfAKind() == false) { // three of a kind
									if(isTwoPair() == false) { // two Pair
											if (isPair() == false) {
												
												isAWin = false;
												
											} else {
												// einfaches Paar
												numWinMultiplier = 1;
												
												gameOverlay_Win.setTexture(assets.txtOnePair);
												
											}
									} else {
										// Two Pair
										numWinMultiplier = 2;
										
										gameOverlay_Win.setTexture(assets.txtTwoPair);
										
									}
								} else {
									// Three of a Kind
									numWinMultiplier = 3;
									
									gameOverlay_Win.setTexture(assets.txtThreeOfAKind);
								}
							} else {
								//street
								numWinMultiplier = 4;
								
								gameOverlay_Win.setTexture(assets.txtStraight);
							}
						} else {
							//Flush
							numWinMultiplier = 5;
							
							gameOverlay_Win.setTexture(assets.txtFlush);
						}
					} else {
						//Full House
						numWinMultiplier = 7;
						
						gameOverlay_Win.setTexture(assets.txtFullHouse);
					}
				} else {
					//Four of a Kind
					numWinMultiplier = 25;
					
					gameOverlay_Win.setTexture(assets.txtFourOfAKind);
				}
			} else {
				//Straight Flush
				numWinMultiplier = 50;
				
				gameOverlay_Win.setTexture(assets.txtStraightFlush);
			}
		} else {
			//Royal Flush
			numWinMultiplier = 1000;
			
			gameOverlay_Win.setTexture(assets.txtRoyaleFlush);
		}
		Gdx.app.log("test21", "isAWin = " + isAWin);
		
		// Stored for the GAMEOVER branch of update, which picks the banner to fade out from it.
		isGameWon = isAWin;
		
		if(!isAWin) {
			// Only a loss clears the winning flags. Failed checks above set none, except
			// isTwoPair, which can mark a lone pair before returning false. That pair is the one
			// isPair then marks, or the hand loses and this call clears it.
			resetAllWinning();
		}
		
		// Cards not marked as winning fade out, leaving only the scoring cards fully visible.
		if(animationCards[Stack1.get(0)].isWinning() == false) {
			
			animationCards[Stack1.get(0)].fadeOut(0.25f, 0.05f);
			
		}
		
		if(animationCards[Stack2.get(0)].isWinning() == false) {
			
			animationCards[Stack2.get(0)].fadeOut(0.25f, 0.05f);
			
		}
		
		if(animationCards[Stack3.get(0)].isWinning() == false) {
			
			animationCards[Stack3.get(0)].fadeOut(0.25f, 0.05f);
			
		}
		
		if(animationCards[Stack4.get(0)].isWinning() == false) {
			
			animationCards[Stack4.get(0)].fadeOut(0.25f, 0.05f);
			
		}
		
		if(animationCards[Stack5.get(0)].isWinning() == false) {
			
			animationCards[Stack5.get(0)].fadeOut(0.25f, 0.05f);
			
		}
		
		if(isAWin) {
			
			// The win sound plays at a volume of NUM_SOUND_BARS / 10.
			assets.sfx_win.play(assets.NUM_SOUND_BARS/10f);
			gameOverlay_Win.setAnimation_fadeIn(assets.DURATION_GAMEEND_DIALOG, 0);
			
		} else {
			
			gameOverlay_Loose.setAnimation_fadeIn(assets.DURATION_GAMEEND_DIALOG, 0);
			
		}
		
		// A royal flush pays the current jackpot instead of bet times multiplier, and the jackpot
		// restarts from 0.
		if(numWinMultiplier == 1000) {
			
			numCredits += infoPanel.getJackPot();
			infoPanel.increaseJackPot(0);
			numJackPot = 0;
			assets.setJackPot(numJackPot);
			
		} else {
			
			if(betPanel.isAllIn()) {
				
				// numBet holds all credits taken by the all-in deal. Example: an all-in of 400
				// with two pair adds 800, while a pair of jacks or better returns the 400.
				numCredits += numBet * numWinMultiplier;
				
			} else {
				
				// The stake was already deducted when the cards were dealt, so a pair (multiplier
				// 1) only returns the bet and a loss (0) adds nothing. Example: a bet of 100 with
				// a flush adds 500.
				numBet = betPanel.getSumBet();
				numCredits += numBet * numWinMultiplier;
				
			}
			
		}
		
		setCreditPanelTxt();
		
		setGameState(GameState.GAMEOVER);
		
	}
	
	private boolean isRoyalFlush() {
		

		boolean isTenFound = false;
		boolean isJackFound = false;
		boolean isQueenFound = false;
		boolean isKingFound = false;
		boolean isAceFound = false;
		
		// getValue gives 1 for an ace and 10 to 13 for ten to king. With five cards and all five
		// of those values present, each value appears exactly once.
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		if(isAce(stack1Val) || isAce(stack2Val) || isAce(stack3Val) || isAce(stack4Val) || isAce(stack5Val)) {
			isAceFound = true;
		}
		
		if(isTen(stack1Val) || isTen(stack2Val) || isTen(stack3Val) || isTen(stack4Val) || isTen(stack5Val)) {
			isTenFound = true;
		}
		
		if(isJack(stack1Val) || isJack(stack2Val) || isJack(stack3Val) || isJack(stack4Val) || isJack(stack5Val)) {
			isJackFound = true;
		}
		
		if(isQueen(stack1Val) || isQueen(stack2Val) || isQueen(stack3Val) || isQueen(stack4Val) || isQueen(stack5Val)) {
			isQueenFound = true;
		}
		
		if(isKing(stack1Val) || isKing(stack2Val) || isKing(stack3Val) || isKing(stack4Val) || isKing(stack5Val)) {
			isKingFound = true;
		}
		
		if(isAceFound && isTenFound && isJackFound && isQueenFound && isKingFound) {
			
			// getColor gives the suit letter from the ID, and all five letters must match.
			char stack1Col = getColor(animationCards[Stack1.get(0)].getID());
			char stack2Col = getColor(animationCards[Stack2.get(0)].getID());
			char stack3Col = getColor(animationCards[Stack3.get(0)].getID());
			char stack4Col = getColor(animationCards[Stack4.get(0)].getID());
			char stack5Col = getColor(animationCards[Stack5.get(0)].getID());
			
			if(stack1Col == stack2Col && stack2Col == stack3Col && stack3Col == stack4Col && stack4Col == stack5Col) {
				
				// alle Winner setzen
				setWinningByValue(stack1Val);
				setWinningByValue(stack2Val);
				setWinningByValue(stack3Val);
				setWinningByValue(stack4Val);
				setWinningByValue(stack5Val);
				
				return true;
			} else return false;
			
		} else return false;
		
	}
	
	private boolean isStraightFlush() {
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		int[] vals = new int[] {stack1Val, stack2Val, stack3Val, stack4Val, stack5Val};
		
        Arrays.sort(vals);
        
        // Sorted values must rise by exactly 1, so A-2-3-4-5 qualifies because the ace is 1.
        // 10-J-Q-K-A does not, but that suited case is already caught as a royal flush, and any
        // repeated value breaks the chain.
        if(vals[1] == vals[0] + 1 &&
    		vals[2] == vals[1] + 1 &&
    		vals[3] == vals[2] + 1 &&
    		vals[4] == vals[3] + 1) {
        	// hier müssen noch Farben geprüft werden
        	
			char stack1Col = getColor(animationCards[Stack1.get(0)].getID());
			char stack2Col = getColor(animationCards[Stack2.get(0)].getID());
			char stack3Col = getColor(animationCards[Stack3.get(0)].getID());
			char stack4Col = getColor(animationCards[Stack4.get(0)].getID());
			char stack5Col = getColor(animationCards[Stack5.get(0)].getID());
			
			if(stack1Col == stack2Col && stack2Col == stack3Col && stack3Col == stack4Col && stack4Col == stack5Col) {
				
				// alle Winner setzen
				setWinningByValue(stack1Val);
				setWinningByValue(stack2Val);
				setWinningByValue(stack3Val);
				setWinningByValue(stack4Val);
				setWinningByValue(stack5Val);
				
				return true;
			} else return false;
        	
        } else return false;
		
	}
	
	private boolean isFullHouse() {
		
		boolean gameWon = false;
		boolean isThreeOfAKind = false;
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		int[] vals = new int[] {stack1Val, stack2Val, stack3Val, stack4Val, stack5Val};
		
        Arrays.sort(vals);
		
        int sameValCounter = 0;
        
        // Looks for a value that appears exactly three times. Once one is found the later blocks
        // are skipped, so searchVal keeps the triple's value. Four of a kind counts 4 and never
        // matches here, but analyze tests it first.
        int searchVal = vals[0];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 3) {
        	isThreeOfAKind = true;
        }
        
        if(!isThreeOfAKind) {
        	
        	sameValCounter = 0;
        	
	        searchVal = vals[1];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 3) {
	        	isThreeOfAKind = true;
	        }
	        
        }
        
        if(!isThreeOfAKind) {
        	
        	sameValCounter = 0;
        	
	        searchVal = vals[2];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 3) {
	        	isThreeOfAKind = true;
	        }
	        
        }
        
        if(!isThreeOfAKind) {
        	
        	sameValCounter = 0;
        	
	        searchVal = vals[3];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 3) {
	        	isThreeOfAKind = true;
	        }
	        
        }
        
        if(!isThreeOfAKind) {
        	
        	sameValCounter = 0;
        	
	        searchVal = vals[4];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 3) {
	        	isThreeOfAKind = true;
	        }
	        
        }
        
        if(isThreeOfAKind) {
        	
        	// Takes the last value that differs from the triple; both remaining cards must share
        	// it. Example: sorted 5,5,9,9,9 gives triple 9 and newSeachVal 5 with a count of 2, so
        	// the hand is a full house.
        	int newSeachVal = -100;
        	
        	for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] != searchVal) {
	        		newSeachVal = vals[i];
	        	}
	        	
	        }
        	
        	sameValCounter = 0;
        	
        	searchVal = newSeachVal;
        	
        	for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
        	
        	if(sameValCounter == 2) {
        		
        		// alle Winner setzen
				setWinningByValue(stack1Val);
				setWinningByValue(stack2Val);
				setWinningByValue(stack3Val);
				setWinningByValue(stack4Val);
				setWinningByValue(stack5Val);
				
        		return true;
        	}
        	
        	 // The passes below count exactly 2 at vals[1] to vals[4]. With a triple present, they
        	 // can only match the remaining pair already tested above.
        	 sameValCounter = 0;
         	
 	        searchVal = vals[1];
 	        
 	        for (int i = 0; i < 5; i++) {
 	        	
 	        	if(vals[i] == searchVal) {
 	        		sameValCounter++;
 	        	}
 	        	
 	        }
 	        
	        if(sameValCounter == 2) {
	        	
	        	// alle Winner setzen
				setWinningByValue(stack1Val);
				setWinningByValue(stack2Val);
				setWinningByValue(stack3Val);
				setWinningByValue(stack4Val);
				setWinningByValue(stack5Val);
				
	        	return true;
	        }
	        
	        
        	 sameValCounter = 0;
          	
  	        searchVal = vals[2];
  	        
  	        for (int i = 0; i < 5; i++) {
  	        	
  	        	if(vals[i] == searchVal) {
  	        		sameValCounter++;
  	        	}
  	        	
  	        }
  	        
 	        if(sameValCounter == 2) {
 	        	// alle Winner setzen
				setWinningByValue(stack1Val);
				setWinningByValue(stack2Val);
				setWinningByValue(stack3Val);
				setWinningByValue(stack4Val);
				setWinningByValue(stack5Val);
 	        	return true;
 	        }
        	
        	 sameValCounter = 0;
         	
 	        searchVal = vals[3];
 	        
 	        for (int i = 0; i < 5; i++) {
 	        	
 	        	if(vals[i] == searchVal) {
 	        		sameValCounter++;
 	        	}
 	        	
 	        }
 	        
	        if(sameValCounter == 2) {
	        	// alle Winner setzen
				setWinningByValue(stack1Val);
				setWinningByValue(stack2Val);
				setWinningByValue(stack3Val);
				setWinningByValue(stack4Val);
				setWinningByValue(stack5Val);
	        	return true;
	        }
	        
	        
       	 sameValCounter = 0;
        	
	        searchVal = vals[4];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 2) {
	        	// alle Winner setzen
				setWinningByValue(stack1Val);
				setWinningByValue(stack2Val);
				setWinningByValue(stack3Val);
				setWinningByValue(stack4Val);
				setWinningByValue(stack5Val);
	        	return true;
	        }
        	
        	
        }
        
		return gameWon;
		
	}
	
	/**
	 * Sorted values must rise by exactly 1, or be 1,10,11,12,13: the ace counts low or high, so
	 * both A-2-3-4-5 and 10-J-Q-K-A are straights. A suited 10-J-Q-K-A is already a royal flush,
	 * which analyze checks first.
	 */
	private boolean isStreet() {
		
		boolean gameWon = true;
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		int[] vals = new int[] {stack1Val, stack2Val, stack3Val, stack4Val, stack5Val};
		
        Arrays.sort(vals);
		
        int nextVal;
        
        for (int i = 0; i < 5; i++) {
        	
        	// Any gap between neighbours clears gameWon, including a repeated value. Example:
        	// 3,4,5,6,8 fails between 6 and 8, and 4,4,5,6,7 fails between 4 and 4.
        	if(i+1 < 5) {
        		
        		nextVal = vals[i+1];
        		
        		if(nextVal - 1 != vals[i]) gameWon = false;
        		
        	}
        	
        }
        
        if(vals[0] == 1 && vals[1] == 10 && vals[2] == 11 && vals[3] == 12 && vals[4] == 13) gameWon = true;
        
        if(gameWon) {
        	
    		// alle Winner setzen
			setWinningByValue(stack1Val);
			setWinningByValue(stack2Val);
			setWinningByValue(stack3Val);
			setWinningByValue(stack4Val);
			setWinningByValue(stack5Val);
        	return true;
        	
        } else return false;
        
	}
	
	private boolean isFlush() {
		
		boolean isFlush = false;
		
		char stack1Col = getColor(animationCards[Stack1.get(0)].getID());
		char stack2Col = getColor(animationCards[Stack2.get(0)].getID());
		char stack3Col = getColor(animationCards[Stack3.get(0)].getID());
		char stack4Col = getColor(animationCards[Stack4.get(0)].getID());
		char stack5Col = getColor(animationCards[Stack5.get(0)].getID());
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		// Only the suit letters are compared; the values are read just to mark all five cards as
		// winning.
		if(stack1Col == stack2Col && stack2Col == stack3Col && stack3Col == stack4Col && stack4Col == stack5Col) {
			
			// alle Winner setzen
			setWinningByValue(stack1Val);
			setWinningByValue(stack2Val);
			setWinningByValue(stack3Val);
			setWinningByValue(stack4Val);
			setWinningByValue(stack5Val);
			
			return true;
		} else return isFlush;
		
	}
	
	private boolean isPair() {
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		int[] vals = new int[] {stack1Val, stack2Val, stack3Val, stack4Val, stack5Val};
		
        Arrays.sort(vals);
		
        int sameValCounter = 0;
        
        // Same scan as isThreeOfAKind, but a card counts only when its value is a jack (11) or
        // higher, or an ace (1), and the count must be exactly 2. Example: 2,2,7,11,11 skips the
        // twos (count 0) and wins at vals[3] with the jacks, marking only the jacks.
        int searchVal = vals[0];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		
        		// Es wird überprüft, ob Wert >= Buben oder == Ass, da nur ein Paar dieser Karten gewinnt
        		if(searchVal > 10 || searchVal == 1) {
        			sameValCounter++;
        		}
        		
        	}
        	
        }
        
        if(sameValCounter == 2) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
			
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[1];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		
        		// Es wird überprüft, ob Wert >= Buben oder == Ass, da nur ein Paar dieser Karten gewinnt
        		if(searchVal > 10 || searchVal == 1) {
        			sameValCounter++;
        		}
        	}
        	
        }
        
        if(sameValCounter == 2) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
			
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[2];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		
        		// Es wird überprüft, ob Wert >= Buben oder == Ass, da nur ein Paar dieser Karten gewinnt
        		if(searchVal > 10 || searchVal == 1) {
        			sameValCounter++;
        		}
        		
        	}
        	
        }
        
        if(sameValCounter == 2) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
			
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[3];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		
        		// Es wird überprüft, ob Wert >= Buben oder == Ass, da nur ein Paar dieser Karten gewinnt
        		if(searchVal > 10 || searchVal == 1) {
        			sameValCounter++;
        		}
        		
        	}
        	
        }
        
        if(sameValCounter == 2) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
			
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[4];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		
        		// Es wird überprüft, ob Wert >= Buben oder == Ass, da nur ein Paar dieser Karten gewinnt
        		if(searchVal > 10 || searchVal == 1) {
        			sameValCounter++;
        		}
        		
        	}
        	
        }
        
        if(sameValCounter == 2) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
			
        	return true;
        	
        } else return false;
        }
        }
        }
        }
		
	}
	
	private boolean isTwoPair() {
		//2 Paare
		boolean gameWon = false;
		boolean isOnePair = false;
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		int[] vals = new int[] {stack1Val, stack2Val, stack3Val, stack4Val, stack5Val};
		
        Arrays.sort(vals);
		
        // First stage: find the lowest value that appears exactly twice, mark it and stop. Later
        // blocks are skipped once it is found, so searchVal ends as that pair's value.
        int sameValCounter = 0;
        
        // Check First Pair
        
        int searchVal = vals[0];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 2) {
        	// alle Winner setzen
			setWinningByValue(searchVal);
        	
			isOnePair = true;
        	
        }
        
        if(!isOnePair) {
        	
        	sameValCounter = 0;
        	
	        searchVal = vals[1];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 2) {
	        	// alle Winner setzen
				setWinningByValue(searchVal);
	        	
				isOnePair = true;
	        	
	        }
	        
        }
        
        if(!isOnePair) {
        	
        	sameValCounter = 0;
        	
	        searchVal = vals[2];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 2) {
	        	// alle Winner setzen
				setWinningByValue(searchVal);
	        	isOnePair = true;
	        	
	        }
	        
        }
        
        if(!isOnePair) {
        	
        	sameValCounter = 0;
        	
	        searchVal = vals[3];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 2) {
	        	
	        	// alle Winner setzen
				setWinningByValue(searchVal);
	        	isOnePair = true;
	        	
	        }
	        
        }
        
		if(!isOnePair) {

        	sameValCounter = 0;
        	
	        searchVal = vals[4];
	        
	        for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
	        
	        if(sameValCounter == 2) {
	        
	        	// alle Winner setzen
				setWinningByValue(searchVal);
	        	isOnePair = true;
        
	        }
        
        }
        
		if(isOnePair) {
			
			isOnePair = false;
			
			// Second stage looks for another exact pair, ignoring firstSearchVal: first the last
			// value that differs from it, then vals[1] to vals[4]. Example: 3,3,8,8,12 gives a
			// first pair of 3, tries 12 (count 1), skips vals[1] = 3, then finds 8 at vals[2].
			int firstSearchVal = searchVal;
        	
        	int newSeachVal = -100;
        	
        	for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] != firstSearchVal) {
	        		newSeachVal = vals[i];
	        	}
	        	
	        }
        	
        	int secondSearchVal = newSeachVal;
        	
        	sameValCounter = 0;
        	
        	searchVal = newSeachVal;
        	
        	for (int i = 0; i < 5; i++) {
	        	
	        	if(vals[i] == searchVal && searchVal != firstSearchVal) {
	        		sameValCounter++;
	        	}
	        	
	        }
        	
        	if(sameValCounter == 2) {
        		
        		// alle Winner setzen
				setWinningByValue(searchVal);
				
        		isOnePair = true;
	        	
	        }
	        
	        if(!isOnePair) {
				
				sameValCounter = 0;
	        	
		        searchVal = vals[1];
		        
		        for (int i = 0; i < 5; i++) {
		        	
		        	if(vals[i] == searchVal && searchVal != firstSearchVal) {
		        		sameValCounter++;
		        	}
		        	
		        }
		        
		        if(sameValCounter == 2) {
		        	
		        	// alle Winner setzen
					setWinningByValue(searchVal);
					
		        	isOnePair = true;
		        	
		        }
		        
	        }
	        
	        if(!isOnePair) {
				
				sameValCounter = 0;
	        	
		        searchVal = vals[2];
		        
		        for (int i = 0; i < 5; i++) {
		        	
		        	if(vals[i] == searchVal && searchVal != firstSearchVal) {
		        		sameValCounter++;
		        	}
		        	
		        }
		        
		        if(sameValCounter == 2) {
		        	
		        	// alle Winner setzen
					setWinningByValue(searchVal);
					
		        	isOnePair = true;
		        	
		        }
		        
	        }
	        
	        if(!isOnePair) {
				
				sameValCounter = 0;
	        	
		        searchVal = vals[3];
		        
		        for (int i = 0; i < 5; i++) {
		        	
		        	if(vals[i] == searchVal && searchVal != firstSearchVal) {
		        		sameValCounter++;
		        	}
		        	
		        }
		        
		        if(sameValCounter == 2) {
		        	
		        	// alle Winner setzen
					setWinningByValue(searchVal);
					
		        	isOnePair = true;
		        	
		        }
		        
	        }
	        
	        if(!isOnePair) {
				
				sameValCounter = 0;
	        	
		        searchVal = vals[4];
		        
		        for (int i = 0; i < 5; i++) {
		        	
		        	if(vals[i] == searchVal && searchVal != firstSearchVal) {
		        		sameValCounter++;
		        	}
		        	
		        }
		        
		        if(sameValCounter == 2) {
		        
		        	// alle Winner setzen
					setWinningByValue(searchVal);
					
		        	isOnePair = true;
	        
		        }
	        
	        }
	        
			if(isOnePair) {
				
				return true;
				
			} else {
				
				// Third stage retries while excluding both the first pair and the value tried
				// first in the second stage.
				int firstPairVal = firstSearchVal;
				int secondPairVal = secondSearchVal;
				
				if(!isOnePair) {
		        	
		        	newSeachVal = -100;
		        	
		        	for (int i = 0; i < 5; i++) {
			        	
			        	if(vals[i] != firstPairVal && vals[i] != secondPairVal) {
			        		newSeachVal = vals[i];
			        	}
			        	
			        }
		        	
		        	sameValCounter = 0;
		        	
		        	searchVal = newSeachVal;
		        	
		        	for (int i = 0; i < 5; i++) {
			        	
			        	if(vals[i]==searchVal && vals[i] != firstPairVal && vals[i] != secondPairVal) {
			        		sameValCounter++;
			        	}
			        	
			        }
		        	
		        	if(sameValCounter == 2) {
		        		
			        	// alle Winner setzen
						setWinningByValue(searchVal);
						
		        		isOnePair = true;
		        		
		        		return true;
		        	}
		        	
		        }
				
				if(!isOnePair) {
					
					sameValCounter = 0;
		        	
			        searchVal = vals[1];
			        
			        for (int i = 0; i < 5; i++) {
			        	
			        	if(vals[i] == searchVal && vals[i] != firstPairVal && vals[i] != secondPairVal) {
			        		sameValCounter++;
			        	}
			        	
			        }
			        
			        if(sameValCounter == 2) {
			        	
			        	// alle Winner setzen
						setWinningByValue(searchVal);
						
			        	isOnePair = true;
			        	return true;
			        	
			        }
					
				}
				
				if(!isOnePair) {
					
					sameValCounter = 0;
		        	
			        searchVal = vals[2];
			        
			        for (int i = 0; i < 5; i++) {
			        	
			        	if(vals[i] == searchVal && vals[i] != firstPairVal && vals[i] != secondPairVal) {
			        		sameValCounter++;
			        	}
			        	
			        }
			        
			        if(sameValCounter == 2) {
			        	
			        	// alle Winner setzen
						setWinningByValue(searchVal);
						
			        	isOnePair = true;
			        	return true;
			        	
			        }
					
				}
				
				if(!isOnePair) {
					
					sameValCounter = 0;
		        	
			        searchVal = vals[3];
			        
			        for (int i = 0; i < 5; i++) {
			        	
			        	if(vals[i] == searchVal && vals[i] != firstPairVal && vals[i] != secondPairVal) {
			        		sameValCounter++;
			        	}
			        	
			        }
			        
			        if(sameValCounter == 2) {
			        	
			        	// alle Winner setzen
						setWinningByValue(searchVal);
						
			        	isOnePair = true;
			        	return true;
			        	
			        }
					
				}
				
				if(!isOnePair) {

		        	sameValCounter = 0;
		        	
			        searchVal = vals[4];
			        
			        for (int i = 0; i < 5; i++) {
			        	
			        	if(vals[i] == searchVal && vals[i] != firstPairVal && vals[i] != secondPairVal) {
			        		sameValCounter++;
			        	}
			        	
			        }
			        
			        if(sameValCounter == 2) {
			        
			        	// alle Winner setzen
						setWinningByValue(searchVal);
						
			        	isOnePair = true;
			        	return true;
		        
			        }
		        
				}
				
			}
        
        }
        
		// Reached without a match when either pair is missing; the first pair may already be
		// marked, which analyze handles.
		return gameWon;
		
	}
	
	private boolean isThreeOfAKind() {
		
		boolean gameWon = false;
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		int[] vals = new int[] {stack1Val, stack2Val, stack3Val, stack4Val, stack5Val};
		
        Arrays.sort(vals);
		
        int sameValCounter = 0;
        
        // Tries each sorted position as the candidate value and needs exactly 3 copies, so
        // 2,9,9,9,9 counts 4 and fails here; analyze checks four of a kind first. Only the three
        // matching cards are marked.
        int searchVal = vals[0];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 3) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[1];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 3) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[2];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 3) {

        	// alle Winner setzen
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[3];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 3) {
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[4];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 3) {

        	// alle Winner setzen
			setWinningByValue(searchVal);
			return true;
        	
        } else return gameWon;
        }
        }
        }
        }
		
	}
	
	private boolean isFourOfAKind() {
		
		int stack1Val = getValue(animationCards[Stack1.get(0)].getID());
		int stack2Val = getValue(animationCards[Stack2.get(0)].getID());
		int stack3Val = getValue(animationCards[Stack3.get(0)].getID());
		int stack4Val = getValue(animationCards[Stack4.get(0)].getID());
		int stack5Val = getValue(animationCards[Stack5.get(0)].getID());
		
		int[] vals = new int[] {stack1Val, stack2Val, stack3Val, stack4Val, stack5Val};
		
		// sorting damit Prüfung einfacher
        Arrays.sort(vals);
		
        int sameValCounter = 0;
        
        // In a sorted hand the four equal cards start at vals[0] or vals[1], so one of the first
        // two passes finds them. Example: 6,13,13,13,13 matches at vals[1], and only the four
        // kings are marked.
        int searchVal = vals[0];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 4) {
        	//gameWon
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[1];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 4) {
        	//gameWon
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[2];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 4) {
        	//gameWon
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[3];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 4) {
        	//gameWon
			setWinningByValue(searchVal);
        	return true;
        	
        } else { sameValCounter = 0;
        
        searchVal = vals[4];
        
        for (int i = 0; i < 5; i++) {
        	
        	if(vals[i] == searchVal) {
        		sameValCounter++;
        	}
        	
        }
        
        if(sameValCounter == 4) {
        	//gameWon
        	
        	// alle Winner setzen
			setWinningByValue(searchVal);
        	return true;
        	
        } else return false;
        }
        }
        }
        }
		
	}
	
	private void setWinningByValue(int val) {
		
		// Marks every card in the five slots that has this value, so one call marks a whole pair
		// or triple, and calling it with each of the five values marks the full hand.
		if(getValue(animationCards[Stack1.get(0)].getID()) == val) {
        	
			animationCards[Stack1.get(0)].setWinning(true);
			
		}	
		
		if(getValue(animationCards[Stack2.get(0)].getID()) == val) {
        	
			animationCards[Stack2.get(0)].setWinning(true);
			
		}
		
		if(getValue(animationCards[Stack3.get(0)].getID()) == val) {
        	
			animationCards[Stack3.get(0)].setWinning(true);
			
		}
		
		if(getValue(animationCards[Stack4.get(0)].getID()) == val) {
        	
			animationCards[Stack4.get(0)].setWinning(true);
			
		}
		
		if(getValue(animationCards[Stack5.get(0)].getID()) == val) {
        	
			animationCards[Stack5.get(0)].setWinning(true);
			
		}
		
	}
	
	private void resetAllWinning() {
		
		// Clears all 52 cards, not just the five on the table.
		for (int i = 0; i < 52; i++) {
			
			animationCards[i].setWinning(false);
			
		}
		
	}
	
	
	// Methoden für INT-WERTE
	private boolean isAce(int val) {
		
		// Card values run from 1 to 13 as produced by getValue, with the ace as 1.
		return val == 1 ? true : false;
		
	}
	
	private boolean isTwo(int val) {
		
		return val == 2 ? true : false;
		
	}
	
	private boolean isThree(int val) {
		
		return val == 3 ? true : false;
		
	}
	
	private boolean isFour(int val) {
		
		return val == 4 ? true : false;
		
	}
	
	private boolean isFive(int val) {
		
		return val == 5 ? true : false;
		
	}
	
	private boolean isSix(int val) {
		
		return val == 6 ? true : false;
		
	}
	
	private boolean isSeven(int val) {
		
		return val == 7 ? true : false;
		
	}
	
	private boolean isEight(int val) {
		
		return val == 8 ? true : false;
		
	}
	
	private boolean isNine(int val) {
		
		return val == 9 ? true : false;
		
	}
	
	private boolean isTen(int val) {
		
		return val == 10 ? true : false;
		
	}
	
	private boolean isJack(int val) {
		
		return val == 11 ? true : false;
		
	}
	
	private boolean isQueen(int val) {
		
		return val == 12 ? true : false;
		
	}
	
	private boolean isKing(int val) {
		
		return val == 13 ? true : false;
		
	}
	
	
	// SPIEL STEUERUNG
	public void startDeal() {
		
		// With no credits, a money dialog opens instead of a deal: the video one when an ad is
		// cached, otherwise the free one, with 3 as moneyDialogFrom. With credits above zero but
		// below the bet and no all-in, nothing happens.
		if(numCredits == 0) {
			
			if(Variables.IS_VIDEO_AD_CACHED) {
				
				showGetMoneyDialog(3);
				
			} else {
				
				showGetFreeMoneyDialog(3);
				
			}
			
		} else if(numCredits >= betPanel.getSumBet() || betPanel.isAllIn()) {
		
			numDealCount++;
			
			// Flips are staggered 0.3 s apart so the cards turn one after another; FLIP_CARDS_1
			// waits 1.25 s, the last of these delays.
			flipCard1(0.05f);
			flipCard2(0.35f);
			flipCard3(0.65f);
			flipCard4(0.95f);
			flipCard5(1.25f);
			
			//SOUND
			animationCards[Stack1.get(0)].setShouldPlaySoundAfterDelay();
			animationCards[Stack2.get(0)].setShouldPlaySoundAfterDelay();
			animationCards[Stack3.get(0)].setShouldPlaySoundAfterDelay();
			animationCards[Stack4.get(0)].setShouldPlaySoundAfterDelay();
			animationCards[Stack5.get(0)].setShouldPlaySoundAfterDelay();
			
			// Bets von Credits abziehen
			if(betPanel.isAllIn()) {
				// All-in stakes every credit: numBet keeps the amount for the payout in analyze,
				// and credits drop to 0.
				numBet = numCredits;
				numCredits -=  numCredits;
			} else {
				numCredits -= betPanel.getSumBet();
			}
			
			setCreditPanelTxt();
					
			// Level-Panel setzen
			setLevelPanel();
			
			// setLevelPanel may have set shouldShowLevelUpDialog. In that case the dialog opens
			// now, and its close handler in update does the FLIP_CARDS_1 switch and the button
			// fade skipped here.
			if(!shouldShowLevelUpDialog) {
				
				fadeOutButtons_StartDeal();
				
				setGameState(GameState.FLIP_CARDS_1);
				
			} else {
				
				showLevelUpDialog();
				// Cleared right away so the next deal does not reopen the dialog.
				shouldShowLevelUpDialog = false;
				
			}
			
		}
		
	}
	
	public void resetTable() {
		
		// The deal counter rises here even when no deal follows; nextDeal, which this path leads
		// to, does not count again.
		numDealCount++;
		
		if(numCredits == 0) {
			
			if(Variables.IS_VIDEO_AD_CACHED) {
				
				showGetMoneyDialog(3);
				
			} else {
				
				showGetFreeMoneyDialog(3);
				
			}
			
		} else if(numCredits >= betPanel.getSumBet() || betPanel.isAllIn()) {
		
			// initCards shuffles, lays out five cards and sets START_ANIMATION_1. Once isFirstDeal
			// is false, update calls nextDeal 0.5 s later.
			initCards();
			
		}
		
	}
	
	public void nextDeal() {
		
		// Same flips, charge and level update as startDeal, but without the credit checks or the
		// deal counter; resetTable checks credits before this path starts.
		flipCard1(0.05f);
		flipCard2(0.35f);
		flipCard3(0.65f);
		flipCard4(0.95f);
		flipCard5(1.25f);
		
		//SOUND
		animationCards[Stack1.get(0)].setShouldPlaySoundAfterDelay();
		animationCards[Stack2.get(0)].setShouldPlaySoundAfterDelay();
		animationCards[Stack3.get(0)].setShouldPlaySoundAfterDelay();
		animationCards[Stack4.get(0)].setShouldPlaySoundAfterDelay();
		animationCards[Stack5.get(0)].setShouldPlaySoundAfterDelay();
		
		// Bets von Credits abziehen
		if(betPanel.isAllIn()) {
			numBet = numCredits;
			numCredits -=  numCredits;
		} else {
			numCredits -= betPanel.getSumBet();
		}
		
		setCreditPanelTxt();
		
		// Level-Panel setzen
		setLevelPanel();
		
		if(!shouldShowLevelUpDialog) {
			
			fadeOutButtons_StartDeal();
			setGameState(GameState.FLIP_CARDS_1);
			
		} else {
			
			showLevelUpDialog();
			shouldShowLevelUpDialog = false;
			
		}
		
	}
	
	private void fadeOutButtons_StartDeal() {
		
		// Hides the betting controls and shows Draw in their place along with the select-cards
		// hint; fadeInButtons_StartDeal reverses each of these steps.
		btnDeal.setAnimating_fadeOut(0, 0);
		
		btnPlus.setAnimating_fadeOut(0, 0);
		btnMinus.setAnimating_fadeOut(0, 0);
		btnAllIn.setAnimating_fadeOut(0, 0);
		
		betPanel.setAnimating_fadeOut();
		
		// Draw fades in after 0.25 s, the same delay the betting buttons get when they come back.
		btnDraw.setAnimating_fadeIn(0.25f, 0);
		strSelectCards.setDuration(1);
		strSelectCards.setAnimating_fadeIn();
		
	}
	
	private void fadeInButtons_StartDeal() {
		
		btnDeal.setAnimating_fadeIn(0.25f, 0);
		
		btnPlus.setAnimating_fadeIn(0.25f, 0);
		btnMinus.setAnimating_fadeIn(0.25f, 0);
		btnAllIn.setAnimating_fadeIn(0.25f, 0);
		
		btnDraw.setAnimating_fadeOut(0, 0);
		betPanel.setAnimating_fadeIn();
		strSelectCards.setDuration(0);
		strSelectCards.setAnimating_fadeOut();
		
	}
	
	
	public void startDraw() {
		
		// nicht ausgewählte Karten werden aus dem StockStack ersetzt
		// Picture 1 ==================================================================================
		if(!animationCards[Stack1.get(0)].isSelected()) {
			
			Stack1.remove(0);
			Stack1.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
			StockStack.remove(StockStack.size() - 1);
			
			// Each card's ID equals its index, so this setID leaves the card's ID unchanged.
			animationCards[Stack1.get(Stack1.size() - 1)].setID(Stack1.get(Stack1.size() - 1));
			
			animationCards[Stack1.get(0)].reset();
			animationCards[Stack1.get(0)].setX(Stack1Position.x);
			animationCards[Stack1.get(0)].setY(Stack1Position.y);
			animationCards[Stack1.get(0)].setRevealed(false);
			
		}
		
		// Picture 2 ==================================================================================
		if(!animationCards[Stack2.get(0)].isSelected()) {
			
			Stack2.remove(0);
			Stack2.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
			StockStack.remove(StockStack.size() - 1);
			
			animationCards[Stack2.get(Stack2.size() - 1)].setID(Stack2.get(Stack2.size() - 1));
			
			animationCards[Stack2.get(0)].reset();
			animationCards[Stack2.get(0)].setX(Stack2Position.x);
			animationCards[Stack2.get(0)].setY(Stack2Position.y);
			animationCards[Stack2.get(0)].setRevealed(false);
			
		}
		
		// Picture 3 ==================================================================================
		if(!animationCards[Stack3.get(0)].isSelected()) {
			
			Stack3.remove(0);
			Stack3.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
			StockStack.remove(StockStack.size() - 1);
			
			animationCards[Stack3.get(Stack3.size() - 1)].setID(Stack3.get(Stack3.size() - 1));
			
			animationCards[Stack3.get(0)].reset();
			animationCards[Stack3.get(0)].setX(Stack3Position.x);
			animationCards[Stack3.get(0)].setY(Stack3Position.y);
			animationCards[Stack3.get(0)].setRevealed(false);
			
		}
		
		// Picture 4 ==================================================================================
		if(!animationCards[Stack4.get(0)].isSelected()) {
			
			Stack4.remove(0);
			Stack4.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
			StockStack.remove(StockStack.size() - 1);
			
			animationCards[Stack4.get(Stack4.size() - 1)].setID(Stack4.get(Stack4.size() - 1));
			
			animationCards[Stack4.get(0)].reset();
			animationCards[Stack4.get(0)].setX(Stack4Position.x);
			animationCards[Stack4.get(0)].setY(Stack4Position.y);
			animationCards[Stack4.get(0)].setRevealed(false);
			
		}
		
		// Picture 5 ==================================================================================
		if(!animationCards[Stack5.get(0)].isSelected()) {
		
			Stack5.remove(0);
			Stack5.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
			StockStack.remove(StockStack.size() - 1);
			
			animationCards[Stack5.get(Stack5.size() - 1)].setID(Stack5.get(Stack5.size() - 1));
			
			animationCards[Stack5.get(0)].reset();
			animationCards[Stack5.get(0)].setX(Stack5Position.x);
			animationCards[Stack5.get(0)].setY(Stack5Position.y);
			animationCards[Stack5.get(0)].setRevealed(false);
			
		}
		
		
		// Clears isHoldShown but leaves isSelected set, because START_ANIMATION_2 reads it to decide
		// which cards to flip.
		for (int i = 0; i < 52; i++) {
			
			animationCards[i].setHoldShown(false);
			
		}
		
		setGameState(GameState.START_ANIMATION_2);
		
	}
	
	public void showLevelUpDialog() {
		
		// The saved timer is restored when the dialog closes; the saved state is not, because the
		// close handler always goes to FLIP_CARDS_1.
		saveGameState = gameState;
		saveTimer = timer;
		
		levelUpOverlay.setAnimation_fadeIn();
		setGameState(GameState.LEVEL_UP_DIALOG);
		
		// Uses the same volume rule as the win sound.
		assets.sfx_levelup.play(assets.NUM_SOUND_BARS/10f);
	}
	
	/**
	 * When opened on the splash, the pre-splash state in saveGameState is first copied to
	 * saveGameStateBeforeSplash, unless it is SPLASH itself, because the next line overwrites
	 * saveGameState.
	 */
	public void showGetMoneyDialog(int from) {
		
		if(gameState == GameState.SPLASH) {
			
			if(saveGameState != GameState.SPLASH) {
				
				saveGameStateBeforeSplash = saveGameState;
				
			}
			
		}
		
		saveGameState = gameState;
		saveTimer = timer;
		
		// Stored in a public field; the callers in this class all pass 3.
		moneyDialogFrom = from;
		
		getMoneyOverlay.setAnimation_fadeIn();
		setGameState(GameState.GET_MONEY_DIALOG);
		
	}

	public void showGetFreeMoneyDialog(int from) {
		
		Gdx.app.log("test", "das hier wurd gecalled.");
		
		// Uses the same save logic as showGetMoneyDialog. The overlay is put into its free-money
		// state both before and after the fade-in call.
		if(gameState == GameState.SPLASH) {
			
			if(saveGameState != GameState.SPLASH) {
				
				saveGameStateBeforeSplash = saveGameState;
				
			}
			
		}
		
		saveGameState = gameState;
		saveTimer = timer;
		
		moneyDialogFrom = from;
		
		getMoneyOverlay.setStateFreeMoney();
		getMoneyOverlay.setAnimation_fadeIn();
		
		getMoneyOverlay.setStateFreeMoney();
		
		setGameState(GameState.GET_MONEY_DIALOG);
		
	}
	
	/**
	 * Toggles both flags on each touched card. isSelected decides which cards startDraw keeps,
	 * and isHoldShown, the HOLD marker, is cleared after the draw.
	 */
	public void selectCards(float fingerX, float fingerY) {
	
		// onTouch is tested for each card, so only the touched slot toggles, and touching it again
		// releases the hold.
		if(animationCards[Stack1.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack1.get(0)].setSelected(!animationCards[Stack1.get(0)].isSelected());
			
		}
		
		if(animationCards[Stack2.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack2.get(0)].setSelected(!animationCards[Stack2.get(0)].isSelected());
			
		}
		
		if(animationCards[Stack3.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack3.get(0)].setSelected(!animationCards[Stack3.get(0)].isSelected());
			
		}
		
		if(animationCards[Stack4.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack4.get(0)].setSelected(!animationCards[Stack4.get(0)].isSelected());
			
		}
		
		if(animationCards[Stack5.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack5.get(0)].setSelected(!animationCards[Stack5.get(0)].isSelected());
			
		}
		
		
		if(animationCards[Stack1.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack1.get(0)].setHoldShown(!animationCards[Stack1.get(0)].isHoldShown());
			
		}
		
		if(animationCards[Stack2.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack2.get(0)].setHoldShown(!animationCards[Stack2.get(0)].isHoldShown());
			
		}
		
		if(animationCards[Stack3.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack3.get(0)].setHoldShown(!animationCards[Stack3.get(0)].isHoldShown());
			
		}
		
		if(animationCards[Stack4.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack4.get(0)].setHoldShown(!animationCards[Stack4.get(0)].isHoldShown());
			
		}
		
		if(animationCards[Stack5.get(0)].onTouch(fingerX, fingerY)) {
			
			animationCards[Stack5.get(0)].setHoldShown(!animationCards[Stack5.get(0)].isHoldShown());
			
		}
		
	}
	
	
	// FLIP_CARDS
	public void flipCard1(float delay) {
		// Starts the flip of slot 1's card after the given delay; the deal methods stagger the
		// five slots with calls like this one.
		animationCards[Stack1.get(0)].flipCard(delay);
	}
	
	public void flipCard2(float delay) {
		animationCards[Stack2.get(0)].flipCard(delay);
	}
	
	public void flipCard3(float delay) {
		animationCards[Stack3.get(0)].flipCard(delay);
	}
	
	public void flipCard4(float delay) {
		animationCards[Stack4.get(0)].flipCard(delay);
	}
	
	public void flipCard5(float delay) {
		animationCards[Stack5.get(0)].flipCard(delay);
	}
	
	
	// INITIALISIEREN
	private void initCards() {
		
		// zuerst werden ALLE Karten geresetted
		for (int i = 0; i < 52; i++) {
			
			// Clears every card's flags, including isSelected, the HOLD marker and winning, so
			// nothing carries over from the last round.
			animationCards[i].reset();
			animationCards[i].setSelected(false);
			animationCards[i].setHoldShown(false);
			
			animationCards[i].setWinning(false);
			
		}
		
		// Liste mit bereits verteilten Karten löschen
		cardsAlreadyAssigned.clear();
		
		// Nachziehstapel leeren
		StockStack.clear();
		
		// allen 5 Stacks werden gelöscht
		Stack1.clear();
		Stack2.clear();
		Stack3.clear();
		Stack4.clear();
		Stack5.clear();
		
		// gameWon resetten
		isGameWon = false;
		
		
		// alle 52 Karten werden initialisiert
		for (int i = 0; i < 52; i++) {
			
			// Rejection sampling: draw a random ID from 0 to 51 and retry while it is already in
			// cardsAlreadyAssigned. StockStack ends as a random order of all 52 IDs; later cards
			// need more retries, the last one about 52 tries on average.
			boolean stockStackInitialised = false;
			
			// jede Karte muss nun noch randomized werden. dazu -> rand() verwenden
			while (!stockStackInitialised) {
				
				int ID = rand(0, 51); // spezial randomize Funktion
				boolean cardNotAssigned = true;
				
				for (int j = 0; j < cardsAlreadyAssigned.size(); j++) {
					
					// The Integer from the list is unboxed for comparison with the int ID, so
					// values are compared, not references.
					if (cardsAlreadyAssigned.get(j) == ID) {
						
						cardNotAssigned = false;
						break;
						
					}
					
				}
				
				if(cardNotAssigned) {
					
					// nun in StockStack speichern
					
					getValue(ID);
					
					// Binding each ID to its own index keeps animationCards[id].getID() equal to
					// id for the whole round.
					animationCards[ID].setID(ID);
					animationCards[ID].setX(0);
					animationCards[ID].setY(0);
					
					animationCards[ID].setWidth(assets.CARDWIDTH);
					animationCards[ID].setHeight(assets.CARDHEIGHT);
					
					animationCards[ID].setRevealed(false);
					animationCards[ID].setAlpha(1);
					// The last element of StockStack is the top of the draw pile, and
					// setInitAnimation and startDraw both take from there.
					StockStack.add(ID);
					cardsAlreadyAssigned.add(ID);
					
					stockStackInitialised = true;
					
				}
				
			}
			
		}
		
		// Nun kommt die GRAFISCHE Verteilung
		setInitAnimation();
		
	}
	
	// verteilt die obersten Karten des StockStacks auf die 5 Stacks
	private void setInitAnimation() {
		
		// Pops the top five IDs of StockStack into Stack1 to Stack5, one each, places those cards
		// on the slot positions and leaves 47 in the stock. The stacks must be empty beforehand,
		// because this writes at the last index while the rest of the class reads index 0.
		float toX;
		float toY;
		
		// Picture 1 ==================================================================================
		toX = Stack1Position.x;
		toY = Stack1Position.y;
		
		Stack1.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.size() - 1);
		
		animationCards[Stack1.get(Stack1.size() - 1)].setID(Stack1.get(Stack1.size() - 1));
		
		animationCards[Stack1.get(Stack1.size() - 1)].setX(toX);
		animationCards[Stack1.get(Stack1.size() - 1)].setY(toY);
		
		
		// Picture 2 ==================================================================================
		toX = Stack2Position.x;
		toY = Stack2Position.y;
		
		Stack2.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.size() - 1);
		
		animationCards[Stack2.get(Stack2.size() - 1)].setID(Stack2.get(Stack2.size() - 1));
		
		animationCards[Stack2.get(Stack2.size() - 1)].setX(toX);
		animationCards[Stack2.get(Stack2.size() - 1)].setY(toY);
		
		
		// Picture 3 ==================================================================================
		toX = Stack3Position.x;
		toY = Stack3Position.y;
		
		Stack3.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.size() - 1);
		
		animationCards[Stack3.get(Stack3.size() - 1)].setID(Stack3.get(Stack3.size() - 1));
		
		animationCards[Stack3.get(Stack3.size() - 1)].setX(toX);
		animationCards[Stack3.get(Stack3.size() - 1)].setY(toY);
		
		
		// Picture 4 ==================================================================================
		toX = Stack4Position.x;
		toY = Stack4Position.y;
		
		Stack4.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.size() - 1);
		
		animationCards[Stack4.get(Stack4.size() - 1)].setID(Stack4.get(Stack4.size() - 1));
		
		animationCards[Stack4.get(Stack4.size() - 1)].setX(toX);
		animationCards[Stack4.get(Stack4.size() - 1)].setY(toY);
		
		
		// Picture 5 ==================================================================================
		toX = Stack5Position.x;
		toY = Stack5Position.y;
		
		Stack5.add(animationCards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.size() - 1);
		
		animationCards[Stack5.get(Stack5.size() - 1)].setID(Stack5.get(Stack5.size() - 1));
		
		animationCards[Stack5.get(Stack5.size() - 1)].setX(toX);
		animationCards[Stack5.get(Stack5.size() - 1)].setY(toY);
		
		// update waits 0.5 s in this state before the deal goes on.
		setGameState(GameState.START_ANIMATION_1);
		
	}
	
	// HILFSMETHODEN
	private int getValue(int id) {
		
		int value;
		
		// Groups of four IDs share a value, which equals id / 4 + 1 for IDs 0 to 51. So 0 to 3 are
		// aces (1) and 42 is a jack (11); IDs outside that range give 0.
		if(id <= 3) { value = 1; }
		else if(id >= 4 && id <= 7) { value = 2; }
		else if(id >= 8 && id <= 11) { value = 3; }
		else if(id >= 12 && id <= 15) { value = 4; }
		else if(id >= 16 && id <= 19) { value = 5; }
		else if(id >= 20 && id <= 23) { value = 6; }
		else if(id >= 24 && id <= 27) { value = 7; }
		else if(id >= 28 && id <= 31) { value = 8; }
		else if(id >= 32 && id <= 35) { value = 9; }
		else if(id >= 36 && id <= 39) { value = 10; }
		else if(id >= 40 && id <= 43) { value = 11; }
		else if(id >= 44 && id <= 47) { value = 12; }
		else if(id >= 48 && id <= 51) { value = 13; }
		else { value = 0; }
		
		return value;
		
	}
	
	private char getColor(int id) {
		
		char color;
		
		// The suit letter follows id % 4: 'a' for 0, 'b' for 1, 'c' for 2 and 'd' for 3, so 42
		// gives 'c'. IDs outside 0 to 51 give 'x'.
		if(id == 0 || id == 4|| id == 8|| id == 12|| id == 16|| id == 20|| id == 24|| id == 28|| id == 32|| id == 36|| id == 40|| id == 44 || id == 48) {
			color = 'a';
		}
		else if(id == 1|| id == 5|| id == 9|| id == 13|| id == 17|| id == 21|| id == 25|| id == 29|| id == 33|| id == 37|| id == 41|| id == 45 || id == 49) {
			color = 'b';
		}
		else if(id == 2|| id == 6|| id == 10|| id == 14|| id == 18|| id == 22|| id == 26|| id == 30|| id == 34|| id == 38|| id == 42|| id == 46 || id == 50) {
			color = 'c';
		}
		else if(id == 3|| id == 7|| id == 11|| id == 15|| id == 19|| id == 23|| id == 27|| id == 31|| id == 35|| id == 39|| id == 43|| id == 47 || id == 51) {
			color = 'd';
		}
		else color = 'x';
		
		return color;
		
	}
	
	public int rand(int min, int max) {
		
		// Zufallszahl = (max - min + 1) * Zufallszahl(zwischen 0 und 1) + min
		// min: von
		// max: bis
		
		double zahl = Math.random();
		
		// Math.random is in [0, 1), so floor(r * (max - min + 1) + min) lies between min and max
		// inclusive. Example: rand(0, 51) with r = 0.999 gives floor(51.948) = 51.
		zahl *= ((max-min)+1);
		
		zahl = Math.floor(zahl+min);
		
		return (int)zahl;
		
	}
	
	//////////////////////////////////////////
	// 		EIGENE METHODEN UND FUNKTIONEN ENDE
	//////////////////////////////////////////
	
	
	//////////////////////////////////////////
	// 		GETTER/SETTER METHODEN UND FUNKTIONEN
	//////////////////////////////////////////

	public ArrayList<Integer> getStack1() {
		// Returns the live list, not a copy; index 0 holds the card in slot 1.
		return Stack1;
	}

	public ArrayList<Integer> getStack2() {
		return Stack2;
	}

	public ArrayList<Integer> getStack3() {
		return Stack3;
	}

	public ArrayList<Integer> getStack4() {
		return Stack4;
	}

	public ArrayList<Integer> getStack5() {
		return Stack5;
	}

	public AnimationCard[] getAnimationCards() {
		// Returns the live array, indexed by card ID.
		return animationCards;
	}

	public GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameState gameState) {
		// Only stores the state, with no side effects; callers reset timer themselves when they
		// enter a timed state.
		this.gameState = gameState;
	}
	
}
