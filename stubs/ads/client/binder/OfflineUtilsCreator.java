/**
 * Stand-in for the Mobile Ads SDK's IOfflineUtilsCreator binder interface.
 */
package ads.client.binder;

import android.os.IInterface;

public interface OfflineUtilsCreator extends IInterface {
}
