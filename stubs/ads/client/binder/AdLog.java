/**
 * Stand-in for the Mobile Ads SDK's logger (tag "Ads").
 */
package ads.client.binder;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logThrowable(Throwable t) {
        Log.w(TAG, "Could not call remote method.", t);
    }
}
