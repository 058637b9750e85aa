// Stands in for WorkManager's Constraints (androidx.work.Constraints), the fields a work spec's
// constraint controllers read; work-runtime is not a dependency.
package u1;

public final class Constraints {
    // requiredNetworkType
    public p_2 a = p_2.NOT_REQUIRED;
    // requiresCharging
    public boolean b;
    // requiresBatteryNotLow
    public boolean d;
    // requiresStorageNotLow
    public boolean e;
}
