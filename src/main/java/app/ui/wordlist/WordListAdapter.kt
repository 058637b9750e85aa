/*
 * Binds the rows of a word cursor to a list view for the favourite and history screens. getView
 * reuses row views through a holder kept in each view's tag, moves the cursor to the row, shows
 * the word from column 1 and decrypts the meaning in column 2 with an AES key read from shared
 * preferences. Column 0 goes into the tags of the row layout and the delete icon, whose listeners
 * get this adapter and mode 0 or 1. Each bind also shows or hides a screen's bulk action view by
 * row count.
 */
package app.ui.wordlist

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.teltator.italiandictionary.R
import com.teltator.italiandictionary.ui.favourite.FavouriteFragment
import com.teltator.italiandictionary.ui.history.HistoryFragment

import app.ads.AppUtils

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The cursor is a public var, so getCount and getView always read whichever cursor is set at the
 * time of the call.
 */
class WordListAdapter(@JvmField val context: FragmentActivity, @JvmField var cursor: Cursor) : BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val prefs: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    /**
     * Reloaded from preferences on every getView call, so a key saved later is used from the next
     * bind on.
     */
    private var key : String? = ""

    override fun getCount(): Int {
        return cursor.count
    }

    /**
     * Returns the position itself rather than row data, so getItem(3) gives 3.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Exceptions while binding are caught and logged here instead of thrown, so a failing row does
     * not stop the list.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var rowView: View? = convertView
        try {
            var holder: WordRowHolder
            // A null convertView means no recycled row was offered, so a new row is inflated and
            // its child views cached in a holder; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = WordRowHolder()
                rowView = inflater.inflate(
                  /* resource = */ R.layout.custom_list_word_inflater,
                  /* root = */ null,
                  /* attachToRoot = */ false
                              )
                holder.wordView = rowView.findViewById(R.id.tv_custom_list_word) as TextView
                holder.meaningView = rowView.findViewById(R.id.tv_custom_list_mean) as TextView
                // The date field of the shared row layout is hidden in this list.
                val dateView = rowView.findViewById(R.id.datetextView) as TextView
                (dateView).visibility = View.GONE
                holder.rowLayout = rowView.findViewById(R.id.ll_set_id) as LinearLayout
                holder.iconView = rowView.findViewById(R.id.imgDeleteList) as ImageView

                rowView.tag = holder
            } else {
                holder = convertView.tag as WordRowHolder
            }

            // This must run before any getString call so the columns read belong to this position.
            cursor.moveToPosition(position)

            val assetManager = context.assets
            val language = AppUtils.languageCode
            val font = Typeface.createFromAsset(
                assetManager,
                "fonts/CerebriSansPro-Regular.otf"
            )
            val font1 = Typeface.createFromAsset(
                context.assets,
                "fonts/CerebriSansPro-Regular.otf"
            )
            holder.meaningView.typeface = font
            holder.wordView.typeface = font1

            key = prefs.getString("KEY", "")

            // The trim predicate drops leading and trailing characters up to and including space,
            // such as tabs and newlines.
            holder.wordView.text = cursor.getString(1).trim { it <= ' ' }
            val cipherData = cursor.getString(2).trim { it <= ' ' }

            // The meaning column is stored AES-encrypted and Base64-encoded, keyed by the saved preference
            var ar: ByteArray? = null
            try {
                // AES needs the key's UTF-8 bytes to be 16, 24 or 32 long, or init throws and the
                // inner catch leaves ar empty.
                val c = SecretKeySpec(key!!.toByteArray(Charsets.UTF_8), "AES")
                val m = Cipher.getInstance("AES/ECB/PKCS5Padding")
                m.init(Cipher.DECRYPT_MODE, c)

                // The stored text is Base64-decoded first and then decrypted; doFinal also strips
                // the PKCS5 padding.
                ar = m.doFinal(Base64.decode(cipherData, Base64.DEFAULT))

            } catch (e: Exception) {
                System.out.println(e.toString())
                ar = ByteArray(0)
            }

            // If decryption failed, the row shows no meaning; its tags and listeners are still set.
            holder.meaningView.text = ar!!.toString(Charsets.UTF_8)
            // Column 0 is kept as the tag on both the row and the icon, each paired with a
            // listener built from this adapter and mode 0 for the row or 1 for the icon.
            holder.rowLayout.tag = cursor.getString(0).trim { it <= ' ' }
            holder.rowLayout.setOnClickListener(WordListClickListener(this, 0))

            holder.iconView.tag = cursor.getString(0).trim { it <= ' ' }
            holder.iconView.setOnClickListener(WordListClickListener(this, 1))

            // Counter 1 selects the favourite screen and any other value the history screen; the
            // bulk action view shows with two or more rows and is hidden with one or none.
            if (AppUtils.counter == 1) {
                Log.d("Key :","In Fav Fragment  : "+AppUtils.counter)
                if(cursor.count>1) FavouriteFragment.bulkActionView!!.visibility=View.VISIBLE
                else FavouriteFragment.bulkActionView!!.visibility=View.GONE
            } else {
                if(cursor.count>1) HistoryFragment.bulkActionView!!.visibility=View.VISIBLE
                else HistoryFragment.bulkActionView!!.visibility=View.GONE
                Log.d("Key :","In History Fragment  : "+AppUtils.counter)
            }

            return rowView
        } catch (e: Exception) {
            // After a caught failure the row view, possibly only partly bound, is still returned
            // below.
            e.printStackTrace()
            println("Exception in List View:- $e")
        }
        return rowView
    }
}
