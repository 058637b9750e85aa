/**
 * Stand-in for the Mobile Ads SDK's proxy of the remote INativeCustomTemplateAd.
 */
package ads.client.binder;

import android.os.IBinder;

public final class NativeCustomTemplateAdProxy extends ProxyBase implements NativeCustomTemplateAdInterface {
    public NativeCustomTemplateAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }
}
