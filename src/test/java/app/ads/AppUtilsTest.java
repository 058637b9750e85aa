/*
 * Checks under Robolectric that AppUtils.loadInterstitialAd, called on a started activity, leads
 * to exactly three log lines under the tag "Italian : ", in the order loaded, showed, dismissed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void interstitialIsLoadedOnceThenShownAndDismissedThroughTheShowCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.loadInterstitialAd(activity);
        // Idling the main looper runs any work queued on it, so the callbacks have logged before
        // the tag's entries are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> messages = ShadowLog.getLogsForTag("Italian : ").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("Ad was loaded.", "Ad showed fullscreen content.", "Ad dismissed fullscreen content."), messages);
    }
}
