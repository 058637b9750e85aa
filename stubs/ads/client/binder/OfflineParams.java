package ads.client.binder;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's offline request parameters binder interface.
 */
public interface OfflineParams extends IInterface {
}
