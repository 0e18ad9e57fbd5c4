/*
 * Runs the main poker screen: it builds the world, renderer and input handler when shown, then
 * each frame updates and draws the world. Two frame timers ask the game object to cache video and
 * interstitial ads. Ad requests raised by the world through flags are shown and then cleared.
 */
package com.elvilio.videopoker.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.elvilio.videopoker.GameWorld_And_Renderer.GameRenderer;
import com.elvilio.videopoker.GameWorld_And_Renderer.GameWorld;
import com.elvilio.videopoker.Helper.CustomAssetManager;
import com.elvilio.videopoker.Helper.InputHandler;
import com.elvilio.videopoker.VideoPoker;

public class GameScreen implements Screen{

    private GameRenderer gameRenderer;
    private GameWorld gameWorld;
    private InputHandler inputHandler;
    private VideoPoker gameReference;

    private CustomAssetManager assets;

    /**
     * Starts at the 30-second threshold, so a video ad is cached on the first frame and then every
     * 30 seconds.
     */
    private float adTimer_Video = 30.0f;
    /**
     * Starts at 15 against a 20-second threshold, so the first interstitial cache comes about 5
     * seconds in, then every 20 seconds.
     */
    private float adTimer_Interstitial = 15.0f;


    public GameScreen(VideoPoker gameReference) {
        this.gameReference = gameReference;
        this.assets = gameReference.assets;
    }

    @Override
    public void show() {
        gameWorld = new GameWorld(assets);
        gameRenderer = new GameRenderer(gameWorld);

        // The handler gets the renderer's camera so touch points are unprojected with the same
        // view that draws the world.
        inputHandler = new InputHandler(gameWorld, gameRenderer.getCamera(), assets);
        Gdx.input.setInputProcessor(inputHandler);
        // Catches the Android back key so it reaches the game instead of closing the app.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // World state is updated before rendering, so each frame draws the positions from this
        // delta.
        gameWorld.update(delta);
        gameRenderer.render(delta);
        adTimer_Video += delta;
        if(adTimer_Video >= 30.0f){
            gameReference.cacheVideoAd();
            adTimer_Video = 0;
        }
        adTimer_Interstitial += delta;
        if(adTimer_Interstitial >= 20.0f){
            gameReference.cacheInterstitialAd();
            adTimer_Interstitial = 0;
        }

        if(gameWorld.showInterstitialAd){
            gameReference.showInterstitialAd();
            // Clearing the flag right after the request means each flag set by the world shows one
            // ad.
            gameWorld.showInterstitialAd = false;
        }

        if(gameWorld.showVideoAd){
            gameReference.showVideoAd();
            gameWorld.showVideoAd = false;
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
