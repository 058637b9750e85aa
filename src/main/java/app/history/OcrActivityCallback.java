/*
 * TessInitThread gives this listener to the TessBaseAPI it creates. Each progress update the
 * engine sends is passed to onOcrCompleted on the held activity.
 */
package app.history;

import callbacks.ResultCallback;

import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

import com.googlecode.tesseract.android.TessBaseAPI;

import util.Checks;

/**
 * Passes Tesseract's progress values on to the activity.
 */
public final class OcrActivityCallback implements


        ResultCallback,


        TessBaseAPI.ProgressNotifier {
   public final OcrActivity activity;

   public OcrActivityCallback(OcrActivity activity) {

      this.activity = activity;
   }

   @Override
   public final void onProgressValues(TessBaseAPI.ProgressValues it) {

      int mode = TessInitThread.MODE_INDEX;
      OcrActivity ocr = this.activity;

      Checks.checkNotNullParameter("this$0", ocr);
      // This runs for each progress report the engine sends.
      ocr.onOcrCompleted(it);
   }
}
