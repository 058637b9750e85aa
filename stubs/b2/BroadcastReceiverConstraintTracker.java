// Stands in for WorkManager's BroadcastReceiverConstraintTracker: a tracker whose state follows the
// broadcasts of its filter, received only while a controller listens.
package b2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcast(intent);
        }
    };

    public BroadcastReceiverConstraintTracker(Context context, g2.TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter filter();

    public abstract void onBroadcast(Intent intent);

    @Override
    public final void startTracking() {
        appContext.registerReceiver(broadcastReceiver, filter());
    }

    @Override
    public final void stopTracking() {
        appContext.unregisterReceiver(broadcastReceiver);
    }
}
