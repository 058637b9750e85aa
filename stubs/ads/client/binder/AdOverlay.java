/**
 * Stand-in for the Mobile Ads SDK's IAdOverlay binder interface.
 */
package ads.client.binder;

import android.os.IInterface;

public interface AdOverlay extends IInterface {
}
