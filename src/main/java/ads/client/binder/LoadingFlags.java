/*
 * Holds two boolean ConfigFlags, keyed "gad:force_dynamite_loading_enabled" and
 * "gad:force_local_loading_enabled", and both default to false.
 */
package ads.client.binder;

public abstract class LoadingFlags
{
    public static final ConfigFlag forceDynamiteLoadingEnabled = ConfigFlag.forBoolean("gad:force_dynamite_loading_enabled",
            false);
    public static final ConfigFlag forceLocalLoadingEnabled = ConfigFlag.forBoolean("gad:force_local_loading_enabled",
            false);
}
