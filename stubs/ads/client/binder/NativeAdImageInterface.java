/**
 * Stand-in for the Mobile Ads SDK's INativeAdImage binder interface: the image's drawable,
 * wrapped.
 */
package ads.client.binder;

import android.os.IInterface;

public interface NativeAdImageInterface extends IInterface {
    e3.IObjectWrapper getDrawable();
}
