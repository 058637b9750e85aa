package adcallbacks;

import android.app.Activity;
import android.content.Intent;

import com.teltator.italiandictionary.MainActivity;

/**
 * Told by AppOpenAdManager when the app-open ad is over, or when none shows: the splash hands
 * over to MainActivity and closes.
 */
public final class AppOpenAdCallback {
    public final Activity activity;

    public AppOpenAdCallback(Activity activity) {
        this.activity = activity;
    }

    public final void onShowAdComplete() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
