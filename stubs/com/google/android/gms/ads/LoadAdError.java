/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.LoadAdError (a failed load); the
 * plain ads never fail.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
}
