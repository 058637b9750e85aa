package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.FullScreenContentCallback.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
