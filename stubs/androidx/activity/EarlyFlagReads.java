// Stand-in for the Play services helper that ConfigFlag calls when a flag is read before any flag
// snapshot is set (no served artifact offers it under this name).
package androidx.activity;

import android.util.Log;

/**
 * Called by ConfigFlag when a flag is read before any flag snapshot is set: the read falls back to
 * the flag's default, and this notes it with the caller's context.
 */
public final class EarlyFlagReads {
    public static void note(Object callerContext) {
        Log.w("ConfigFlag", "Flag read before flags were loaded; default used (caller " + callerContext + ")");
    }
}
