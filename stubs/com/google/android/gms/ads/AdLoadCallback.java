/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.AdLoadCallback: hears of a loaded
 * ad or of a failed load.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
