package app.ads

import android.util.Log
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref

/**
 * Full-screen callback of the interstitial: once the ad is dismissed, the shared holder no longer
 * offers it.
 */
class AdShowCallback(
    val intrestialadHolder: Ref.ObjectRef<Any?>
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Log.d("Italian : ", "Ad showed fullscreen content.")
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("Italian : ", "Ad dismissed fullscreen content.")
        intrestialadHolder.element = null
    }
}
