/**
 * Stand-in for the Mobile Ads mediation adapter's native listener: b holds the adapter's listener
 * holder (an ads.client.binder.ListenerHolder).
 */
package com.google.ads.mediation;

public final class e_2 {
    public final Object b;

    public e_2(Object b) {
        this.b = b;
    }
}
