package ads.client.binder;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's INativeCustomTemplateAd binder interface.
 */
public interface NativeCustomTemplateAdInterface extends IInterface {
}
