/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.nativead.NativeCustomFormatAd: its
 * two listener types, which AdLoader.Builder takes; the listener binders act for them.
 */
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    interface OnCustomFormatAdLoadedListener {
    }

    interface OnCustomClickListener {
    }
}
