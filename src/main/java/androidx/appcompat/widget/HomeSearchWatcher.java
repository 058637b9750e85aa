package androidx.appcompat.widget;

import android.database.Cursor;
import android.text.Editable;

import androidx.lifecycle.ViewModelProvider;

import com.teltator.italiandictionary.ui.home.HomeFragment;

import app.database.DictionaryDatabase;
import app.text.SimpleTextWatcher;
import app.wordlist.WordCursorAdapter;
import wordlist.HomeViewModel;

/**
 * Text watcher with a kind; kind 2 is the home search: as typed, the list shows the words that
 * start with the text (an empty box lists every word), and text_home tells when none match.
 */
public final class HomeSearchWatcher extends SimpleTextWatcher {
    public final HomeFragment fragment;

    public HomeSearchWatcher(int kind, HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Same columns as DictionaryDatabase.queryAll, which WordCursorAdapter reads by position.
        Cursor cursor = DictionaryDatabase.database.query("dict_italian",
                new String[]{"rowid _id", "id", "italian_word", "italian_meaning", "italian_fav"},
                "italian_word LIKE ?", new String[]{text.toString().trim() + "%"}, null, null, null);
        fragment.cursor = cursor;
        fragment.dictionaryAdapter = new WordCursorAdapter(fragment.requireActivity(), cursor);
        fragment.listView.setAdapter(fragment.dictionaryAdapter);
        new ViewModelProvider(fragment).get(HomeViewModel.class).results
                .setValue(cursor.getCount() == 0 ? "No word found" : "");
    }
}
