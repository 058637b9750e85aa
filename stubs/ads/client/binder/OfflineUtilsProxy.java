/**
 * Stand-in for the Mobile Ads SDK's proxy of the remote IOfflineUtils.
 */
package ads.client.binder;

import android.os.IBinder;

public final class OfflineUtilsProxy extends ProxyBase implements OfflineUtils {
    public OfflineUtilsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }
}
