package ads.client.binder;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's IOfflineUtilsCreator binder interface.
 */
public interface OfflineUtilsCreator extends IInterface {
}
