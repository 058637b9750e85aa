package ads.client.binder;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's IOfflineUtils binder interface.
 */
public interface OfflineUtils extends IInterface {
}
