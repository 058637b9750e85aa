/*
 * Groups the layout, word and meaning texts, and icon view of one word-list row.
 */
package app.ui.wordlist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WordRowHolder {
    public LinearLayout rowLayout;
    public TextView wordView;
    public TextView meaningView;
    public ImageView iconView;
}
