/**
 * Stand-in for the Mobile Ads SDK's flag registry: the flag snapshot set for the current thread
 * (none until set) and the context of the thread's caller.
 */
package ads.client.binder;

public final class FlagsRegistry {
    public static final ThreadLocal<FlagsSnapshot> flags = new ThreadLocal<>();
    public static final ThreadLocal<Object> callerContext = new ThreadLocal<>();
}
