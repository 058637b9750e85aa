/**
 * Stand-in for the Mobile Ads SDK's flag snapshot: the store the flags are read from.
 */
package ads.client.binder;

public final class FlagsSnapshot {
    public final FlagStore store;

    public FlagsSnapshot(FlagStore store) {
        this.store = store;
    }
}
