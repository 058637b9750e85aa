/**
 * Stand-in for the Mobile Ads SDK's INativeCustomTemplateAd binder interface.
 */
package ads.client.binder;

import android.os.IInterface;

public interface NativeCustomTemplateAdInterface extends IInterface {
}
