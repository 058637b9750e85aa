/**
 * Stand-in for the Mobile Ads mediation adapter's native listener: listenerHolder holds the adapter's listener
 * holder (an ads.client.binder.ListenerHolder).
 */
package com.google.ads.mediation;

public final class NativeAdapterListener {
    public final Object listenerHolder;

    public NativeAdapterListener(Object listenerHolder) {
        this.listenerHolder = listenerHolder;
    }
}
