package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The Mobile Ads stand-in's own base of its full-screen ads (interstitial, app open): a load hands
 * over the plain ad at once, and show plays it on the main thread through the content callback
 * set by then: shown, then dismissed.
 */
public abstract class PlainFullScreenAd {
    private FullScreenContentCallback callback;

    protected static <AdT> void deliver(String adUnitId, AdLoadCallback<AdT> loadCallback, AdT ad) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
        } else {
            loadCallback.onAdLoaded(ad);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback shown = callback;
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
                main.post(shown::onAdDismissedFullScreenContent);
            }
        });
    }
}
