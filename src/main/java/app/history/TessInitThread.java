package app.history;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

import data.ErrorReporter;

import java.io.File;

import ocr.OcrEngine;

import util.Checks;

/**
 * Builds the Tesseract engine off the UI thread. Any failure clears activity.ocrEngine and deletes
 * the trained data file.
 */
public final class TessInitThread extends Thread {
   public static final int MODE_INDEX;

   public final OcrActivity activity;
   public final File trainedDataFile;

   public TessInitThread(OcrActivity activity, File trainedDataFile) {

      this.activity = activity;
      this.trainedDataFile = trainedDataFile;
   }

   // Sets up Tesseract for the chosen language; on failure the trained data file is deleted.
   @Override
   public final void run() {

      try {
         OcrActivity ocr2;
         // When an engine already exists, api.end() runs before a new TessBaseAPI replaces the
         // shared static api.
         if (activity.ocrEngine != null) {
            OcrEngine.api.end();
         }
         OcrActivity ocr = activity;
         File file = trainedDataFile;
         Checks.checkNotNull(file);
         String absolutePath = file.getAbsolutePath();
         ocr2 = activity;
         String language = ocr2.ocrLanguage;
         int mode = ocr2.pageSegMode;
         OcrActivityCallback callback = new OcrActivityCallback(ocr2);
         OcrEngine targetObject = null;
         try {

            OcrEngine ocrController = new OcrEngine();
            // OcrEngine.api is static, so every OcrEngine shares this one instance.
            OcrEngine.api = new TessBaseAPI(callback);
            ocrController.initialized = OcrEngine.api.init(absolutePath, language);
            OcrEngine.api.setPageSegMode(mode);

            targetObject = ocrController;

         } catch (Exception localException) {
            // Handed to the outer catch, which reports this cause and clears ocrEngine.
            throw localException;
         }
         ocr.ocrEngine = targetObject;

         OcrEngine ocrController2 = activity.ocrEngine;
         Checks.checkNotNull(ocrController2);
         // The file removed is ocrFolder/<ocrLanguage>.traineddata, for example "eng.traineddata".
         // It is not necessarily trainedDataFile.
         if (!ocrController2.initialized) {

            OcrActivity ocr3 = activity;
            File ocrFolder2 = ocr3.ocrFolder;
            String fileName = String.format("%s.traineddata",
                    new Object[]{
                            ocr3.ocrLanguage
                    });
            Checks.checkExpressionValueIsNotNull("format(format, *args)", fileName);
            new File(ocrFolder2,
                    fileName).
                    delete();
            // The engine is dropped, so the next run does not end it: it is ended here.
            OcrEngine.api.end();
            activity.ocrEngine = null;
         }
      } catch (Exception exception) {

         // Any other failure is reported, then the same cleanup as above runs.
         ErrorReporter outer = activity.errorReporter;
         Checks.checkNotNull(outer);
         outer.report(exception);
         OcrActivity outer2 = activity;
         File ocrFolder = outer2.ocrFolder;
         String fileName = String.format("%s.traineddata",
                 new Object[]{
                         outer2.ocrLanguage
                 });
         Checks.checkExpressionValueIsNotNull("format(format, *args)", fileName);
         new File(ocrFolder,
                 fileName).
                 delete();
         activity.ocrEngine = null;
      }
   }

   static {
      MODE_INDEX = 0;
   }
}
