/*
 * AsyncTask with two modes chosen by kind. Kind 0 runs OCR: the background step takes a Bitmap,
 * may grayscale it, writes it as a JPEG to app storage and returns Tesseract's text; the UI dims
 * the image while it runs. Any other kind translates: the background step sends the first string
 * of its params to a translation service and joins the returned sentences, and applyResult saves
 * the source text, translation, languages, image bytes and time as a new ocr_store row. Both modes
 * read activity fields that must be set before execute, and both end in applyResult.
 */
package app.history;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AppUtils;

import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

import data.AppPreferences;
import data.ErrorReporter;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import ocr.OcrEngine;

import util.Checks;

import org.json.JSONArray;

import views.ProgressView;

/**
 * Raw AsyncTask: params and result are Object, so each mode casts its params array and its result
 * to the type it expects.
 */
public final class OcrTask extends AsyncTask {
   public final OcrActivity activity;
   /**
    * 0 selects OCR; any other value selects translation.
    */
   public final int kind;


   public OcrTask(OcrActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;


   }

   /**
    * Called on the UI thread from onPostExecute with the background result, which is null only
    * after a failed translation.
    */
   public void applyResult(String result) {
      int kind = this.kind;
      OcrActivity ocrActivity = activity;
      switch (kind) {
         case 0:
            Checks.checkNotNullParameter("text", result);
            // progressView and imageView must be set on the activity, or checkNotNull throws.
            View progressLayout = ocrActivity.progressView;
            Checks.checkNotNull(progressLayout);
            progressLayout.setVisibility(8);
            ImageView imageView = ocrActivity.imageView;
            Checks.checkNotNull(imageView);
            imageView.animate().alpha(1.0f).setDuration(450L).start();
            // The result is parsed as HTML, so tags are dropped and character entities become
            // characters before trimming.
            String rawText = Html.fromHtml(result)
                    .toString();
            // Trim characters up to ' ' from both ends.
            int end = rawText.length() - 1;
            boolean atEnd = false;
            int start = 0;
            while (start <= end) {
               // Any char with code 32 or lower counts as blank. start moves forward until a
               // non-blank char is found, then atEnd flips and end moves back. Example: "  ab \n"
               // gives start 2 and end 3, so the text is "ab". For an all-blank string, start
               // passes end and the text is empty.
               boolean isWhitespace = Checks.compare(rawText.charAt(!atEnd ? start : end), 32) <= 0;
               if (!atEnd) {
                  if (!isWhitespace) {
                     atEnd = true;
                  } else {
                     start++;
                  }
               } else if (!isWhitespace) {
                  break;
               } else {
                  end--;
               }
            }
            String text = rawText.subSequence(start, end + 1)
                    .toString();
            Log.d("parulmungra", String.valueOf(text));
            ocrActivity.showResult(text);
            Checks.checkNotNull(ocrActivity.ocrEngine);
            // ocrEngine is only checked for presence; the confidence comes from the static
            // OcrEngine.api and is shown after the text with a percent sign.
            Toast.makeText(ocrActivity, text + OcrEngine.api.meanConfidence() + "%", Toast.LENGTH_SHORT)
                    .show();
            // The latest recognised text is stored under the key last_use_image_text.
            AppPreferences.getInstance()
                    .putString("last_use_image_text", text);
            // If loadLastBitmap returns a bitmap, it replaces the shown image, which may be the
            // grayscale version that was scanned.
            Bitmap lastBitmap = ocrActivity.loadLastBitmap();
            if (lastBitmap != null) {
               ImageView imageView2 = ocrActivity.imageView;
               Checks.checkNotNull(imageView2);
               imageView2.setImageBitmap(lastBitmap);
            }
            break;
         default:
            String languageCode = AppUtils.languageCode;
            Log.d("Italian : ", "Result  " + result);
            // The shared progress dialog shown in onPreExecute is dismissed before the null check,
            // so it closes on failure too.
            Dialog progressDialog = AppUtils.progressDialog;
            Checks.checkNotNull(progressDialog);
            if (progressDialog.isShowing()) {
               Dialog progressDialog2 = AppUtils.progressDialog;
               Checks.checkNotNull(progressDialog2);
               progressDialog2.dismiss();
            }
            // Null means the background step failed and already reported the error; nothing is
            // saved.
            if (result == null) {
               return;
            }
            String resultText = String.valueOf(result);
            ocrActivity.translatedText = resultText;
            Log.d("paulmun", resultText);
            // A row is written only when the source text is non-empty; otherwise the method
            // returns without writing.
            if (ocrActivity.sourceText.length() > 0) {
               SQLiteOpenHelper dbHelper = ocrActivity.ocrDatabase;
               Checks.checkNotNull(dbHelper);
               String sourceLan = ocrActivity.sourceLanguage;
               String sourceText = ocrActivity.sourceText;
               String targetLan = ocrActivity.targetLanguage;
               String targetWord = ocrActivity.translatedText;
               byte[] image = ocrActivity.byteArray1;
               // byteArray1 must be set; when it is null, the code below throws an
               // uninitialized-property error instead of saving.
               if (image != null) {
                  Checks.checkNotNullParameter("sourcelan", sourceLan);
                  Checks.checkNotNullParameter("sourcetext", sourceText);
                  Checks.checkNotNullParameter("targetlan", targetLan);
                  Checks.checkNotNullParameter("targetword", targetWord);
                  LocalDateTime now = LocalDateTime.now();
                  // The yyyy-MM-dd HH:mm:ss pattern makes the stored strings sort in time order as
                  // plain text.
                  DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                  String dateTime = now.format(formatter);
                  Checks.checkExpressionValueIsNotNull("format(...)", dateTime);
                  Log.d("parul=>6 date", dateTime);
                  ContentValues contentValues = new ContentValues();
                  contentValues.put("source_language", sourceLan);
                  contentValues.put("sourcetext", sourceText);
                  contentValues.put("target_language", targetLan);
                  contentValues.put("targettext", targetWord);
                  contentValues.put("image", image);
                  contentValues.put("datetime", dateTime);
                  SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                  // insert returns the new row id, or -1 if the write failed.
                  long insert = writableDatabase.insert("ocr_store", null, contentValues);
                  Log.d("nepali: innsert", String.valueOf(insert));
                  writableDatabase.close();
                  // The toast and the onBackPressed call happen only on a successful insert; a
                  // failed insert shows nothing.
                  if (insert != -1) {
                     Toast.makeText(ocrActivity.getApplicationContext(), "Successfully saved!", Toast.LENGTH_SHORT)
                             .show();
                     ocrActivity.onBackPressed();
                  }
                  SQLiteOpenHelper dbHelper2 = ocrActivity.ocrDatabase;
                  Checks.checkNotNull(dbHelper2);
                  SQLiteDatabase readableDatabase = dbHelper2.getReadableDatabase();
                  try {
                     Checks.checkNotNull(readableDatabase);
                     // Reads back the row with the largest id, which is the one just inserted when
                     // the insert succeeded; the result is only logged.
                     Cursor cursor = readableDatabase.rawQuery("SELECT * FROM ocr_store ORDER BY id DESC LIMIT 1", null);
                     cursor.moveToFirst();
                     Log.d("nepali : data1 ", cursor.toString());
                     if (cursor.getCount() == 0) {
                        Log.d("nepali : ", "Data Not Avalable Please Add the data");
                        return;
                     }
                     return;
                  } catch (IndexOutOfBoundsException e) {
                     Log.d("nepali : ", "Data Not Avalable Please Add the data");
                     return;
                  }
               }
               Checks.throwUninitializedPropertyAccessException("byteArray1");
               throw null;
            }
            return;
      }
   }

