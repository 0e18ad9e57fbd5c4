/*
 * Serves as the game entry point: it creates the asset manager, advances its loading once per
 * frame until done, then builds and shows the game screen and renders it each frame. Ad requests
 * are handed straight to the ActionResolver given at construction.
 */
package com.elvilio.videopoker;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.elvilio.videopoker.Helper.ActionResolver;
import com.elvilio.videopoker.Helper.CustomAssetManager;
import com.elvilio.videopoker.Screens.GameScreen;

public class VideoPoker extends Game {
    private GameScreen gameScreen;
    public CustomAssetManager assets;
    private boolean isGameScreenSet;
    public ActionResolver actionResolver;

    public VideoPoker(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }

    @Override

    public void create() {
        assets = new CustomAssetManager();
    }

    @Override
    public void render() {
        // Keep loading assets until done, then switch to the game screen
        if (!isGameScreenSet) {
            assets.update();
            if (assets.hasFinishedLoading()) {
                gameScreen = new GameScreen(this);
                setScreen(gameScreen);
                // Setting the flag stops a new GameScreen from being built on later frames.
                isGameScreenSet = true;
            }
        } else {
            // Game's own render is overridden and not called, so the screen is drawn only through
            // this call, with the current frame's delta time.
            gameScreen.render(Gdx.graphics.getDeltaTime());
        }
    }

    public void cacheVideoAd(){
        actionResolver.cacheVideoAd();
    }

    public void cacheInterstitialAd(){
        actionResolver.cacheInterstitialAd();
    }

    public void showVideoAd(){
        actionResolver.showVideoAd();
    }

    public void showInterstitialAd(){
        actionResolver.showInterstitialAd();
    }
}
