/*
 * Cursor adapter that turns each row of the cursor it is given into one item_word_of_the_day view,
 * filled with that row's word, meaning and datetime columns.
 */
package app.list;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.teltator.italiandictionary.R;

/**
 * Lists the notification_store rows (word, meaning, date) of the past words of the day.
 */
public final class HistoryCursorAdapter extends CursorAdapter {

    public HistoryCursorAdapter(Context context, Cursor cursor) {
        // Flags 0 registers no content observer and turns off auto-requery, so later database
        // changes reach the list only through a new cursor.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_word_of_the_day, parent, false);
    }

    /**
     * Columns are looked up by name on every bind. A cursor without word, meaning or datetime
     * makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.tv_item_word)).setText(cursor.getString(cursor.getColumnIndexOrThrow("word")));
        ((TextView) view.findViewById(R.id.tv_item_meaning)).setText(cursor.getString(cursor.getColumnIndexOrThrow("meaning")));
        ((TextView) view.findViewById(R.id.tv_item_date)).setText(cursor.getString(cursor.getColumnIndexOrThrow("datetime")));
    }
}
