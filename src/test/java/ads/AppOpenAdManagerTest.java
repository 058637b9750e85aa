/*
 * Checks under Robolectric that AppOpenAdManager.show, given an AppOpenAdCallback for a splash
 * activity, ends by starting MainActivity and finishing that activity. The first case uses the
 * manager's initial state, where the start waits for the main looper. The second clears appOpenAd,
 * and the start happens at once.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.teltator.italiandictionary.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adcallbacks.AppOpenAdCallback;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    @Test
    public void splashMovesOnToMainActivityOnceTheAdIsDismissedOrAtOnceWithoutAd() {
        AppOpenAdManager manager = new AppOpenAdManager(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        manager.show(splash, new AppOpenAdCallback(splash));
        // Nothing is started during show itself; the move happens only when queued main-looper
        // work runs.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With no ad held, show takes the path without an ad and needs no looper idle.
        manager.appOpenAd = null;
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        manager.show(second, new AppOpenAdCallback(second));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
