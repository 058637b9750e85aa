package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes.OcrListDetailsActivity;

/**
 * Kind 3: the OCR details' target-language spinner; the chosen entry gives the code the translate
 * call sends and the name the saved row keeps.
 */
public final class TargetLanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public TargetLanguageSelectedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        OcrListDetailsActivity activity = (OcrListDetailsActivity) owner;
        activity.sourceLanguageCode = activity.languageCodes[position];
        activity.targetLanguage = activity.languageNames[position];
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
