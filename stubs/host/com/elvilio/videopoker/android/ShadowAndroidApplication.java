package com.elvilio.videopoker.android;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the phone's OpenGL ES device. Robolectric gives libGDX's Android backend no GL
 * surface, so this shadow of AndroidApplication hands the game to a desktop LWJGL3 window of a
 * phone's landscape size, rendered with the machine's OpenGL, on a thread of its own. The
 * backend's onResume, onPause and onDestroy would replace Gdx.app, Gdx.graphics and the rest with
 * members it never made, so only Activity's own run.
 */
@Implements(AndroidApplication.class)
public class ShadowAndroidApplication extends ShadowActivity {

    /** The window's thread; it ends when the window is closed. */
    public static Thread window;

    @RealObject
    private Activity activity;

    @Implementation
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        // The config argument is ignored, unlike AndroidApplication's initialize, which builds its
        // graphics, input and audio from it; here the window's title and 1280 by 720 size are
        // always fixed.
        window = open(listener);
    }

    public static Thread open(final ApplicationListener listener) {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Video Poker");
        config.setWindowedMode(1280, 720);
        Thread thread = new Thread(() -> new Lwjgl3Application(listener, config));
        thread.setContextClassLoader(Thread.currentThread().getContextClassLoader());
        thread.start();
        return thread;
    }

    @Implementation
    protected void onResume() {
        reflector(ActivityReflector.class, activity).onResume();
    }

    @Implementation
    protected void onPause() {
        reflector(ActivityReflector.class, activity).onPause();
    }

    @Implementation
    protected void onDestroy() {
        reflector(ActivityReflector.class, activity).onDestroy();
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onResume();

        @Direct
        void onPause();

        @Direct
        void onDestroy();
    }
}
