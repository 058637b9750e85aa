// Stands in for WorkManager's ConstraintController.OnConstraintUpdatedCallback; the controller
// calls its implementation, z1.c_2, directly.
package app.work.constraints;

public interface b_2 {
}
