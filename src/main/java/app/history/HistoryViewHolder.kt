package app.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teltator.italiandictionary.R
import h1.g1_2

/**
 * Looks up the row's views once; a missing id makes the non-null cast throw when the holder is
 * created.
 */
class HistoryViewHolder(view: View) : g1_2(view) {
    val imageView: ImageView = view.findViewById<View>(R.id.imageView5) as ImageView
    val ocrText: TextView = view.findViewById<View>(R.id.ocrtext) as TextView
    val dateText: TextView = view.findViewById<View>(R.id.textdate) as TextView
    val rowLayout: LinearLayout = view.findViewById<View>(R.id.row) as LinearLayout
    val deleteLayout: LinearLayout = view.findViewById<View>(R.id.delete_history) as LinearLayout
}
