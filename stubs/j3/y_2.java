/**
 * Stand-in for Play services' shared main-thread handler (a) and its executor (b).
 */
package j3;

import android.os.Handler;
import android.os.Looper;

public final class y_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final x_2 b = new x_2(a);
}
