/*
 * Follows the real launch path. It resolves the manifest's launcher intent, checks that it names
 * SplashActivity, waits for the splash to start the next activity, builds that activity, and
 * checks that the nav host then shows a visible HomeFragment.
 */
package com.teltator.italiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.teltator.italiandictionary.splash.SplashActivity;
import com.teltator.italiandictionary.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherReachesMainActivityShowingHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is reused, so MainActivity gets whatever extras the splash put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Drains the looper so the nav host's fragment transaction has run before the fragment is
        // read.
        AppDriver.idle();
        Fragment shown = AppDriver.home(main);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.isVisible());
    }
}
