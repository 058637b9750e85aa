/*
 * Binder proxy for the IAdOverlay interface that declares no calls beyond those ProxyBase
 * provides.
 */
package ads.client.binder;

import android.os.IBinder;

public final class AdOverlayProxy extends ProxyBase implements AdOverlay {
    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 0);
    }
}
