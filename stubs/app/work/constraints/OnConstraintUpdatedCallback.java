// Stands in for WorkManager's ConstraintController.OnConstraintUpdatedCallback; the controller
// calls its implementation, z1.WorkConstraintsTracker, directly.
package app.work.constraints;

public interface OnConstraintUpdatedCallback {
}
