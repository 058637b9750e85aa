// Stands in for WorkManager's Logger (androidx.work.Logger); work-runtime is not a dependency.
package u1;

import android.util.Log;

public class Logger {
    private static final Logger logger = new Logger();

    public static Logger get() {
        return logger;
    }

    // "WM-" and at most 20 characters of the tag.
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
