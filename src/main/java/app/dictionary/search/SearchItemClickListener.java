/*
 * Handles a row tap in the search dialog. It maps the tapped text back to its index in the full
 * item list, uses that index to pick an OCR language value, starts OCR on the stored image and
 * closes the dialog.
 */
package app.dictionary.search;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.ValuePair;

import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final SearchDialog dialog;

    public SearchItemClickListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SearchDialog dialog = this.dialog;
        TextView textView = (TextView) view.findViewById(R.id.text1);
        String strProductName = textView.getText().toString();

        // The row position refers to the filtered list, so the text is matched against all items,
        // ignoring case. For example, items [English, German] filtered to German give position 0
        // but i = 1. With duplicates the last match wins; with no match the old selectedPosition
        // stays.
        int size = dialog.items.size();
        for (int i = 0; i < size; i++) {
            if (strProductName.equalsIgnoreCase((String) dialog.items.get(i))) {
                dialog.selectedPosition = i;
            }
        }

        ValuePair ocrArgs = dialog.ocrArgs;

        String selectedLanguage = textView.getText().toString();
        int selectedPosition = dialog.selectedPosition;

        OcrActivity activity = (OcrActivity) ocrArgs.first;
        Uri imageUri = (Uri) ocrArgs.second;
        // The value array is indexed in step with items.
        String languageValue = activity.getResources().getStringArray(R.array.key_ocr_engine_language_value)[selectedPosition];
        activity.startOcr(imageUri, languageValue);

        dialog.dismiss();
    }
}
