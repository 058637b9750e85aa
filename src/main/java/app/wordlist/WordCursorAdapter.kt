/*
 * Binds each row of a word cursor to a list row view. Column 2 becomes the word, column 3 is
 * decrypted into its meaning with an AES key string read from shared preferences, and column 1 is
 * stored on a clickable layout. The key is reread on every bind, and each bound row gets its own
 * WordClickListener, built from this adapter, the number 2 and the context.
 */
package app.wordlist

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.teltator.italiandictionary.R

import app.translate.WordClickListener

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * FLAG_NONE (0) tells CursorAdapter neither to requery nor to observe the cursor on its own; the
 * cursor may start as null.
 */
class WordCursorAdapter(activity: FragmentActivity, c:Cursor?) :
    CursorAdapter(activity, c, FLAG_NONE) {

    init {
        // Fails early if the host does not provide a layout inflater
        val mInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    @JvmField
    val tag: String = WordCursorAdapter::class.java.simpleName

    @JvmField
    var key: String? = ""

    @JvmField
    val sharedPreferences: SharedPreferences =
        activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    override fun newView(context: Context, cursor: Cursor?, parent: ViewGroup?): View {

        // Throws if called without a parent; attachToRoot is false so the list view attaches the
        // row itself.
        val view: View = LayoutInflater.from(parent!!.context).inflate(R.layout.custom_list_word_inflater_home, parent, false)
        return view
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val tvLabel: TextView = view.findViewById(R.id.tv_custom_list_word)
        var tvYear: TextView = view.findViewById(R.id.tv_custom_list_mean)
        val llId: LinearLayout = view.findViewById(R.id.ll_set_id)
        val typeface = Typeface.createFromAsset(context.assets, "fonts/CerebriSansPro-Regular.otf")
        view.apply {
            tvLabel.typeface = Typeface.createFromAsset(
                context.assets, "fonts/CerebriSansPro-Regular.otf"
            )
            tvYear.typeface = typeface
        }

        // Read on every bind, so rows bound after the preference changes use the new key.
        key = sharedPreferences.getString("KEY", "")
        // Column 1 is the id, 2 the word and 3 the meaning; a null column throws at trim.
        val getChangerCursor2p = cursor.getString(2).trim()
        tvLabel.text = getChangerCursor2p

        // The meaning column is stored AES-encrypted and Base64-encoded
        val value = cursor.getString(3).trim()
        val decrypted: ByteArray? = try {
            // The UTF-8 bytes of the stored "KEY" string are the AES key itself, so they must be
            // 16, 24 or 32 bytes long; any other length makes init throw, and the catch yields
            // no bytes, so the row shows no meaning.
            val passwordhash = key!!.toByteArray(Charsets.UTF_8)
            val key = SecretKeySpec(passwordhash, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            val encrypteddata = Base64.decode(value, Base64.DEFAULT)
            // doFinal checks and strips the PKCS5 padding, so a wrong key or corrupt data can fail
            // here and reach the catch.
            cipher.doFinal(encrypteddata)
        } catch (ex: Exception) {
            println(ex.toString())
            ByteArray(0)
        }
        // The catch returns an empty array, so decrypted is never null here.
        tvYear.setText(String(decrypted!!, Charsets.UTF_8))

        val setid = cursor.getString(1).trim()
        // The tag keeps the row's id on the view the click listener receives.
        llId.tag = setid
        llId.setOnClickListener(WordClickListener(this, 2, context))
    }

    companion object {
        const val FLAG_NONE = 0
    }

}
