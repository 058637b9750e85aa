package app.ads

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.RemoteException
import android.util.SparseArray
import android.widget.Toast
import ads.client.binder.l1_2
import ads.client.binder.p3_2
import com.teltator.italiandictionary.R
import e2.g_2
import kotlin.jvm.internal.Ref
import p2.q_2

/**
 * Process-wide mutable state shared by every caller; nothing here is synchronized.
 */
object AppUtils {
    var languageCode: String = "en"
    var ready = true
    var selectedLanguage: String? = null
    var languageName: String = "English"
    var counter = 0
    var testLabel = "Testing"
    var pendingText = ""
    var lastText = ""
    val historyItems = ArrayList<Any>()
    val selectedItems = ArrayList<Any>()
    var progressDialog: ProgressDialog? = null

    init {
        SparseArray<Any>()
        SparseArray<Any>()
        SparseArray<Any>()
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Surrounding whitespace is trimmed before copying.
        val clip: ClipData = ClipData.newPlainText("Copy data", text.trim())
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available; otherwise the user gets a toast,
        // so callers need not show their own.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            return true
        } else {
            Toast.makeText(
                context,
                "Check your network connection..!",
                Toast.LENGTH_SHORT
            ).show()
        }
        return false
    }

    fun loadInterstitialAd(context: Context) {
        val intrestialadHolder = Ref.ObjectRef<Any?>()
        val adRequest = j2.f_2(g_2(15))

        r2.a_2.a(
            context,
            context.getString(R.string.interstitialAdId),
            adRequest,
            InterstitialLoadCallback(
                intrestialadHolder, context
            )
        )
        // Read straight after the load call: the show callback is registered only if the load
        // callback has already filled the holder by then.
        val mInterstitialAd = intrestialadHolder.element as r2.a_2?
        if (mInterstitialAd != null) {
            val showCallback = AdShowCallback(
                intrestialadHolder
            )
            // Registers the callback on the loaded ad's binder, if it has one
            try {
                (mInterstitialAd as l1_2).c?.n(q_2(showCallback))
            } catch (e: RemoteException) {
                p3_2.g(e)
            }
        }
    }

    fun shareText(context: Context, text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // NEW_TASK on both intents lets this start from a non-Activity context; the chooser is the
        // intent actually launched.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.type = "text/plain"
        // The shared text always starts with a newline.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\n$text")
        val chooser = Intent.createChooser(shareIntent, "Open With")
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(chooser)
    }
}
