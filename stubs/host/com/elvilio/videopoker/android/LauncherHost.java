package com.elvilio.videopoker.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Stand-in for Android starting the game: Robolectric builds AndroidLauncher as Android would,
 * the game plays in the window that ShadowAndroidApplication opens, and closing that window takes
 * the activity through pause, stop and destroy. Started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidApplication.class)
public class LauncherHost {

    @Test
    public void play() throws InterruptedException {
        ActivityController<AndroidLauncher> launcher = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume();
        ShadowAndroidApplication.window.join();
        launcher.pause().stop().destroy();
    }
}
