/*
 * Click handler whose action number picks one of two jobs. Actions 0 and 1 both copy a trimmed
 * string argument to the clipboard through AppUtils, for OcrListDetailsActivity. Any other action,
 * for WordCursorAdapter, takes the clicked view's tag as the chosen word, stores it in the static
 * AppUtils.selectedLanguage and opens MeaningWordActivity.
 */
package app.translate;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes.OcrListDetailsActivity;
import com.teltator.italiandictionary.ui.meaningoftheword.MeaningWordActivity;

import app.ads.AppUtils;
import kotlin.text.StringsKt;
import util.Checks;
import app.wordlist.WordCursorAdapter;

public final class WordClickListener implements View.OnClickListener {

    /**
     * 0 and 1 copy text, and anything else opens the meaning screen.
     */
    public final int action;
    /**
     * An OcrListDetailsActivity for actions 0 and 1, and a WordCursorAdapter otherwise.
     */
    public final Object owner;
    /**
     * The text to copy for actions 0 and 1, and the Context that starts the activity otherwise.
     */
    public final Object argument;

    public WordClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (this.action) {
            case 0:
                OcrListDetailsActivity ocrListDetailsActivity = (OcrListDetailsActivity) obj2;
                String str = (String) obj;
                int i = OcrListDetailsActivity.CLASS_INIT;
                Checks.checkNotNullParameter("this$0", ocrListDetailsActivity);
                String str2 = AppUtils.languageCode;
                Context applicationContext = ocrListDetailsActivity.getApplicationContext();
                Checks.checkExpressionValueIsNotNull("getApplicationContext(...)", applicationContext);
                Checks.checkNotNull(str);
                // Copies trimmed text, so "  hello \n" lands on the clipboard as "hello".
                AppUtils.copyToClipboard(applicationContext, StringsKt.trim((CharSequence) str).toString());
                return;
            // Same steps as action 0, kept under a separate action value.
            case 1:
                OcrListDetailsActivity ocrListDetailsActivity2 = (OcrListDetailsActivity) obj2;
                String str3 = (String) obj;
                int i2 = OcrListDetailsActivity.CLASS_INIT;
                Checks.checkNotNullParameter("this$0", ocrListDetailsActivity2);
                String str4 = AppUtils.languageCode;
                Context applicationContext2 = ocrListDetailsActivity2.getApplicationContext();
                Checks.checkExpressionValueIsNotNull("getApplicationContext(...)", applicationContext2);
                Checks.checkNotNull(str3);
                AppUtils.copyToClipboard(applicationContext2, StringsKt.trim((CharSequence) str3).toString());
                return;
            default:
                WordCursorAdapter wordCursorAdapter = (WordCursorAdapter) obj2;
                Context context = (Context) obj;
                int i3 = WordCursorAdapter.FLAG_NONE;
                Checks.checkNotNullParameter("this$0", wordCursorAdapter);
                Checks.checkNotNullParameter("$context", context);
                String str5 = AppUtils.languageCode;
                Log.d("Count=>", String.valueOf(0));
                // The word travels through the static AppUtils.selectedLanguage rather than as an
                // Intent extra, so it is set before startActivity; a view without a tag throws
                // NullPointerException here.
                AppUtils.selectedLanguage = view.getTag().toString();
                Log.d(wordCursorAdapter.tag, "word=>" + AppUtils.selectedLanguage);
                Intent intent = new Intent(context, (Class<?>) MeaningWordActivity.class);
                intent.setFlags(268435456);
                context.startActivity(intent);
                return;
        }
    }
}
