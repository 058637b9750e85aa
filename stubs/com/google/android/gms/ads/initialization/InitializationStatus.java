/**
 * Stand-in for the Mobile Ads SDK's initialization status
 * (com.google.android.gms.ads.initialization.InitializationStatus); no adapters to report.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
