// Stands in for WorkManager's WorkConstraintsTracker (androidx.work.impl.constraints): the callback
// the constraint controllers report to, which hands on only the specs no controller holds back.
package z1;

import app.work.constraints.BaseConstraintController;

import u1.o;

public final class c_2 implements app.work.constraints.b_2 {
    public static final String d = o.i("WorkConstraintsTracker");
    public final b_2 a;
    public final BaseConstraintController[] b;
    public final Object c = new Object();

    public c_2(b_2 callback, BaseConstraintController... controllers) {
        this.a = callback;
        this.b = controllers;
    }

    // areAllConstraintsMet: no controller has the spec while its value keeps it constrained.
    public boolean a(String workSpecId) {
        synchronized (c) {
            for (BaseConstraintController controller : b) {
                Object value = controller.currentValue;
                if (value != null && controller.isValueConstrained(value) && controller.matchingIds.contains(workSpecId)) {
                    o.g().b(d, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }
}
