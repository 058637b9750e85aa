/*
 * Click handler for three buttons of OcrListDetailsActivity, chosen by the action number given at
 * construction. Action 0 trims the source edit box text and, when it is non-empty and a network is
 * available, starts a type-0 DictionaryTask to translate it. Action 1 shares the trimmed source
 * text, and any other action shares the trimmed text of targetTextView.
 */
package app.translate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes.OcrListDetailsActivity;

import app.ads.AppUtils;
import kotlin.text.StringsKt;
import util.Checks;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 translates, 1 shares the source text, and every other value shares the translated text.
     */
    public final int action;
    public final OcrListDetailsActivity activity;

    public ActionClickListener(OcrListDetailsActivity ocrListDetailsActivity, int i) {
        this.action = i;
        this.activity = ocrListDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        OcrListDetailsActivity ocrListDetailsActivity = this.activity;
        int i = this.action;
        switch (i) {
            case 0:
                int i2 = OcrListDetailsActivity.CLASS_INIT;
                Checks.checkNotNullParameter("this$0", ocrListDetailsActivity);
                // The trimmed input goes into targetLanguageCode and is read back from there as
                // the query string, so "  ciao " is sent as "ciao".
                ocrListDetailsActivity.targetLanguageCode = StringsKt.trim((CharSequence) ocrListDetailsActivity.getSourceEditText().getText().toString()).toString();
                String str = ocrListDetailsActivity.targetLanguageCode;
                Checks.checkNotNull(str);
                // A blank box trims to an empty string and gets the toast below instead of a
                // request.
                if (str.length() > 0) {
                    String str2 = AppUtils.languageCode;
                    Context applicationContext = ocrListDetailsActivity.getApplicationContext();
                    Checks.checkExpressionValueIsNotNull("getApplicationContext(...)", applicationContext);
                    // Offline, the click ends here with no toast and no request.
                    if (AppUtils.isNetworkAvailable(applicationContext)) {
                        // This String array reaches doInBackground as its params, where element 0
                        // is the text to translate.
                        new DictionaryTask(0, ocrListDetailsActivity).execute(new String[]{ocrListDetailsActivity.targetLanguageCode});
                        return;
                    }
                    return;
                }
                Toast.makeText(ocrListDetailsActivity.getApplicationContext(), "Please Enter the text", 0).show();
                return;
            case 1:
                int i3 = OcrListDetailsActivity.CLASS_INIT;
                Checks.checkNotNullParameter("this$0", ocrListDetailsActivity);
                String str3 = AppUtils.languageCode;
                Context applicationContext2 = ocrListDetailsActivity.getApplicationContext();
                Checks.checkExpressionValueIsNotNull("getApplicationContext(...)", applicationContext2);
                // Shares what the user typed, not the translation.
                AppUtils.shareText(applicationContext2, StringsKt.trim((CharSequence) ocrListDetailsActivity.getSourceEditText().getText().toString()).toString());
                return;
            default:
                int i4 = OcrListDetailsActivity.CLASS_INIT;
                Checks.checkNotNullParameter("this$0", ocrListDetailsActivity);
                String str4 = AppUtils.languageCode;
                Context applicationContext3 = ocrListDetailsActivity.getApplicationContext();
                Checks.checkExpressionValueIsNotNull("getApplicationContext(...)", applicationContext3);
                // The share uses whatever targetTextView currently shows, which DictionaryTask
                // fills after a successful translation.
                TextView textView = ocrListDetailsActivity.targetTextView;
                if (textView != null) {
                    AppUtils.shareText(applicationContext3, StringsKt.trim((CharSequence) textView.getText().toString()).toString());
                    return;
                } else {
                    // An unset targetTextView is reported through Checks under the label
                    // targettexttxt, and throw null makes sure the click never goes on past it.
                    Checks.throwUninitializedPropertyAccessException("targettexttxt");
                    throw null;
                }
        }
    }
}
