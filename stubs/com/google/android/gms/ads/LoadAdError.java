package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.LoadAdError (a failed load).
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
