/**
 * Stand-in for the Mobile Ads SDK's NativeCustomFormatAd implementation: its text assets, media
 * and clicks go through the ad binder (transactions 1 text, 5 click, 7 video controller,
 * 8 destroy); a failed call is logged.
 */
package customads;

import android.os.IBinder;
import android.os.Parcel;

import adcore.AdMediaContent;
import ads.client.binder.AdLog;
import ads.client.binder.NativeCustomTemplateAdInterface;
import ads.client.binder.ProxyBase;

public final class CustomFormatAd {
    public final NativeCustomTemplateAdInterface templateAd;
    public AdMediaContent mediaContent;

    public CustomFormatAd(int i, NativeCustomTemplateAdInterface templateAd) {
        this.templateAd = templateAd;
    }

    public final CharSequence getText(String assetName) {
        try {
            ProxyBase adProxy = (ProxyBase) templateAd;
            Parcel data = adProxy.obtainParcel();
            data.writeString(assetName);
            Parcel reply = adProxy.transact(data, 1);
            String text = reply.readString();
            reply.recycle();
            return text;
        } catch (Exception e) {
            AdLog.logError("", e);
            return null;
        }
    }

    /** The ad's media content, made once the ad reports a video controller; null without video. */
    public final AdMediaContent getMediaContent() {
        try {
            if (mediaContent == null) {
                ProxyBase adProxy = (ProxyBase) templateAd;
                Parcel reply = adProxy.transact(adProxy.obtainParcel(), 7);
                IBinder controller = reply.readStrongBinder();
                reply.recycle();
                if (controller != null) {
                    mediaContent = new AdMediaContent(templateAd.asBinder());
                }
            }
        } catch (Exception e) {
            AdLog.logError("", e);
        }
        return mediaContent;
    }

    public final void performClick(String assetName) {
        try {
            ProxyBase adProxy = (ProxyBase) templateAd;
            Parcel data = adProxy.obtainParcel();
            data.writeString(assetName);
            adProxy.transactVoid(data, 5);
        } catch (Exception e) {
            AdLog.logError("", e);
        }
    }

    public final void destroy() {
        try {
            ProxyBase adProxy = (ProxyBase) templateAd;
            adProxy.transactVoid(adProxy.obtainParcel(), 8);
        } catch (Exception e) {
            AdLog.logError("", e);
        }
    }
}
