// Stands in for WorkManager's BatteryNotLowTracker: whether the battery is above 15 %.
package b2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class BatteryNotLowTracker extends BroadcastReceiverConstraintTracker {
    public BatteryNotLowTracker(Context context, g2.TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readSystemState() {
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            // A null sticky intent gives null here, where WorkManager's tracker logs an error and
            // reports false.
            return null;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onBroadcast(Intent intent) {
        setState(Intent.ACTION_BATTERY_OKAY.equals(intent.getAction()));
    }
}
