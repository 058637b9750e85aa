/*
 * Lists the viewed words from DictionaryDatabase.queryHistory, rebuilt on every onResume so the
 * screen matches the database each time it returns to the front. The clear-all view opens a
 * confirmation dialog. Its Clear button goes to ClearDataClickListener kind 1 with this fragment,
 * and Cancel goes to DialogDismissListener kind 2.
 */
package com.teltator.italiandictionary.ui.history;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.teltator.italiandictionary.R;

import app.ads.AppUtils;
import app.database.DictionaryDatabase;
import app.history.DialogDismissListener;
import app.ui.wordlist.ClearDataClickListener;
import app.ui.wordlist.WordListAdapter;
import dynamite.DynamiteSelector;

/**
 * History screen: the words viewed on the meaning screen, each opening its meaning or removed by its
 * trash icon; "clear all" asks first. The status text shows when the list is empty.
 */
public final class HistoryFragment extends Fragment {
    /**
     * Static, so these hold the views of the most recently created instance and other classes can
     * reach them without a fragment reference.
     */
    public static View bulkActionView;
    public static TextView statusText;
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        listView = root.findViewById(R.id.list_history);
        statusText = root.findViewById(R.id.tv_history_status);
        bulkActionView = root.findViewById(R.id.tv_history_clear_all);
        bulkActionView.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle("Confirmation!");
            builder.setMessage("Are you sure you want to clear the whole history?");
            builder.setPositiveButton("Clear", new ClearDataClickListener(1, this));
            builder.setNegativeButton("Cancel", new DialogDismissListener(builder, 2));
            builder.create().show();
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHistory();
    }

    public void refreshHistory() {
        // Sets the shared AppUtils.counter to 2 before the list is built; the favourites screen
        // sets 1.
        AppUtils.counter = 2;
        DynamiteSelector.getStore();
        Cursor cursor = DictionaryDatabase.queryHistory();
        // An empty cursor shows the status text and hides the list; otherwise the reverse. For
        // example, five viewed words show the list and hide the text.
        boolean empty = cursor.getCount() == 0;
        statusText.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The clear-all view is hidden on every refresh, whether or not the list is empty.
        bulkActionView.setVisibility(View.GONE);
        // Each refresh builds a new WordListAdapter over a fresh cursor.
        listView.setAdapter(new WordListAdapter(requireActivity(), cursor));
    }
}
