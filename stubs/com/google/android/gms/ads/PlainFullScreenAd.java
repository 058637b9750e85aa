/**
 * The Mobile Ads stand-in's own base of its full-screen ads (interstitial, app open): show plays
 * the ad on the main thread through the content callback set by then: shown, then dismissed.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class PlainFullScreenAd {
    private FullScreenContentCallback callback;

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
