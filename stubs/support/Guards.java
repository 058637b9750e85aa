/**
 * Stand-in for Play services' Preconditions.checkMainThread.
 */
package support;

import android.os.Looper;

public final class Guards {
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
