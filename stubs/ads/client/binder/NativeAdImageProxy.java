/**
 * Stand-in for the Mobile Ads SDK's proxy of the remote INativeAdImage; transaction 1 replies with
 * the wrapped drawable.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends ProxyBase implements NativeAdImageInterface {
    public NativeAdImageProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }

    @Override
    public e3.IObjectWrapper getDrawable() {
        Parcel reply = transact(obtainParcel(), 1);
        e3.IObjectWrapper drawable = e3.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return drawable;
    }
}
