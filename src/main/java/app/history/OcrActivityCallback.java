package app.history;

import callbacks.ResultCallback;

import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

import listeners.OcrResultListener;

import results.OcrResult;

import util.Checks;

/**
 * Passes finished OCR results on to the activity.
 */
public final class OcrActivityCallback implements


        ResultCallback,


        OcrResultListener {
   public final OcrActivity activity;

   public OcrActivityCallback(OcrActivity activity) {

      this.activity = activity;
   }

   @Override
   public final void onCompleted(OcrResult it) {

      int mode = TessInitThread.MODE_INDEX;
      OcrActivity ocr = this.activity;

      Checks.checkNotNullParameter("this$0", ocr);
      ocr.onOcrCompleted(it);
   }
}
