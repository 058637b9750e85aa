/**
 * Stand-in for the Mobile Ads SDK's offline request parameters binder interface.
 */
package ads.client.binder;

import android.os.IInterface;

public interface OfflineParams extends IInterface {
}
