/*
 * Holds app-wide mutable state (language code and name, a counter, history and selection lists, a
 * shared progress dialog) and static helpers for copying to the clipboard, checking connectivity,
 * loading an interstitial ad and sharing text. Each helper works through the Context the caller
 * passes in. Most report their outcome to the user with a toast or a new activity rather than a
 * return value; isNetworkAvailable also returns a Boolean. loadInterstitialAd hands a Ref holder
 * to InterstitialLoadCallback, which fills it when the ad arrives and then shows the ad.
 */
package app.ads

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.SparseArray
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teltator.italiandictionary.R
import kotlin.jvm.internal.Ref

object AppUtils {
    @JvmField var languageCode: String = "en"
    @JvmField var ready = true
    @JvmField var selectedLanguage: String? = null
    var languageName: String = "English"
    @JvmField var counter = 0
    var testLabel = "Testing"
    var pendingText = ""
    var lastText = ""
    /**
     * These lists are vals, so callers share one list each and change only its contents; the
     * references never change.
     */
    @JvmField val historyItems = ArrayList<Any>()
    @JvmField val selectedItems = ArrayList<Any>()
    @JvmField var progressDialog: ProgressDialog? = null

    init {
        SparseArray<Any>()
        SparseArray<Any>()
        SparseArray<Any>()
    }

    @JvmStatic fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is trimmed before copying, so leading and trailing whitespace is lost. "Copy
        // data" is only the clip's label, not its content.
        val clip: ClipData = ClipData.newPlainText("Copy data", text.trim())
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network. A connection that is still
        // being set up counts as available.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            return true
        } else {
            // A false result also shows a toast, so callers need not warn the user themselves.
            Toast.makeText(
                context,
                "Check your network connection..!",
                Toast.LENGTH_SHORT
            ).show()
        }
        return false
    }

    @JvmStatic fun loadInterstitialAd(context: Context) {
        // The Ref is shared with the load callback, so the ad that arrives asynchronously can be
        // stored in a place this method can also read.
        val intrestialadHolder = Ref.ObjectRef<Any?>()
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            context.getString(R.string.interstitialAdId),
            adRequest,
            InterstitialLoadCallback(
                intrestialadHolder, context
            )
        )
        // Read straight after the load call: the load callback registers the show callback
        // itself, and this does so again only if it has already filled the holder by then.
        val mInterstitialAd = intrestialadHolder.element as InterstitialAd?
        if (mInterstitialAd != null) {
            val showCallback = AdShowCallback(
                intrestialadHolder
            )
            // Registers the show callback on the loaded ad
            mInterstitialAd.setFullScreenContentCallback(showCallback)
        }
    }

    @JvmStatic fun shareText(context: Context, text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the share. The flag is set
        // again on the chooser, because the chooser is the intent actually started.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.type = "text/plain"
        // The shared text gets a leading newline.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\n$text")
        val chooser = Intent.createChooser(shareIntent, "Open With")
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(chooser)
    }
}
