/*
 * Client-side proxy that sends each MediationAdapterListener callback across binder. Each method
 * obtains a parcel, writes its arguments in a fixed order and calls transactVoid with its own
 * code. The codes and the argument order must match the receiving stub: onAdLoaded uses 1,
 * onAdClicked 2, onAdFailedToLoad 3, onAdOpened 5, onAdClosed 6, onAdImpression 8, onAppEvent 9,
 * onCustomTemplateAdLoaded 10, onRewarded 22 and onVideoControllerReady 23.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.Parcel;

public final class MediationAdapterListenerProxy extends ProxyBase implements MediationAdapterListener {

    public MediationAdapterListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public final void onAdImpression() {
        transactVoid(obtainParcel(), 8);
    }

    @Override
    public final void onVideoControllerReady(adcore.VideoControllerCallback videoControllerCallback) {
        Parcel obtainParcel = obtainParcel();
        // The callback is written as a Parcelable through ParcelHelper.
        ParcelHelper.writeParcelable(obtainParcel, videoControllerCallback);
        transactVoid(obtainParcel, 23);
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transactVoid(obtainParcel, 3);
    }

    @Override
    public final void onRewarded(String str, int i) {
        Parcel obtainParcel = obtainParcel();
        // The amount is written before the item string, the reverse of the parameter order, so the
        // receiver reads the int first.
        obtainParcel.writeInt(i);
        obtainParcel.writeString(str);
        transactVoid(obtainParcel, 22);
    }

    @Override
    public final void onAdClosed() {
        transactVoid(obtainParcel(), 6);
    }

    @Override
    public final void onCustomTemplateAdLoaded(NativeCustomTemplateAdInterface nativeCustomTemplateAd, String str) {
        Parcel obtainParcel = obtainParcel();
        // The ad goes first as a strong binder, followed by the template id string.
        ParcelHelper.writeStrongInterface(obtainParcel, nativeCustomTemplateAd);
        obtainParcel.writeString(str);
        transactVoid(obtainParcel, 10);
    }

    @Override
    public final void onAdOpened() {
        transactVoid(obtainParcel(), 5);
    }

    @Override
    public final void onAdLoaded() {
        transactVoid(obtainParcel(), 1);
    }

    @Override
    public final void onAdClicked() {
        transactVoid(obtainParcel(), 2);
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        transactVoid(obtainParcel, 9);
    }
}
