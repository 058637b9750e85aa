/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.interstitial.InterstitialAd: load
 * hands a plain interstitial to the callback at once.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlainFullScreenAd;

public class InterstitialAd extends PlainFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }
}
