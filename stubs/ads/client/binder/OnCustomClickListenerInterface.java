package ads.client.binder;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's IOnCustomClickListener binder interface.
 */
public interface OnCustomClickListenerInterface extends IInterface {
}
