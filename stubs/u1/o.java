// Stands in for WorkManager's Logger (androidx.work.Logger); work-runtime is not a dependency.
package u1;

import android.util.Log;

public class o {
    private static final o a = new o();

    // Logger.get()
    public static o g() {
        return a;
    }

    // Logger.tagWithPrefix: "WM-" and at most 20 characters of the tag.
    public static String i(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    // Logger.debug
    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
