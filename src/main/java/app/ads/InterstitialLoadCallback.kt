package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.util.Log
import ads.client.binder.l1_2
import ads.client.binder.p3_2
import kotlin.jvm.internal.Ref

internal class InterstitialLoadCallback(
    val intrestialadHolder: Ref.ObjectRef<Any?>,
    val context: Context?
) : r2.b_2() {
    override fun A(interstitialAd: Any) {
        interstitialAd as r2.a_2
        Log.d(
            "Italian : ",
            "Ad was loaded."
        )
        // Publishes the loaded ad through the shared holder; a failed load resets it to null
        // instead.
        intrestialadHolder.element = interstitialAd
        // Fails with a cast exception unless the context is a non-null Activity.
        val activity = context as Activity
        // Hands the activity to the loaded ad's binder, if it has one
        try {
            (interstitialAd as l1_2).c?.q(e3.b_2(activity))
        } catch (e: RemoteException) {
            p3_2.g(e)
        }

    }

    override fun z(loadAdError: j2.j_2) {
        Log.d(
            "Italian : ",
            loadAdError.toString()
        )
        intrestialadHolder.element = null

    }


}
