/*
 * Drives a running game from a JUnit thread. start clears Gdx.app and opens a window, and the
 * constructor polls until that window's application exists and the world reaches SPLASH. After
 * that, every read or action is wrapped by on or run, so it executes through postRunnable on the
 * render thread while the test blocks for the result. Helpers such as deal, draw and endHand tap a
 * button and then step the world with fixed 0.05 s updates until a state is reached, so tests
 * don't depend on real frame timing. Methods marked as render-thread ones, such as world, stack
 * and card, must be called only inside on or run.
 */
package com.elvilio.videopoker;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.elvilio.videopoker.GameObjects.AnimationCard;
import com.elvilio.videopoker.GameWorld_And_Renderer.GameWorld;
import com.elvilio.videopoker.GameWorld_And_Renderer.GameWorld.GameState;
import com.elvilio.videopoker.Helper.ActionResolver;
import com.elvilio.videopoker.UI.FadeInButton;
import com.elvilio.videopoker.android.ShadowAndroidApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Plays a VideoPoker that runs in a window, from the test's thread: every read and action runs
 * on the game's render thread between frames, and taps go through the game's own InputHandler at
 * the positions its layout gives.
 */
public class GameDriver {

    /**
     * An ActionResolver whose ad calls do nothing, for games started without the Android launcher.
     */
    public static final ActionResolver NO_ADS = new ActionResolver() {
        public void cacheVideoAd() {}
        public void cacheInterstitialAd() {}
        public void showVideoAd() {}
        public void showInterstitialAd() {}
    };

    public final VideoPoker game;
    private final Thread window;

    /** Forgets the player state that Preferences keep between runs. */
    public static void clearPreferences() {
        // File.delete returns false without an error when the file isn't there, so a first run
        // passes through.
        new File(System.getProperty("user.home"), ".prefs/VideoPoker1111111111111111123456").delete();
    }

    /** Opens a window on a new game. */
    public static GameDriver start(ActionResolver resolver) {
        Gdx.app = null;
        return new GameDriver(ShadowAndroidApplication.open(new VideoPoker(resolver)));
    }

    /**
     * Waits for the game in the window until it has loaded and shows the splash. Gdx.app must be
     * null before the window starts, so that an earlier window's application isn't taken for it.
     */
    public GameDriver(Thread window) {
        this.window = window;
        // Polls every 20 ms, so 3000 tries allow about a minute for the window to set Gdx.app.
        for (int i = 0; Gdx.app == null; i++) {
            assertTrue("the window's application started", i < 3000);
            pause(20);
        }
        // Even reading the listener goes through on, so the value is taken on the render thread.
        game = on(() -> (VideoPoker) Gdx.app.getApplicationListener());
        waitFor(() -> world() != null && world().getGameState() == GameState.SPLASH);
    }

