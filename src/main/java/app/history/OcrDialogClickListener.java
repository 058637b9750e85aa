/*
 * Dialog button handler for language data. Kind 0 cancels the dialog, creates a new
 * LanguageDownloadTask, stores it on the activity and runs it for the source and target languages.
 * Any other kind cancels the dialog and calls isLanguageReady with the same pair.
 */
package app.history;

import android.content.DialogInterface;

import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

import util.Checks;

public final class OcrDialogClickListener implements DialogInterface.OnClickListener {
   public final OcrActivity activity;
   public final String sourceLanguage;
   public final String targetLanguage;
   public final int kind;


   public OcrDialogClickListener(OcrActivity activity, String sourceLanguage,
                                 String targetLanguage, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.sourceLanguage = sourceLanguage;
      this.targetLanguage = targetLanguage;


   }


   @Override
   public final void onClick(DialogInterface dialog, int kind) {

      final String target = this.targetLanguage;
      final String source = this.sourceLanguage;
      final OcrActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            boolean busy = OcrActivity.skipGrayscale;

            Checks.checkNotNullParameter("this$0", activity);
            Checks.checkNotNullParameter("dialog", dialog);
            dialog.cancel();
            // A new task is made on each click because an AsyncTask instance can be executed only
            // once; the activity field keeps a reference to it.
            activity.languageDownloadTask = new LanguageDownloadTask(activity);
            LanguageDownloadTask languageDownloadTask = activity.languageDownloadTask;

            // Element 0 is the source language and element 1 is the target language.
            languageDownloadTask.execute(new String[]{source, target});
            break;


         default:
            busy = OcrActivity.skipGrayscale;

            Checks.checkNotNullParameter("this$0", activity);
            Checks.checkNotNullParameter("dialog", dialog);
            dialog.cancel();
            activity.isLanguageReady(source, target);
            break;
      }
   }
}
