/*
 * Turns touch events into game actions by checking which on-screen control a touch hits in the
 * current GameWorld state. Each touch is first unprojected through the camera into world
 * coordinates and then routed by state. On touchDown a button is only marked pressed, or the point
 * is passed to the active screen or overlay. On touchUp a button's action runs only if it was
 * pressed and the release is still inside it, and then its pressed flag is cleared. Key, drag,
 * move and scroll events are left unhandled.
 */
package com.elvilio.videopoker.Helper;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.elvilio.videopoker.GameWorld_And_Renderer.GameWorld;

public class InputHandler implements InputProcessor{

    private GameWorld gameWorld;
    private OrthographicCamera camera;
    private CustomAssetManager assets;

    /**
     * Reused for every touch event and overwritten each time, so it holds world coordinates only
     * for the call in progress.
     */
    private Vector3 touch;

    public InputHandler(GameWorld gameWorld, OrthographicCamera camera, CustomAssetManager assets) {
        this.gameWorld = gameWorld;
        this.camera = camera;
        this.assets = assets;
        touch = new Vector3();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Returning false marks the event as not handled, so any other input processor may still
        // receive it; the other non-touch callbacks below do the same.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Converts window pixel coordinates (origin top-left) into the camera's world coordinates,
        // which the button bounds and screen handlers are tested against.
        camera.unproject(touch.set(screenX, screenY, 0));

        // Buttons

        if(gameWorld.getGameState() != GameWorld.GameState.GET_MONEY_DIALOG && gameWorld.getGameState() != GameWorld.GameState.LEVEL_UP_DIALOG){
            // CREDIT BUTTON
            if(gameWorld.creditPanel.btnGetMoney.onTouch(touch.x, touch.y)){
                // Reached only when no dialog is open, so while a dialog shows, only its overlay
                // sees the touch; the credit button can be pressed here even on the splash screen.
                gameWorld.creditPanel.btnGetMoney.setPressed(true);
            }
            if(gameWorld.getGameState() != GameWorld.GameState.SPLASH && gameWorld.getGameState() != GameWorld.GameState.INFO && gameWorld.getGameState() != GameWorld.GameState.HOW_TO_PLAY){
                // BACK BUTTON
                if(gameWorld.btnBackToSplash.onTouch(touch.x, touch.y)){
                    // Back and help are pressable only outside the splash, info and how-to-play
                    // screens.
                    gameWorld.btnBackToSplash.setPressed(true);
                }
                // HELP BUTTON
                if(gameWorld.btnHelp.onTouch(touch.x, touch.y)){
                    gameWorld.btnHelp.setPressed(true);
                }
            }
        }

        // Splash, info and how-to-play screens get both down and up events and decide for
        // themselves what was hit.
        if(gameWorld.getGameState() == GameWorld.GameState.SPLASH){
            gameWorld.splashScreen.onTouchDown(touch.x, touch.y);
        }

        if(gameWorld.getGameState() == GameWorld.GameState.INFO){
            gameWorld.infoScreen.onTouchDown(touch.x, touch.y);
        }

        if(gameWorld.getGameState() == GameWorld.GameState.HOW_TO_PLAY){
            gameWorld.howToPlayScreen.onTouchDown(touch.x, touch.y);
        }


        if(gameWorld.getGameState() == GameWorld.GameState.WAITING_1){
            // Card selection receives every touch in this state, whether or not it lands on the
            // draw button.
            gameWorld.selectCards(touch.x, touch.y);
            if(gameWorld.btnDraw.onTouch(touch.x, touch.y)){
                gameWorld.btnDraw.setPressed(true);
            }
        }

        if(gameWorld.getGameState() == GameWorld.GameState.READY){
            // Betting buttons accept a press only while the table is ready for a deal.
            if(gameWorld.btnDeal.onTouch(touch.x, touch.y)){
                gameWorld.btnDeal.setPressed(true);
            }
            if(gameWorld.btnPlus.onTouch(touch.x, touch.y)){
                gameWorld.btnPlus.setPressed(true);
            }
            if(gameWorld.btnMinus.onTouch(touch.x, touch.y)){
                gameWorld.btnMinus.setPressed(true);
            }
            if(gameWorld.btnAllIn.onTouch(touch.x, touch.y)){
                gameWorld.btnAllIn.setPressed(true);
            }
        }

        // Same buttons as READY, but a release of deal in this state resets the table instead of
        // starting a deal.
        if(gameWorld.getGameState() == GameWorld.GameState.READY_2){

            // CREDIT BUTTON
            if(gameWorld.creditPanel.btnGetMoney.onTouch(touch.x, touch.y)){
                gameWorld.creditPanel.btnGetMoney.setPressed(true);
            }

            if(gameWorld.btnDeal.onTouch(touch.x, touch.y)){
                gameWorld.btnDeal.setPressed(true);
            }
            if(gameWorld.btnPlus.onTouch(touch.x, touch.y)){
                gameWorld.btnPlus.setPressed(true);
            }
            if(gameWorld.btnMinus.onTouch(touch.x, touch.y)){
                gameWorld.btnMinus.setPressed(true);
            }
            if(gameWorld.btnAllIn.onTouch(touch.x, touch.y)){
                gameWorld.btnAllIn.setPressed(true);
            }
        }

        if(gameWorld.getGameState() == GameWorld.GameState.LEVEL_UP_DIALOG){
            gameWorld.levelUpOverlay.onTouchDown(touch.x, touch.y);
        }
        if(gameWorld.getGameState() == GameWorld.GameState.GET_MONEY_DIALOG){
            gameWorld.getMoneyOverlay.onTouchDown(touch.x, touch.y);
        }

        // Returning true consumes every touch-down, whichever state handled it.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Release coordinates are unprojected separately, because the finger may have moved since
        // touchDown.
        camera.unproject(touch.set(screenX, screenY, 0));

        // Screen handlers run before the buttons, and each later block re-reads the state, so a
        // state change made here or by an earlier action in this call decides which later blocks
        // run.
        if(gameWorld.getGameState() == GameWorld.GameState.SPLASH){
            gameWorld.splashScreen.onTouchUp(touch.x, touch.y);
        }

        if(gameWorld.getGameState() == GameWorld.GameState.INFO){
            gameWorld.infoScreen.onTouchUp(touch.x, touch.y);
        }

        if(gameWorld.getGameState() == GameWorld.GameState.HOW_TO_PLAY){
            gameWorld.howToPlayScreen.onTouchUp(touch.x, touch.y);
        }

        // Buttons

        if(gameWorld.getGameState() != GameWorld.GameState.GET_MONEY_DIALOG && gameWorld.getGameState() != GameWorld.GameState.LEVEL_UP_DIALOG){

            // CREDIT BUTTON
            if(gameWorld.creditPanel.btnGetMoney.isPressed()){
                // Example: press and release credit on the info screen gives
                // showGetMoneyDialog(1), on how-to-play gives 2, and in any game state gives 3; on
                // the splash screen the release runs no action.
                if(gameWorld.creditPanel.btnGetMoney.onTouch(touch.x, touch.y) && gameWorld.getGameState() != GameWorld.GameState.SPLASH){
                    if(gameWorld.getGameState() == GameWorld.GameState.INFO){
                        gameWorld.showGetMoneyDialog(1);
                    }else if(gameWorld.getGameState() == GameWorld.GameState.HOW_TO_PLAY){
                        gameWorld.showGetMoneyDialog(2);
                    }else{
                        gameWorld.showGetMoneyDialog(3);
                    }
                }
                // The flag is cleared even when the release lands outside the button, so sliding
                // off a button before lifting cancels it.
                gameWorld.creditPanel.btnGetMoney.setPressed(false);
            }
            if(gameWorld.getGameState() != GameWorld.GameState.SPLASH && gameWorld.getGameState() != GameWorld.GameState.INFO && gameWorld.getGameState() != GameWorld.GameState.HOW_TO_PLAY) {
                // BACK BUTTON
                if(gameWorld.btnBackToSplash.isPressed()){
                    if(gameWorld.btnBackToSplash.onTouch(touch.x, touch.y)){
                        // Back to splash fires only on a press and release that both land inside
                        // the back button.
                        gameWorld.backToSplash();
                    }
                    gameWorld.btnBackToSplash.setPressed(false);
                }
                // HELP BUTTON
                if(gameWorld.btnHelp.isPressed()){
                    if(gameWorld.btnHelp.onTouch(touch.x, touch.y)){
                        gameWorld.showInfoScreen();
                    }
                    gameWorld.btnHelp.setPressed(false);
                }
            }
        }
        if(gameWorld.getGameState() == GameWorld.GameState.READY){

            if(gameWorld.btnDeal.isPressed()){
                if(gameWorld.btnDeal.onTouch(touch.x, touch.y)){
                    // A press and release on deal while READY starts a new deal.
                    gameWorld.startDeal();
                }
                gameWorld.btnDeal.setPressed(false);
            }

            if(gameWorld.btnPlus.isPressed()){
                if(gameWorld.btnPlus.onTouch(touch.x, touch.y)){
                    // Plus, minus and all-in change the bet through betPanel on release only, so
                    // one tap changes the bet once.
                    gameWorld.betPanel.increaseBet();
                }
                gameWorld.btnPlus.setPressed(false);
            }

            if(gameWorld.btnMinus.isPressed()){
                if(gameWorld.btnMinus.onTouch(touch.x, touch.y)){
                    gameWorld.betPanel.decreaseBet();
                }
                gameWorld.btnMinus.setPressed(false);
            }

            if(gameWorld.btnAllIn.isPressed()){
                if(gameWorld.btnAllIn.onTouch(touch.x, touch.y)){
                    gameWorld.betPanel.allIn();
                }
                gameWorld.btnAllIn.setPressed(false);
            }
        }

        if(gameWorld.getGameState() == GameWorld.GameState.READY_2){

            if(gameWorld.btnDeal.isPressed()){
                if(gameWorld.btnDeal.onTouch(touch.x, touch.y)){
                    // In READY_2 a press and release on deal calls resetTable instead of
                    // startDeal.
                    gameWorld.resetTable();
                }
                gameWorld.btnDeal.setPressed(false);
            }

            if(gameWorld.btnPlus.isPressed()){
                if(gameWorld.btnPlus.onTouch(touch.x, touch.y)){
                    gameWorld.betPanel.increaseBet();
                }
                gameWorld.btnPlus.setPressed(false);
            }

            if(gameWorld.btnMinus.isPressed()){
                if(gameWorld.btnMinus.onTouch(touch.x, touch.y)){
                    gameWorld.betPanel.decreaseBet();
                }
                gameWorld.btnMinus.setPressed(false);
            }

            if(gameWorld.btnAllIn.isPressed()){
                if(gameWorld.btnAllIn.onTouch(touch.x, touch.y)){
                    gameWorld.betPanel.allIn();
                }
                gameWorld.btnAllIn.setPressed(false);
            }
        }

        if(gameWorld.getGameState() == GameWorld.GameState.WAITING_1){

            if(gameWorld.btnDraw.isPressed()){
                if(gameWorld.btnDraw.onTouch(touch.x, touch.y)){
                    // Draw fires only after the draw button was pressed in this state and is
                    // released inside it.
                    gameWorld.startDraw();
                }
                gameWorld.btnDraw.setPressed(false);
            }
        }

        // Dialog overlays handle their own release hit-testing, since every button block above is
        // skipped while a dialog is open.
        if(gameWorld.getGameState() == GameWorld.GameState.LEVEL_UP_DIALOG){
            gameWorld.levelUpOverlay.onTouchUp(touch.x, touch.y);
        }

        if(gameWorld.getGameState() == GameWorld.GameState.GET_MONEY_DIALOG){
            gameWorld.getMoneyOverlay.onTouchUp(touch.x, touch.y);
        }

        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
