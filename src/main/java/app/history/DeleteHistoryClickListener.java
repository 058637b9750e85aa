/*
 * Handles the Delete button of the history confirmation dialog. It removes one OCR record from the
 * ocr_store table by its id, drops the matching entry from the fragment's adapter list and
 * refreshes the list. The id comes from the ObjectRef that HistoryClickListener fills when it
 * builds the dialog, and position is the adapter index captured when the row was bound. When no
 * rows remain, the info image is shown in place of the list.
 */
package app.history;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltator.italiandictionary.ui.characterocr.OcrHistoryFragment;

import java.util.ArrayList;

import util.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeleteHistoryClickListener implements DialogInterface.OnClickListener {
    public final OcrHistoryFragment fragment;


    /**
     * Holds the row's id as its element; it is cast to String when the button is pressed.
     */
    public final ObjectRef item;

    /**
     * Adapter index the row had at bind time; it is used both to remove from items and to notify
     * the adapter.
     */
    public final int position;

    public DeleteHistoryClickListener(OcrHistoryFragment fragment,
                                      ObjectRef item, int position) {

        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        OcrHistoryFragment fragment = this.fragment;
        Checks.checkNotNullParameter("this$0", fragment);
        ObjectRef item = this.item;
        Checks.checkNotNullParameter("$id", item);

        // The fragment's historyDatabase must be set before a click, or checkNotNull throws.
        SQLiteOpenHelper db = fragment.historyDatabase;
        Checks.checkNotNull(db);
        final String id = (String) item.element;
        Checks.checkNotNullParameter("id", id);
        SQLiteDatabase database = db.getWritableDatabase();
        // The parameterised where clause deletes every row whose id column equals the id; matching
        // zero rows is not an error.
        database.delete("ocr_store", "id=?", new String[]{id});


        HistoryAdapter observable = fragment.getOrdersAdapter();

        observable.notifyItemRangeRemoved(position, 1);


        HistoryAdapter adapter = fragment.getOrdersAdapter();
        // The table row and the in-memory entry are removed separately; skipping either leaves the
        // list and the table out of step.
        ArrayList arrayList = adapter.items;
        arrayList.remove(position);
        observable = adapter;
        observable.notifyItemRangeRemoved(position, 1);
        observable.notifyItemRangeRemoved(position, 1);
        observable.notifyItemRangeChanged(position, arrayList.size(), null);

        fragment.getOrdersAdapter().notifyDataSetChanged();
        // In setVisibility, 0 is View.VISIBLE and 8 is View.GONE, so an empty list is swapped for
        // the placeholder image.
        if (fragment.getOrdersAdapter().getItemCount() == 0) {
            fragment.getInfoImageView()
                    .setVisibility(0);
            fragment.getHistoryRecyclerView().
                    setVisibility(8);
        }


    }
}
