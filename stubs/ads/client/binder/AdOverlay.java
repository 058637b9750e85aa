package ads.client.binder;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's IAdOverlay binder interface.
 */
public interface AdOverlay extends IInterface {
}
