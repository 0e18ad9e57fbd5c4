/*
 * Loads and holds the game's shared resources and its saved player data. The constructor builds
 * bitmap fonts directly, reads the sound-bar count from preferences, and queues texture atlases
 * and sounds on a libGDX AssetManager. Callers then call update repeatedly until
 * hasFinishedLoading returns true; by then setAssets has copied the loaded sounds, atlas regions
 * and 52 card faces into public fields. Layout sizes come from a virtual height of 400 units,
 * scaled to the screen's aspect ratio. Getter and setter pairs read and write level, experience,
 * credits, jackpot and sound-bar count in one Preferences store, flushing on every write.
 */
package com.elvilio.videopoker.Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class CustomAssetManager {

    /**
     * The card-flip array holds four variants. It and the single effects stay null until update
     * first sees loading complete, because setAssets is the only place that assigns them.
     */
    public Sound sfx_cardFlip[], sfx_win, sfx_levelup, sfx_getCoins;
    /**
     * Set false when the assets are queued, and true once update sees the AssetManager report that
     * everything is loaded.
     */
    private boolean hasFinishedLoading;

    public final float DURATION_CHIP_TO_TABLE = 0.25f;
    public final float DURATION_CHIP_REMOVE  = 0.25f;
    public final float DURATION_CHIP_REMOVE_ENDDEAL  = 0.5f;
    public final float DURATION_CARD_REMOVE_ENDDEAL  = 0.5f;
    public final float DURATION_BTN_FADE_IN  = 0.15f;
    public final float DURATION_BTN_FADE_OUT  = 0.15f;
    public final float DURATION_CARD_TO_TABLE = 0.4f;
    public final float DURATION_WAITITME_DEALER = 0.5f;
    public final float DURATION_GAMEEND_DIALOG = 0.25f;
    public final float DURATION_LEVELPANEL_FILL = 1.5f;
    public final float DURATION_CARD_SIZE_CHANGE = 0.15f;

    public final int TWEEN_COLOR_WHITE = 1, TWEEN_COLOR_BLACK = 2;
    /**
     * Read once when the object is created, so Gdx.graphics must already exist, meaning the object
     * is built after the libGDX application has started. Later window resizes are not reflected in
     * any size derived below.
     */
    public final float SCREENHEIGHT = Gdx.graphics.getHeight();
    public final float SCREENWIDTH = Gdx.graphics.getWidth();
    public final float V_GAMEHEIGHT = 400.0f;
    /**
     * Keeps the screen's aspect ratio at a fixed height of 400 units. Example: on a 1920x1080
     * screen, 1080/400 = 2.7 and 1920/2.7 ≈ 711.1. Java forbids forward references in field
     * initializers, so declaring this above SCREENWIDTH and SCREENHEIGHT would not compile.
     */
    public final float V_GAMEWIDTH = SCREENWIDTH / (SCREENHEIGHT / V_GAMEHEIGHT);
    public final float FLIP_SPEED = 300.0f;

    /**
     * Sizes are in virtual units. Widths given as fractions of V_GAMEWIDTH follow the aspect
     * ratio, while the fixed heights do not. The fields without final can be reassigned by other
     * code after construction.
     */
    public float PANEL_BOTTOM_WIDTH = V_GAMEWIDTH, PANEL_BOTTOM_HEIGHT = 65;
    public float PANEL_TOP_WIDTH = V_GAMEWIDTH, PANEL_TOP_HEIGHT = 45;
    public float PANEL_CREDITS_WIDTH = V_GAMEWIDTH * 0.20f, PANEL_CREDITS_HEIGHT = 30;
    public float PANEL_LEVEL_WIDTH = V_GAMEWIDTH * 0.20f, PANEL_LEVEL_HEIGHT = 30;
    public float INFO_WIDTH = V_GAMEWIDTH * 0.7f, INFO_HEIGHT = 100;
    public float SYMBOL_CREDITS_WIDTH = 30, SYMBOL_CREDITS_HEIGHT = 45;
    public float SYMBOL_LEVEL_WIDTH = 40, SYMBOL_LEVEL_HEIGHT = 40;
    public final float BTN_MENU_WIDTH = V_GAMEWIDTH * 0.06f, BTN_MENU_HEIGHT = 40;
    public final float BTN_BACKTOSPLASH_WIDTH = V_GAMEWIDTH * 0.06f, BTN_BACKTOSPLASH_HEIGHT = 40;
    public final float BTN_DEAL_WIDTH = V_GAMEWIDTH * 0.2f, BTN_DEAL_HEIGHT = 57;
    public final float BTN_DRAW_WIDTH = V_GAMEWIDTH * 0.2f, BTN_DRAW_HEIGHT = 57;
    public final float PANEL_BET_WIDTH = V_GAMEWIDTH * 0.1f, PANEL_BET_HEIGHT = 40;
    public final float BTN_PLUS_SIZE = V_GAMEWIDTH * 0.075f;
    public final float BTN_MINUS_SIZE = V_GAMEWIDTH * 0.075f;
    public final float BTN_ALL_IN_WIDTH = V_GAMEWIDTH * 0.2f, BTN_ALL_IN_HEIGHT = 57;
    public final float BTN_OK_WIDTH = V_GAMEWIDTH * 0.18f, BTN_OK_HEIGHT = 62;
    public final float BTN_CANCEL_WIDTH = V_GAMEWIDTH * 0.18f, BTN_CANCEL_HEIGHT = 62;
    public final float BTN_HOWTOPLAY_WIDTH = V_GAMEWIDTH * 0.2f, BTN_HOWTOPLAY_HEIGHT = 68;
    public final float BTN_BACK_WIDTH = V_GAMEWIDTH * 0.2f, BTN_BACK_HEIGHT = 68;
    public final float BTN_ARROW_BACK_WIDTH = V_GAMEWIDTH * 0.075f, BTN_ARROW_BACK_HEIGHT = V_GAMEWIDTH * 0.075f;
    public final float BTN_ARROW_NEXT_WIDTH = V_GAMEWIDTH * 0.075f, BTN_ARROW_NEXT_HEIGHT = V_GAMEWIDTH * 0.075f;
    public float BTN_SOUND_PLUS_SIZE = 50;
    public float BTN_SOUND_MINUS_SIZE = 50;
    public float SOUND_PANEL_WIDTH = V_GAMEWIDTH * 0.2f, SOUND_PANEL_HEIGHT = 35;

    /**
     * Five cards of this width span 5/5.25 of a band that is 0.7 of the virtual width. Example:
     * with V_GAMEWIDTH ≈ 711.1, 497.8/5.25 ≈ 94.8 wide, and the height below is ≈ 142.2.
     */
    public final float CARDWIDTH = V_GAMEWIDTH * 0.7f / 5.25f;
    public final float CARDHEIGHT = CARDWIDTH * 1.5f;
    public final float HOLD_WIDTH = CARDWIDTH;
    public final float HOLD_HEIGHT = 60;

    public float TXT_WIDTH = V_GAMEWIDTH * 0.45f;
    public float TXT_HEIGHT = 100;

    public final float TITLE_WIDTH = V_GAMEWIDTH * 0.35f;
    public final float TITLE_HEIGHT = 175;
    public final float BTN_PLAY_WIDTH = V_GAMEWIDTH * 0.25f;
    public final float BTN_PLAY_HEIGHT = 75;

    private Preferences prefs;
    public TextureAtlas atlas_cards;
    public TextureAtlas atlas_ui;
    public TextureRegion img_backgroundSplash, img_backgroundSplashOverlay, img_background, img_panelTop, img_panelBottom, img_panelCredits, img_panelBet, img_panelLevel, img_panelLevelBarFilled;
    public TextureRegion img_symbolCredits, img_symbolLevel;
    public TextureRegion img_black, img_white, img_transparent;
    public TextureRegion img_BackCard, img_hold;
    public TextureRegion img_title, img_btnBackToSplash, img_btnHelp;

    public TextureRegion img_settingsSoundBar, img_panelSound;
    /**
     * Each two-element button array holds the normal region at index 0 and the pressed region at
     * index 1, both filled in setAssets.
     */
    public TextureRegion[] img_btnPlay = new TextureRegion[2];
    public TextureRegion[] img_btnDeal = new TextureRegion[2];
    public TextureRegion[] img_btnDraw = new TextureRegion[2];
    public TextureRegion[] img_btnPlus = new TextureRegion[2];
    public TextureRegion[] img_btnMinus = new TextureRegion[2];
    public TextureRegion[] img_btnAllIn = new TextureRegion[2];
    public TextureRegion img_info;

    public TextureRegion[] img_btnOk = new TextureRegion[2];
    public TextureRegion[] img_btnCancel = new TextureRegion[2];
    public TextureRegion[] img_btnHowToPlay = new TextureRegion[2];
    public TextureRegion[] img_btnBack = new TextureRegion[2];
    public TextureRegion[] img_btnArrowBack = new TextureRegion[2];
    public TextureRegion[] img_btnArrowNext = new TextureRegion[2];
    public TextureRegion img_infoBack, img_txtInfoJackPot;
    public TextureRegion txtOnePair, txtTwoPair, txtThreeOfAKind, txtFourOfAKind, txtStraight, txtStraightFlush, txtRoyaleFlush, txtFlush, txtFullHouse, txtYouLoose;
    /**
     * Filled by setAssets with 52 face regions; the loop there sets the index layout.
     */
    public ArrayList<TextureRegion> img_Cards;
    public AssetManager assetManager;

    public BitmapFont fntCredits, fntLevel, fntStrBet, fntGetMoney, fntGetMoney2, fntLevelUp, fntLevelUp2;
    public BitmapFont fntInfoPanel, fntInfoPanelJackPot, fntInfoPanel2, fntInfoPanel3, fntInfoPanelMultiplier, fntSettings, fntHowToPlay, fntHowToPlay2, fntStrSelectCards;

    /**
     * Copied from preferences once, in the constructor. setNumSoundBars changes only the stored
     * value, not this field.
     */
    public int NUM_SOUND_BARS;

    /**
     * Order matters here: prefs must be assigned before getNumSoundBars reads it. loadAssets only
     * queues files, so nothing from the atlases or sounds is usable until update finishes, whereas
     * the fonts are loaded here directly from internal files without the asset manager.
     */
    public CustomAssetManager(){
        img_Cards = new ArrayList<TextureRegion>();

        sfx_cardFlip = new Sound[4];
        assetManager = new AssetManager();
        // This single preference store backs every getter and setter below.
        prefs = Gdx.app.getPreferences("VideoPoker1111111111111111123456");
        fntCredits = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        // Each font is its own BitmapFont instance, so scale and colour changes on one do not
        // affect the others, even when they share a .fnt file.
        fntCredits.getData().setScale(0.33f, 0.33f);
        fntLevel = new BitmapFont(Gdx.files.internal("data/font/leckerlione.fnt"));
        fntLevel.setColor(77/255f, 46/255f, 18/255f, 1f);
        fntLevel.getData().setScale(0.28f, 0.28f);
        fntStrBet = new BitmapFont(Gdx.files.internal("data/font/leckerlione.fnt"));
        fntStrBet.getData().setScale(0.32f, 0.32f);
        fntGetMoney = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntGetMoney.getData().setScale(0.43f, 0.43f);

        fntGetMoney2 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntGetMoney2.getData().setScale(0.33f, 0.33f);

        fntLevelUp = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntLevelUp.getData().setScale(0.63f, 0.63f);

        fntLevelUp2 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntLevelUp2.getData().setScale(0.33f, 0.33f);

        fntStrSelectCards    = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntStrSelectCards.getData().setScale(0.33f, 0.33f);

        fntInfoPanel = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntInfoPanel.getData().setScale(0.2f, 0.2f);

        fntInfoPanelMultiplier = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntInfoPanelMultiplier.getData().setScale(0.23f, 0.23f);
        fntInfoPanelMultiplier.setColor(255 / 255f, 255 / 255f, 71 / 255f, 1f);

        fntInfoPanelJackPot = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntInfoPanelJackPot.getData().setScale(0.36f, 0.36f);

        fntInfoPanel2 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntInfoPanel2.getData().setScale(0.3f, 0.3f);

        fntInfoPanel3 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntInfoPanel3.getData().setScale(0.18f, 0.18f);

        fntSettings = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntSettings.getData().setScale(0.23f, 0.23f);

        fntHowToPlay = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntHowToPlay.getData().setScale(0.33f, 0.33f);

        fntHowToPlay2 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
        fntHowToPlay2.getData().setScale(0.28f, 0.28f);
        NUM_SOUND_BARS = getNumSoundBars();
        loadAssets();
    }

    /**
     * Moves the AssetManager's incremental loading forward by one step; call it every frame until
     * hasFinishedLoading returns true. When AssetManager.update reports all queued assets loaded,
     * the regions and sounds are copied into fields before the flag is set, so a caller that
     * checks the flag finds them filled. Otherwise the progress fraction, between 0 and 1, is
     * written to the log.
     */
    public void update(){
        if(assetManager.update()){
            setAssets();
            hasFinishedLoading = true;
        } else {
            Gdx.app.log("test","" + assetManager.getProgress());
        }
    }

    /**
     * Only queues loading. These paths must match the keys used in setAssets exactly, because
     * AssetManager.get throws for an asset it has not loaded.
     */
    private void loadAssets(){
        assetManager.load("data/tex/ui.atlas", TextureAtlas.class);
        assetManager.load("data/tex/cards.atlas", TextureAtlas.class);

        assetManager.load("data/sound/cardFlip1.mp3", Sound.class);
        assetManager.load("data/sound/cardFlip2.mp3", Sound.class);
        assetManager.load("data/sound/cardFlip3.mp3", Sound.class);
        assetManager.load("data/sound/cardFlip4.mp3", Sound.class);
        assetManager.load("data/sound/win.mp3", Sound.class);
        assetManager.load("data/sound/levelup.mp3", Sound.class);
        assetManager.load("data/sound/getcoins.mp3", Sound.class);
        hasFinishedLoading = false;
    }

    /**
     * Requires every queued asset to be loaded. findRegion returns null for a name missing from
     * the atlas, so a misspelt region name leaves its field null instead of failing here.
     */
    private void setAssets(){
        sfx_cardFlip[0] = assetManager.get("data/sound/cardFlip1.mp3", Sound.class);
        sfx_cardFlip[1] = assetManager.get("data/sound/cardFlip2.mp3", Sound.class);
        sfx_cardFlip[2] = assetManager.get("data/sound/cardFlip3.mp3", Sound.class);
        sfx_cardFlip[3] = assetManager.get("data/sound/cardFlip4.mp3", Sound.class);
        sfx_win = assetManager.get("data/sound/win.mp3", Sound.class);
        sfx_levelup = assetManager.get("data/sound/levelup.mp3", Sound.class);
        sfx_getCoins = assetManager.get("data/sound/getcoins.mp3", Sound.class);

        atlas_ui = assetManager.get("data/tex/ui.atlas", TextureAtlas.class);
        atlas_cards = assetManager.get("data/tex/cards.atlas", TextureAtlas.class);

        img_background = atlas_ui.findRegion("background");
        img_backgroundSplash = atlas_ui.findRegion("backgroundSplash");
        img_backgroundSplashOverlay = atlas_ui.findRegion("splashOverlay");
        img_panelTop = atlas_ui.findRegion("panelTop");
        img_panelBottom = atlas_ui.findRegion("panelBottom");
        img_panelCredits = atlas_ui.findRegion("panelCredits");
        img_panelBet = atlas_ui.findRegion("panelBet");
        img_panelLevel = atlas_ui.findRegion("panelLevel");
        img_panelLevelBarFilled = atlas_ui.findRegion("panelLevelFilled");
        img_symbolCredits = atlas_ui.findRegion("symbolCredits");
        img_symbolLevel = atlas_ui.findRegion("symbolLevel");

        img_info = atlas_ui.findRegion("info");

        img_black = atlas_ui.findRegion("black");
        img_white = atlas_ui.findRegion("white");
        img_transparent = atlas_ui.findRegion("transparent");
        img_hold = atlas_ui.findRegion("hold");

        img_title = atlas_ui.findRegion("title");
        img_btnHelp = atlas_ui.findRegion("btnHelp");
        img_btnBackToSplash = atlas_ui.findRegion("btnBackToSplash");
        img_btnPlay[0] = atlas_ui.findRegion("btnPlay");
        img_btnPlay[1] = atlas_ui.findRegion("btnPlayPressed");
        img_infoBack = atlas_ui.findRegion("infoBox");
        img_txtInfoJackPot  = atlas_ui.findRegion("txtJackpot");
        img_panelSound = atlas_ui.findRegion("panelSound");
        img_settingsSoundBar = atlas_ui.findRegion("settingsSoundBar");
        img_btnDeal[0] = atlas_ui.findRegion("btnDeal");
        img_btnDeal[1] = atlas_ui.findRegion("btnDealPressed");
        img_btnDraw[0] = atlas_ui.findRegion("btnDraw");
        img_btnDraw[1] = atlas_ui.findRegion("btnDrawPressed");
        img_btnPlus[0] = atlas_ui.findRegion("btnPlus");
        img_btnPlus[1] = atlas_ui.findRegion("btnPlusPressed");
        img_btnMinus[0] = atlas_ui.findRegion("btnMinus");
        img_btnMinus[1] = atlas_ui.findRegion("btnMinusPressed");
        img_btnAllIn[0] = atlas_ui.findRegion("btnBetAll");
        img_btnAllIn[1] = atlas_ui.findRegion("btnBetAllPressed");
        img_btnOk[0] = atlas_ui.findRegion("btnOk");
        img_btnOk[1] = atlas_ui.findRegion("btnOkPressed");
        img_btnCancel[0] = atlas_ui.findRegion("btnCancel");
        img_btnCancel[1] = atlas_ui.findRegion("btnCancelPressed");
        img_btnHowToPlay[0] = atlas_ui.findRegion("btnHowToPlay");
        img_btnHowToPlay[1] = atlas_ui.findRegion("btnHowToPlayPressed");

        img_btnBack[0] = atlas_ui.findRegion("btnBack");
        img_btnBack[1] = atlas_ui.findRegion("btnBackPressed");

        img_btnArrowBack[0] = atlas_ui.findRegion("btnArrowBack");
        img_btnArrowBack[1] = atlas_ui.findRegion("btnArrowBackPressed");

        img_btnArrowNext[0] = atlas_ui.findRegion("btnArrowNext");
        img_btnArrowNext[1] = atlas_ui.findRegion("btnArrowNextPressed");

        txtOnePair = atlas_ui.findRegion("txtOnePair");
        txtTwoPair = atlas_ui.findRegion("txtTwoPair");
        txtThreeOfAKind = atlas_ui.findRegion("txtThreeOfAKind");
        txtFourOfAKind = atlas_ui.findRegion("txtFourOfAKind");
        txtStraight = atlas_ui.findRegion("txtStraight");
        txtStraightFlush = atlas_ui.findRegion("txtStraightFlush");
        txtRoyaleFlush = atlas_ui.findRegion("txtRoyaleFlush");
        txtFlush = atlas_ui.findRegion("txtFlush");
        txtFullHouse = atlas_ui.findRegion("txtFullHouse");
        txtYouLoose = atlas_ui.findRegion("txtYouLoose");


        // Adds four regions for each number, so the list holds 52 entries in the order a1, b1, c1,
        // d1, a2 and so on. Entry n has letter n % 4 and number n / 4 + 1. Example: index 5 gives
        // letter b (5 % 4 = 1) and number 2.
        for(int i = 0; i < 13; i++){
            img_Cards.add(atlas_cards.findRegion("a" + (i + 1)));
            img_Cards.add(atlas_cards.findRegion("b" + (i + 1)));
            img_Cards.add(atlas_cards.findRegion("c" + (i + 1)));
            img_Cards.add(atlas_cards.findRegion("d" + (i + 1)));
        }

        img_BackCard = atlas_cards.findRegion("back1");
    }

    public boolean hasFinishedLoading(){
        return hasFinishedLoading;
    }

    /**
     * Each getter returns the stored value, or the given default when the key has never been
     * written, such as 1 for level and 2500 for credits when nothing has been saved yet.
     */
    public int getPlayerLevel(){
        return prefs.getInteger("PLAYER_LEVEL", 1);
    }

    public float getExp(){
        return prefs.getFloat("PLAYER_EXP", 0f);
    }

    public int getCredits(){
        return prefs.getInteger("PLAYER_CREDITS", 2500);
    }

    public int getJackPot(){
        return prefs.getInteger("JACKPOT", 1283774);
    }

    /**
     * Called from the constructor, so prefs must be assigned before this runs.
     */
    public int getNumSoundBars(){
        return prefs.getInteger("NUM_SOUND_BARS", 6);
    }

    /**
     * Every setter flushes at once, so each call writes the store to persistent storage. Changing
     * several values means several flushes.
     */
    public void setPlayerLevel(int val){
        prefs.putInteger("PLAYER_LEVEL", val);
        prefs.flush();
    }

    public void setExp(float val){
        prefs.putFloat("PLAYER_EXP", val);
        prefs.flush();
    }

    public void setCredits(int val){
        prefs.putInteger("PLAYER_CREDITS", val);
        prefs.flush();
    }

    public void setJackPot(int val){
        prefs.putInteger("JACKPOT",val);
        prefs.flush();
    }

    public void setNumSoundBars(int val){
        prefs.putInteger("NUM_SOUND_BARS", val);
        prefs.flush();
    }
}
