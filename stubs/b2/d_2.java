// Stands in for WorkManager's ConstraintTracker (androidx.work.impl.constraints.trackers): holds a
// state, its lock and its listening controllers; tracks only while a controller listens.
package b2;

import android.content.Context;

import app.work.constraints.BaseConstraintController;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import u1.o;

public abstract class d_2 {
    public static final String f = o.i("ConstraintTracker");
    public final Context b;
    public final g2.a_2 g;
    public final Object c = new Object();
    public final LinkedHashSet<BaseConstraintController> d = new LinkedHashSet<>();
    public Object e;

    public d_2(Context context, g2.a_2 taskExecutor) {
        this.b = context.getApplicationContext();
        this.g = taskExecutor;
    }

    // readSystemState: the state when tracking starts
    public abstract Object a();

    // startTracking
    public abstract void c();

    // stopTracking
    public abstract void d();

    // setState: a new state goes to every listening controller on the main thread.
    public final void b(Object state) {
        synchronized (c) {
            if (e == state || (e != null && e.equals(state))) {
                return;
            }
            e = state;
            ArrayList<BaseConstraintController> listeners = new ArrayList<>(d);
            g.a().execute(() -> {
                for (BaseConstraintController controller : listeners) {
                    controller.currentValue = state;
                    controller.notifyCallback(controller.listener, state);
                }
            });
        }
    }
}
