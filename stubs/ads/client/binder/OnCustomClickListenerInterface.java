/**
 * Stand-in for the Mobile Ads SDK's IOnCustomClickListener binder interface.
 */
package ads.client.binder;

import android.os.IInterface;

public interface OnCustomClickListenerInterface extends IInterface {
}
