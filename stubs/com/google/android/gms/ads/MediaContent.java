/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.MediaContent (a native ad's media).
 */
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
