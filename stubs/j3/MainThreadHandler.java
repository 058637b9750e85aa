/**
 * Stand-in for Play services' shared main-thread handler and its executor.
 */
package j3;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final HandlerExecutor executor = new HandlerExecutor(handler);
}
