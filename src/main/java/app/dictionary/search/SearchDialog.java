/*
 * Shows a non-cancelable AlertDialog with a title, a search box and a list of the given strings,
 * and routes a tapped row to OCR. The constructor loads colours from resources, and they may be
 * changed before show(), which reads them once while building the views. Typing goes through
 * SearchTextWatcher to the SearchListAdapter filter. A row tap goes to SearchItemClickListener,
 * which sets selectedPosition, reads ocrArgs and then calls dismiss(). ocrArgs must hold an
 * OcrActivity and a Uri before any row is tapped.
 */
package app.dictionary.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ValuePair;

import com.teltator.italiandictionary.R;

import e.ShowKeyboardRunnable;

import java.util.ArrayList;

public final class SearchDialog {
    public final Activity activity;
    public AlertDialog dialog;
    public final ArrayList<String> items;
    public final String title;
    public View dialogView;
    public int titleColor;
    public int searchTextColor;
    public int searchIconColor;
    public int itemTextColor;
    public int dividerColor;
    public boolean focusSearchBox = false;
    /**
     * Index into items, not into the filtered list; SearchItemClickListener writes it.
     */
    public int selectedPosition;

    /**
     * Read on each row tap: first is cast to OcrActivity and second to Uri.
     */
    public ValuePair ocrArgs;

    public SearchDialog(Activity activity, ArrayList<String> items, String title)
    {
        this.items = items;
        this.activity = activity;
        this.title = title;
        titleColor = activity.getResources().getColor(R.color.colorBlack);
        searchIconColor = activity.getResources().getColor(R.color.colorBlack);
        searchTextColor = activity.getResources().getColor(R.color.colorBlack);
        itemTextColor = activity.getResources().getColor(R.color.colorBlack);
        dividerColor = activity.getResources().getColor(R.color.colorLightGray);
    }

    public final void dismiss() {
        Activity activity = this.activity;
        // If no view has focus, getCurrentFocus() is null and the exception is swallowed, so the
        // dialog below is still dismissed.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((activity).getCurrentFocus().getWindowToken(), 2);
        } catch (Exception ignored) {
        }
        // dialog stays null until show() has run.
        if (dialog != null)
            dialog.dismiss();
    }

    public final void show() {
        Activity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvTitle = (TextView)dialogView.findViewById(R.id.spinerTitle);
        ImageView imageView = (ImageView)dialogView.findViewById(R.id.searchIcon);

        tvTitle.setText(title);

        ListView lv = dialogView.findViewById(R.id.list);
        lv.setDivider(new ColorDrawable(dividerColor));
        lv.setDividerHeight(1);
        EditText editText = (EditText)dialogView.findViewById(R.id.searchBox);
        if (focusSearchBox) {
            editText.requestFocus();
            editText.postDelayed(new ShowKeyboardRunnable(this, 7, editText), 200L);
        }

        tvTitle.setTextColor(titleColor);
        editText.setTextColor(searchTextColor);
        imageView.setColorFilter(searchIconColor);

        SearchListAdapter adapter  = new SearchListAdapter(this, activity, items);
        lv.setAdapter(adapter);

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations_SmileWindow;

        lv.setOnItemClickListener(new SearchItemClickListener(this));
        editText.addTextChangedListener(new SearchTextWatcher(this, adapter, editText));

        // Back presses and outside taps don't close the dialog; the row-tap path closes it through
        // dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
