/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.AdLoader and its Builder, for
 * custom-format ads. The Builder wraps the listeners in the SDK's listener binders; loadAd then
 * plays the ad service: on the main thread it hands a plain ad's binder to the loaded listener's
 * binder (transaction 1). The plain ad's binder answers text (1), image (2), click (5, passed on
 * to the click listener's binder), video controller (7, none) and destroy (8).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import ads.client.binder.ClickDispatcher;
import ads.client.binder.ListenerHolder;
import ads.client.binder.TemplateLoadedDispatcher;

public class AdLoader {
    private static final String TEMPLATE_AD = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";

    private final IBinder loadedListener;
    private final IBinder clickListener;

    AdLoader(IBinder loadedListener, IBinder clickListener) {
        this.loadedListener = loadedListener;
        this.clickListener = clickListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> send(loadedListener,
                "com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener", new PlainAd(), null));
    }

    private static void send(IBinder listener, String descriptor, IBinder ad, String assetName) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeStrongBinder(ad);
            if (assetName != null) {
                data.writeString(assetName);
            }
            listener.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            Log.w("Ads", "Could not call remote method.", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public static class Builder {
        private IBinder loadedListener;
        private IBinder clickListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forCustomFormatAd(String formatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            ListenerHolder holder = new ListenerHolder(loadedListener, clickListener);
            this.loadedListener = new TemplateLoadedDispatcher(1, holder);
            this.clickListener = new ClickDispatcher(1, holder);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(loadedListener, clickListener);
        }
    }

    /** The plain ad as the ad service holds it; no local interface, so the app side uses proxies. */
    private final class PlainAd extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface(TEMPLATE_AD);
            String assetName = code == 1 || code == 2 || code == 5 ? data.readString() : null;
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("Headline".equals(assetName) ? "Test Ad" : "A plain placeholder ad");
            } else if (code == 2) {
                reply.writeStrongBinder(new PlainImage());
            } else if (code == 5) {
                send(clickListener, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener", this, assetName);
            } else if (code == 7) {
                reply.writeStrongBinder(null);
            }
            return true;
        }
    }

    /** The plain ad's image: a grey placeholder drawable, handed over wrapped (transaction 1). */
    private static final class PlainImage extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.GRAY);
            drawable.setSize(320, 100);
            reply.writeNoException();
            reply.writeStrongBinder(new e3.ObjectWrapper(drawable));
            return true;
        }
    }
}
