/**
 * Stand-in for the Mobile Ads SDK's proxy of the remote IVideoController.
 */
package adcore;

import android.os.IBinder;

public final class VideoControllerProxy extends ads.client.binder.ProxyBase implements VideoControllerBinder {
    public VideoControllerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoController", 0);
    }
}
