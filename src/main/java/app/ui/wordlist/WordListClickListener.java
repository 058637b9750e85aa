/*
 * Handles a tap on a word-list row, using the row view's tag as either the word text or the row
 * id. Mode 0 stores the word in AppUtils.selectedLanguage and opens MeaningWordActivity. Other
 * modes reset a flag for that id and swap a freshly queried cursor into the adapter, with
 * AppUtils.counter choosing between favourites and history.
 */
package app.ui.wordlist;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.teltator.italiandictionary.ui.meaningoftheword.MeaningWordActivity;

import app.ads.AppUtils;
import app.database.DictionaryDatabase;
import dynamite.DynamiteSelector;
import util.Checks;

public final class WordListClickListener implements View.OnClickListener {
    public final int mode;
    public final WordListAdapter adapter;

    public WordListClickListener(WordListAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        WordListAdapter adapter = this.adapter;
        // mode 0 opens the tapped word's meaning, any other mode removes the word from the shown list
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter("this$0", adapter);
                String str = AppUtils.languageCode;
                Log.d("Italian : ", "CustomListWordShowInflater=>Entry");
                // The tag must be set on the row view, since a null tag makes toString throw; the
                // word is handed on through the shared AppUtils field, not an intent extra.
                final String text = view.getTag().toString();
                AppUtils.selectedLanguage = text;

                Context context = adapter.context;
                Intent intent = new Intent(context, MeaningWordActivity.class);

                context.startActivity(intent);
                break;
            default:
                Checks.checkNotNullParameter("this$0", adapter);
                final String key = view.getTag().toString();
                Log.d("Key :", "In Onclick Delete : " + key);
                final Cursor c;
                // Example: with AppUtils.counter at 1 and a tag of 42, the favourite flag of word
                // 42 is cleared and favourites are queried again; any other counter value takes
                // the history path.
                if (AppUtils.counter == 1) {
                    Log.d("Key :", "In Fav Fragment  : " + AppUtils.counter);
                    Checks.checkNotNull(DynamiteSelector.getStore());
                    DictionaryDatabase.clearFavorite(key);

                    Checks.checkNotNull(DynamiteSelector.getStore());
                    c = DictionaryDatabase.queryFavorites();
                } else {
                    Log.d("Key :", "In History Fragment  : " + AppUtils.counter);
                    Checks.checkNotNull(DynamiteSelector.getStore());
                    Checks.checkNotNullParameter("wordId", key);
                    SQLiteDatabase sQLiteDatabase = DictionaryDatabase.database;
                    Checks.checkNotNull(sQLiteDatabase);
                    // The id is bound as a selection argument rather than joined into the SQL
                    // text.
                    Cursor cRemove = sQLiteDatabase.query("dict_italian",
                            new String[]{"id", "italian_word", "italian_meaning", "italian_fav", "italian_history"},
                            "id = ?", new String[]{key}, null, null, null);

                    cRemove.moveToFirst();
                    ContentValues cv = new ContentValues();
                    cv.put("italian_history", 0);
                    SQLiteDatabase sQLiteDatabase2 = DictionaryDatabase.database;
                    Checks.checkNotNull(sQLiteDatabase2);
                    // Only the row whose id matches the tag gets italian_history set to 0, and the
                    // cursor opened above is closed right after.
                    sQLiteDatabase2.update("dict_italian", cv, "id = ?", new String[]{key});
                    cRemove.close();

                    Checks.checkNotNull(DynamiteSelector.getStore());
                    c = DictionaryDatabase.queryHistory();
                }
                // The adapter takes the new cursor, positioned at its first row, and
                // notifyDataSetChanged makes it rebind its rows from that result.
                adapter.cursor = c;
                Checks.checkNotNull(c);
                c.moveToFirst();
                adapter.notifyDataSetChanged();
        }
    }
}
