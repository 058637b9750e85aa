// Stands in for WorkManager's ConstraintTracker (androidx.work.impl.constraints.trackers): holds a
// state, its lock and its listening controllers; tracks only while a controller listens.
package b2;

import android.content.Context;

import app.work.constraints.BaseConstraintController;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import u1.Logger;

public abstract class ConstraintTracker {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Context appContext;
    public final g2.TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet<BaseConstraintController> listeners = new LinkedHashSet<>();
    public Object currentState;

    public ConstraintTracker(Context context, g2.TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    // The state when tracking starts
    public abstract Object readSystemState();

    public abstract void startTracking();

    public abstract void stopTracking();

    // A new state goes to every listening controller on the main thread.
    public final void setState(Object state) {
        synchronized (lock) {
            if (currentState == state || (currentState != null && currentState.equals(state))) {
                return;
            }
            currentState = state;
            ArrayList<BaseConstraintController> snapshot = new ArrayList<>(listeners);
            taskExecutor.getMainThreadExecutor().execute(() -> {
                for (BaseConstraintController controller : snapshot) {
                    controller.currentValue = state;
                    controller.notifyCallback(controller.listener, state);
                }
            });
        }
    }
}