   @Override
   public Object doInBackground(Object[] params) {
      int kind = this.kind;
      String result = "";
      OcrActivity ocrActivity = activity;
      switch (kind) {
         default:
            // The translation mode expects a String[] whose first element is the text to
            // translate; any other elements are not read.
            String[] texts = (String[]) params;
            Checks.checkNotNullParameter("params", texts);
            String translation = result;
            HttpClient client = new DefaultHttpClient();
            HttpParams clientParams = client.getParams();
            // 10,000 ms is used for both the connection timeout and the wait for data.
            Integer timeout = 10000;
            clientParams.setParameter("http.connection.timeout", timeout);
            clientParams.setParameter("http.socket.timeout", timeout);
            clientParams.setParameter("http.protocol.content-charset", "utf-8");
            clientParams.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)");
            try {
               StringBuilder url = new StringBuilder();
               // The host can be changed through the ocr.translate.host system property. sl and tl
               // take the activity's language codes, and q is the URL-encoded first string.
               url.append(System.getProperty("ocr.translate.host", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&ie=UTF-8&oe=UTF-8&sl=");
               url.append(ocrActivity.sourceLanguageCode);
               url.append("&tl=");
               url.append(ocrActivity.targetLanguageCode);
               url.append("&dt=t&q=");
               url.append(URLEncoder.encode(texts[0], "UTF-8"));
               InputStream stream = client.execute(new HttpGet(url.toString()))
                       .getEntity().getContent();
               BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, "utf-8"), 8);
               // Only the first line of the response is read, and that line must hold the whole
               // JSON array.
               String line = bufferedReader.readLine();
               bufferedReader.close();
               Log.d("check response", "==>" + line);
               StringBuilder sourceLog = new StringBuilder();
               sourceLog.append("==>");
               sourceLog.append(ocrActivity.sourceLanguage);
               Log.d("source lan", sourceLog.toString());
               StringBuilder targetLog = new StringBuilder();
               targetLog.append("==>");
               targetLog.append(ocrActivity.targetLanguage);
               Log.d("target lan", targetLog.toString());
               Checks.checkNotNull(line);
               JSONArray response = new JSONArray(line);
               String languageCode = AppUtils.languageCode;
               Log.d("Italian : ", "jsonArray1 size=>  " + response.length());
               // Element 0 holds one array per sentence, and the loop takes element 0 of each one.
               // Example: [["A",...],["B",...]] builds "A\nB\n", with a newline after every
               // sentence.
               JSONArray sentences = response.getJSONArray(0);
               Log.d("Italian : ", "jsonArray2 size=>  " + sentences.length());
               int length = sentences.length();
               for (int i = 0; i < length; i++) {
                  JSONArray sentence = sentences.getJSONArray(i);
                  String code = AppUtils.languageCode;
                  Log.d("Italian : ", "Result  " + i);
                  Log.d("Italian : ", "Result  " + sentence.length());
                  Log.d("Italian : ", "Result  " + sentence.get(0));
                  translation = translation + sentence.get(0) + "\n";
                  Log.d("Italian : ", "Result=>  " + translation);
               }
               return translation;
            } catch (Exception e) {
               e.printStackTrace();
               // If any step fails, it is reported and null is returned, so nothing is saved.
               ocrActivity.errorReporter.report(e);
               return null;
            }
         case 0:
            Bitmap[] bitmaps = (Bitmap[]) params;
            Checks.checkNotNullParameter("bitmaps", bitmaps);
            Bitmap bitmap = bitmaps[0];
            // skipGrayscale turns off grayscale for one run only, because it is reset to false
            // right below whatever its value was.
            if (!OcrActivity.skipGrayscale) {
               if (AppPreferences.getInstance()
                       .getBoolean("grayscale_image_ocr")) {
                  bitmap = Checks.toGrayscale(bitmap);
                  // lastBitmap first gets a grayscale copy here; it is set again to the bitmap
                  // once the file write succeeds.
                  ocrActivity.lastBitmap = Checks.toGrayscale(bitmap);
               }
            }
            OcrActivity.skipGrayscale = false;
            Checks.checkNotNull(bitmap);
            try {
               // MODE_PRIVATE replaces last_file.jpeg on each scan, and quality 30 keeps the file
               // small.
               FileOutputStream stream = ocrActivity.openFileOutput("last_file.jpeg", Context.MODE_PRIVATE);
               Checks.checkExpressionValueIsNotNull("openFileOutput(...)", stream);
               bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
               stream.close();
               ocrActivity.lastBitmap = bitmap;
            } catch (IOException e) {
               e.printStackTrace();
               ErrorReporter reporter = ocrActivity.errorReporter;
               Checks.checkNotNull(reporter);
               reporter.report(e);
            }
            Checks.checkNotNull(ocrActivity.ocrEngine);
            // The image goes to the static api that TessInitThread set up, so that thread must
            // have finished first.
            OcrEngine.api.setImage(bitmap);
            // This message is what gets returned if getUTF8Text throws.
            result = "Scan Failed: WTF: Must be reported to developer!";
            try {
               result = OcrEngine.api.getUTF8Text();
            } catch (Exception e) {
               return result;
            }
            // An empty recognition result is turned into a readable failure message, so
            // applyResult always gets some text to show.
            if (result.isEmpty()) {
               result = "Scan Failed: Couldn't read the image\nProblem may be related to Tesseract or no Text on Image!";
            }
            return result;
      }
   }


   @Override
   public void onPostExecute(Object o) {
      // Both kinds go to applyResult, which branches on kind itself.
      switch (kind) {
         case 0:
            applyResult((String) o);
            break;
         default:
            applyResult((String) o);
            break;
      }
   }

   @Override
   public void onPreExecute() {

      switch (kind) {
         case 0:
            super.onPreExecute();
            OcrActivity ocrActivity = activity;
            ProgressView progressBar = ocrActivity.progressView;
            Checks.checkNotNull(progressBar);
            // Progress restarts at 0 for each scan. 0 in setVisibility is VISIBLE, and the image
            // fades to 0.2 alpha over 450 ms until applyResult brings it back.
            progressBar.setProgress(0);
            View progressLayout = ocrActivity.progressView;
            Checks.checkNotNull(progressLayout);
            progressLayout.setVisibility(0);
            ImageView imageView = ocrActivity.imageView;
            Checks.checkNotNull(imageView);
            imageView.animate().
                    alpha(0.2f).
                    setDuration(450L).
                    start();
            break;
         default:

            // Any exception while showing the shared progress dialog, including a null dialog, is
            // swallowed so the task still runs.
            try {
               Dialog progressDialog = AppUtils.progressDialog;
               Checks.checkNotNull(progressDialog);
               if (!progressDialog.isShowing()) {
                  Dialog progressDialog2 = AppUtils.progressDialog;
                  Checks.checkNotNull(progressDialog2);
                  progressDialog2.show();
               }
            } catch (Exception e) {
            }
            break;
      }
   }
}
