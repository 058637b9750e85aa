/**
 * Stand-in for the Mobile Ads SDK's custom template listener holder: the loaded listener, the
 * click listener (may be null) and the ad kept for both, set once under the holder's lock.
 */
package ads.client.binder;

public final class ListenerHolder {
    public final Object listener;
    public final Object clickListener;
    public Object ad;

    public ListenerHolder(Object listener, Object clickListener) {
        this.listener = listener;
        this.clickListener = clickListener;
    }
}
