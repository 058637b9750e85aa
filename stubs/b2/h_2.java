// Stands in for WorkManager's Trackers: one shared instance of each constraint tracker.
package b2;

import android.content.Context;

public final class h_2 {
    private static h_2 e;
    public final a_2 a;
    public final b_2 b;
    public final f_2 c;
    public final g_2 d;

    private h_2(Context context, g2.a_2 taskExecutor) {
        a = new a_2(context, taskExecutor);
        b = new b_2(context, taskExecutor);
        c = new f_2(context, taskExecutor);
        d = new g_2(context, taskExecutor);
    }

    // getInstance
    public static synchronized h_2 q(Context context, g2.a_2 taskExecutor) {
        if (e == null) {
            e = new h_2(context, taskExecutor);
        }
        return e;
    }
}
