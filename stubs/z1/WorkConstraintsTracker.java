// Stands in for WorkManager's WorkConstraintsTracker (androidx.work.impl.constraints): the callback
// the constraint controllers report to, which hands on only the specs no controller holds back.
package z1;

import app.work.constraints.BaseConstraintController;

import u1.Logger;

public final class WorkConstraintsTracker implements app.work.constraints.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback callback;
    public final BaseConstraintController[] controllers;
    public final Object lock = new Object();

    public WorkConstraintsTracker(WorkConstraintsCallback callback, BaseConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
    }

    // no controller has the spec while its value keeps it constrained.
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (BaseConstraintController controller : controllers) {
                Object value = controller.currentValue;
                if (value != null && controller.isValueConstrained(value) && controller.matchingIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }
}
