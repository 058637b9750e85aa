/**
 * Stand-in for the Mobile Ads SDK's IOfflineUtils binder interface.
 */
package ads.client.binder;

import android.os.IInterface;

public interface OfflineUtils extends IInterface {
}
