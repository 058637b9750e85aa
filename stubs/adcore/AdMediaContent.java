/**
 * Stand-in for the Mobile Ads SDK's MediaContent implementation: a proxy of the custom template
 * ad it belongs to and the video handle of its content; it has video when the ad's transaction 7
 * replies with a video controller.
 */
package adcore;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.binder.AdLog;
import ads.client.binder.NativeCustomTemplateAdProxy;
import ads.client.binder.ProxyBase;

public final class AdMediaContent implements com.google.android.gms.ads.MediaContent {
    public final ProxyBase delegate;
    public final video.VideoHandle videoHandle = new video.VideoHandle();

    public AdMediaContent(IBinder remote) {
        this.delegate = new NativeCustomTemplateAdProxy(remote);
    }

    @Override
    public boolean hasVideoContent() {
        try {
            Parcel reply = delegate.transact(delegate.obtainParcel(), 7);
            boolean hasVideo = reply.readStrongBinder() != null;
            reply.recycle();
            return hasVideo;
        } catch (Exception e) {
            AdLog.logError("", e);
            return false;
        }
    }
}
