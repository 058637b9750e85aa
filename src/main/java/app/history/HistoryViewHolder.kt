/*
 * Caches the views of one history row, looking each up once when the holder is created so that
 * binding code can reuse them. Each cast throws if the inflated layout lacks that id or the view
 * there has a different type.
 */
package app.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teltator.italiandictionary.R
import androidx.recyclerview.widget.RecyclerView

class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val imageView: ImageView = view.findViewById<View>(R.id.imageView5) as ImageView
    @JvmField val ocrText: TextView = view.findViewById<View>(R.id.ocrtext) as TextView
    @JvmField val dateText: TextView = view.findViewById<View>(R.id.textdate) as TextView
    @JvmField val rowLayout: LinearLayout = view.findViewById<View>(R.id.row) as LinearLayout
    @JvmField val deleteLayout: LinearLayout = view.findViewById<View>(R.id.delete_history) as LinearLayout
}
