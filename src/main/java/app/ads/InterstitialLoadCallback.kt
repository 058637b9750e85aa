/*
 * Handles the result of the InterstitialAd.load call made in AppUtils.loadInterstitialAd. On
 * success it stores the ad in the shared holder, registers an AdShowCallback and shows the ad at
 * once. On failure it logs the error and clears the holder.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

internal class InterstitialLoadCallback(
    val intrestialadHolder: Ref.ObjectRef<Any?>,
    val context: Context?
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d(
            "Italian : ",
            "Ad was loaded."
        )
        intrestialadHolder.element = interstitialAd
        // The ad is shown over this context, so it must be an Activity; a null or non-Activity
        // context makes this cast throw.
        val activity = context as Activity
        // Registered here, as the load completes after loadInterstitialAd has returned
        interstitialAd.setFullScreenContentCallback(AdShowCallback(intrestialadHolder))
        // Shows the loaded ad over the activity
        interstitialAd.show(activity)

    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d(
            "Italian : ",
            loadAdError.toString()
        )
        // Clearing the holder means readers of the shared Ref find no ad after a failed load.
        intrestialadHolder.element = null

    }


}
