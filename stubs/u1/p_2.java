// Stands in for WorkManager's NetworkType (androidx.work.NetworkType); work-runtime is not a dependency.
package u1;

public enum p_2 {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
