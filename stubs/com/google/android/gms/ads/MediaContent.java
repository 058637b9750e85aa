package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.MediaContent (a native ad's media).
 */
public interface MediaContent {
    boolean hasVideoContent();
}
