/*
 * Click handler that starts OCR on one image using a language taken from a fixed array. Kind 0
 * uses languages[0], kind 1 uses languages[1] and any other kind uses languages[2]. Each branch
 * passes the image Uri and that language to OcrActivity.startOcr. The array must be long enough
 * for the index the kind picks, or indexing throws.
 */
package app.history;

import android.net.Uri;
import android.view.View;

import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

import util.Checks;

public final class ImageLanguageClickListener implements View.OnClickListener {
    public final OcrActivity activity;
    /**
     * Only one entry is read per click, chosen by kind.
     */
    public final String[] languages;
    public final Uri imageUri;
    public final int kind;


    public ImageLanguageClickListener(OcrActivity activity, String[] languages,
                                      Uri imageUri, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.languages = languages;
        this.imageUri = imageUri;

    }


    @Override
    public final void onClick(View view) {
        final String[] array = this.languages;
        final Uri imageUri = this.imageUri;
        final OcrActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                boolean busy = OcrActivity.skipGrayscale;

                // activity and imageUri must be non-null when the click happens, or the check
                // throws before OCR starts.
                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("$imageUri", imageUri);

                final String ocrLanguage2 = array[0];
                Checks.checkExpressionValueIsNotNull("get(...)", ocrLanguage2);
                // Example: kind 0 with {a, b, c} calls startOcr(imageUri, a).
                activity.startOcr(imageUri, ocrLanguage2);
                break;


            case 1:
                busy = OcrActivity.skipGrayscale;

                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("$imageUri", imageUri);
                final String ocrLanguage3 = array[1];
                Checks.checkExpressionValueIsNotNull("get(...)", ocrLanguage3);
                // Example: kind 1 with {a, b, c} calls startOcr(imageUri, b).
                activity.startOcr(imageUri, ocrLanguage3);
                break;
            default:
                busy = OcrActivity.skipGrayscale;

                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("$imageUri", imageUri);
                final String ocrLanguage4 = array[2];
                Checks.checkExpressionValueIsNotNull("get(...)", ocrLanguage4);
                // Example: kind 2 with {a, b, c} calls startOcr(imageUri, c), and so does any
                // larger kind.
                activity.startOcr(imageUri, ocrLanguage4);
                break;
        }

    }
}
