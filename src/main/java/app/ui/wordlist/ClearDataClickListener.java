/*
 * Clears a flag column in every flagged row of dict_italian when a dialog button is pressed, then
 * has the owning fragment reload its list. The mode given at construction decides which column is
 * reset and which fragment type the held fragment is cast to. Mode 0 must therefore come with a
 * FavouriteFragment, and any other mode with a HistoryFragment, or the cast throws.
 */
package app.ui.wordlist;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltator.italiandictionary.ui.favourite.FavouriteFragment;
import com.teltator.italiandictionary.ui.history.HistoryFragment;

import app.database.DictionaryDatabase;
import dynamite.DynamiteSelector;
import util.Checks;

public final class ClearDataClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public ClearDataClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        // mode 0 clears all favourites, any other mode clears the whole history
        switch (mode) {
            case 0:
                FavouriteFragment str = (FavouriteFragment) fragment;
                TextView textView = FavouriteFragment.statusText;
                Checks.checkNotNullParameter("this$0", str);
                Checks.checkNotNull(DynamiteSelector.getStore());
                ContentValues movOld = new ContentValues();
                movOld.put("italian_fav", 0);
                SQLiteDatabase sQLiteDatabase = DictionaryDatabase.database;
                Checks.checkNotNull(sQLiteDatabase);
                // The where clause limits the update to rows still set to 1, so an empty
                // favourites list simply updates no rows.
                sQLiteDatabase.update("dict_italian", movOld, "italian_fav = 1", null);
                // Refreshing only after the update lets the fragment read the table in its cleared
                // state.
                str.refreshFavourites();
                break;
            default:
                HistoryFragment str2 = (HistoryFragment) fragment;
                TextView textView2 = HistoryFragment.statusText;
                Checks.checkNotNullParameter("this$0", str2);
                Checks.checkNotNull(DynamiteSelector.getStore());
                ContentValues movOld2 = new ContentValues();
                movOld2.put("italian_history", 0);
                SQLiteDatabase sQLiteDatabase2 = DictionaryDatabase.database;
                Checks.checkNotNull(sQLiteDatabase2);
                // The history branch mirrors the favourites branch, resetting italian_history from
                // 1 to 0 before refreshHistory reloads the list.
                sQLiteDatabase2.update("dict_italian", movOld2, "italian_history = 1", null);
                str2.refreshHistory();
        }
    }
}
