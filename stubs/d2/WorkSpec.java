// Stands in for WorkManager's WorkSpec (androidx.work.impl.model.WorkSpec): its id and constraints.
package d2;

public final class WorkSpec {
    public final String id;
    public final Constraints constraints = new Constraints();

    public WorkSpec(String id) {
        this.id = id;
    }

    // androidx.work.Constraints
    public static final class Constraints {
        public u1.NetworkType requiredNetworkType = u1.NetworkType.NOT_REQUIRED;
        public boolean requiresCharging, requiresBatteryNotLow, requiresStorageNotLow;
    }
}
