/**
 * Stand-in for the Mobile Ads SDK's ad request (com.google.android.gms.ads.AdRequest) and its
 * Builder; the plain ads need no targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