    public <T> T on(Callable<T> action) {
        FutureTask<T> task = new FutureTask<T>(action);
        Gdx.app.postRunnable(task);
        try {
            // 60 s bounds a frame that never runs the task; a timeout or an interruption surfaces
            // as a RuntimeException from the last catch.
            return task.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Errors, which include a JUnit AssertionError thrown inside the action, are rethrown
            // unchanged, so a failed assertion on the render thread still fails the test as an
            // assertion.
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void run(Runnable action) {
        on(() -> { action.run(); return null; });
    }

    /** Waits through real frames, up to 30 seconds, for the condition to hold. */
    public void waitFor(Callable<Boolean> condition) {
        // Each check is one trip to the render thread; 1500 rounds with a 20 ms pause give the 30
        // s.
        for (int i = 0; !on(condition); i++) {
            assertTrue("waited 30 s for the game", i < 1500);
            pause(20);
        }
    }

    /** Moves the game on by the given time in steps of 1/20 s, as its frames would. */
    public void skip(float seconds) {
        run(() -> {
            // update is called directly rather than waiting for frames; t is a float sum of 0.05f,
            // so a length such as 0.3 may get one step more or fewer than its exact quotient.
            for (float t = 0; t < seconds; t += 0.05f) world().update(0.05f);
        });
    }

    /** Moves the game on in steps of 1/20 s until it reaches the state. */
    public void skipUntil(GameState state) {
        run(() -> {
            for (int i = 0; world().getGameState() != state; i++) {
                // 400 steps is 20 s of game time; the assertion failing here reaches the test
                // through on.
                assertTrue("reached " + state, i < 400);
                world().update(0.05f);
            }
        });
    }

    public void play() {
        tap(w -> (FadeInButton) field(w.splashScreen, "btnPlay"));
    }

    /** Deal on a new table, until the five cards are turned. */
    public void deal() {
        tap(w -> w.btnDeal);
        skipUntil(GameState.WAITING_1);
    }

    /** After the result, until the bet buttons are back. */
    public void endHand() {
        skipUntil(GameState.READY_2);
        skip(0.3f);
    }

    /** Deal on the table of the last hand, which is shuffled first. */
    public void nextHand() {
        endHand();
        deal();
    }

    /** Draw, until the hand is scored. */
    public void draw() {
        tap(w -> w.btnDraw);
        skipUntil(GameState.GAMEOVER);
    }

    /** Puts the cards with these ids into slots 1 to 5 and holds them all. */
    public void hold(int... ids) {
        run(() -> {
            for (int slot = 1; slot <= 5; slot++) {
                // Index 0 of the slot's stack is what card() reads, so the held cards become these
                // ids; ids needs at least five entries.
                stack(slot).set(0, ids[slot - 1]);
                card(slot).setSelected(true);
            }
        });
    }

    public int credits() {
        return on(() -> game.assets.getCredits());
    }

    /** On the render thread: the world that GameScreen built, or null before loading ends. */
    public GameWorld world() {
        Object screen = field(game, "gameScreen");
        // Both are private fields read by reflection; the result is null until the game has built
        // its screen.
        return screen == null ? null : (GameWorld) field(screen, "gameWorld");
    }

    public GameState state() {
        return on(() -> world().getGameState());
    }

    /** On the render thread: the hand's slot 1 to 5, which holds the id of its card. */
    public ArrayList<Integer> stack(int slot) {
        GameWorld w = world();
        // Slot 1 maps to getStack1 and so on; a slot outside 1 to 5 throws from get.
        return Arrays.asList(w.getStack1(), w.getStack2(), w.getStack3(), w.getStack4(), w.getStack5()).get(slot - 1);
    }

    /** On the render thread: the card in slot 1 to 5. */
    public AnimationCard card(int slot) {
        // The card id indexes the world's array of AnimationCards.
        return world().getAnimationCards()[stack(slot).get(0)];
    }

    public void tap(Function<GameWorld, FadeInButton> button) {
        run(() -> {
            FadeInButton b = button.apply(world());
            // Taps the centre of the button's rectangle in world units.
            touch(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2);
        });
    }

    public void tapCard(int slot) {
        run(() -> {
            AnimationCard c = card(slot);
            touch(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
        });
    }

    /** On the render thread: a touch down and up at a point of the game's world. */
    private void touch(float x, float y) {
        InputProcessor input = Gdx.input.getInputProcessor();
        // World units scale to window pixels, and y is flipped because screen y grows downward:
        // world y 0 becomes screenY equal to the window height.
        int screenX = Math.round(x / game.assets.V_GAMEWIDTH * Gdx.graphics.getWidth());
        int screenY = Math.round((1 - y / game.assets.V_GAMEHEIGHT) * Gdx.graphics.getHeight());
        // Pointer 0 and button 0, down then up in one render-thread task, so no frame runs between
        // them.
        input.touchDown(screenX, screenY, 0, 0);
        input.touchUp(screenX, screenY, 0, 0);
    }

    public void close() throws InterruptedException {
        Gdx.app.exit();
        // Waits up to 30 s for the window thread to end; join returns after that even if the
        // thread is still running.
        window.join(30000);
    }

    public static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so a field inherited from a
            // superclass isn't found and fails as an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
