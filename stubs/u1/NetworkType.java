// Stands in for WorkManager's NetworkType (androidx.work.NetworkType); work-runtime is not a dependency.
package u1;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
