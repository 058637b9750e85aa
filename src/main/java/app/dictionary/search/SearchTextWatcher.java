/*
 * Refilters the search list after every edit of the search box; the other two callbacks do
 * nothing.
 */
package app.dictionary.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchListAdapter adapter;
    public final SearchDialog dialog;
    public final EditText searchBox;

    public SearchTextWatcher(SearchDialog dialog, SearchListAdapter adapter, EditText searchBox) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.searchBox = searchBox;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The whole current text is used as the filter each time, so clearing the box passes an
        // empty string and lists every item again.
        adapter.getFilter().filter(searchBox.getText().toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
