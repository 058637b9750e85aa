// Stands in for WorkManager's BroadcastReceiverConstraintTracker: a tracker whose state follows the
// broadcasts of its filter, received only while a controller listens.
package b2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class c_2 extends d_2 {
    private final BroadcastReceiver h = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcast(intent);
        }
    };

    public c_2(Context context, g2.a_2 taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter filter();

    public abstract void onBroadcast(Intent intent);

    @Override
    public final void c() {
        b.registerReceiver(h, filter());
    }

    @Override
    public final void d() {
        b.unregisterReceiver(h);
    }
}
