/*
 * Lists the dialog's strings with the stock ArrayAdapter row layout and filter, recolouring each
 * row's text.
 */
package app.dictionary.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.teltator.italiandictionary.R;

import java.util.ArrayList;

public final class SearchListAdapter extends ArrayAdapter<String> {

    public final SearchDialog dialog;

    public SearchListAdapter(SearchDialog dialog, Activity activity, ArrayList<String> items) {
        super(activity, R.layout.items_view, items);
        this.dialog = dialog;
        ArrayList<String> itemsAll = new ArrayList();
        itemsAll.addAll(items);
    }

    @Override
    public final Filter getFilter() {
        return super.getFilter();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        // super.getView inflates or reuses the row and binds the string. The colour is then read
        // from the dialog on every bind, so later changes to itemTextColor apply to newly bound
        // rows.
        View current = super.getView(i, view, viewgroup);
        ((TextView) current.findViewById(R.id.text1)).setTextColor(dialog.itemTextColor);
        return current;
    }
}
