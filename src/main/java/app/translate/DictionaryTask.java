/*
 * One AsyncTask class whose taskType selects one of four jobs, each tied to an owner of a
 * different class held in a single Object field. Type 0 translates OCR text over HTTP for
 * OcrListDetailsActivity, then shows the result and updates its ocr_store row. Type 1 loads the
 * dictionary cursor for HomeFragment's list, type 2 counts dict_italian rows for QuizFragment, and
 * any other value loads notification_store data for WordOfTheDayActivity. onPreExecute shows a
 * dialog for types 0 and 2, doInBackground sends every type but 0 through checkData on the worker
 * thread, and onPostExecute passes that Boolean to showCheckResult on the main thread. Data
 * crosses between the threads through fields written on the owner, so the owner must be the class
 * that taskType expects.
 */
package app.translate;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes.OcrListDetailsActivity;
import com.teltator.italiandictionary.ui.home.HomeFragment;
import com.teltator.italiandictionary.ui.quiz.QuizFragment;
import com.teltator.italiandictionary.ui.wordoftheday.WordOfTheDayActivity;

import app.ads.AppUtils;
import app.database.DictionaryDatabase;
import app.database.NotificationDbHelper;
import app.list.HistoryCursorAdapter;
import util.Checks;
import app.wordlist.WordCursorAdapter;
import data.ErrorReporter;
import dynamite.DynamiteSelector;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.json.JSONArray;

/**
 * Params, progress and result are all Object. Type 0 takes a String array and returns the
 * translation or null, while the other types return a non-null Boolean from checkData.
 */
public final class DictionaryTask extends AsyncTask<Object, Object, Object> {

    /**
     * 0, 1 and 2 pick the translate, home list and quiz jobs; any other value runs the
     * word-of-the-day job.
     */
    public final int taskType;
    /**
     * Cast on each use to the class the taskType expects, so a mismatched pair fails with
     * ClassCastException.
     */
    public final Object owner;

    public DictionaryTask(int i, Object obj) {
        this.taskType = i;
        this.owner = obj;
    }

    /**
     * Runs on the worker thread for every type but 0. It loads data into fields of the owner and
     * returns TRUE or FALSE to tell showCheckResult whether to bind it; the params are only
     * null-checked, never read.
     */
    public final Boolean checkData(Void... params) {
        int i = this.taskType;
        Object obj = this.owner;
        Cursor cursor = null;
        switch (i) {
            case 1:
                Checks.checkNotNullParameter("params", params);
                try {
                    HomeFragment homeFragment = (HomeFragment) obj;
                    Checks.checkNotNull(DynamiteSelector.getStore());
                    // The queryAll cursor is left open on the fragment so the adapter built on the
                    // main thread can read it; only a null cursor or an exception gives FALSE.
                    homeFragment.cursor = DictionaryDatabase.queryAll();
                    if (((HomeFragment) obj).cursor != null) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                } catch (Exception e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
            case 2:
                Checks.checkNotNullParameter("params", params);
                QuizFragment quizFragment = (QuizFragment) obj;
                Checks.checkNotNull(DynamiteSelector.getStore());
                int count = 0;
                try {
                    SQLiteDatabase sQLiteDatabase = DictionaryDatabase.database;
                    Checks.checkNotNull(sQLiteDatabase);
                    // The row count comes from a full select, so a table of 500 words sets total
                    // to 500 and returns TRUE; a failed query leaves count at 0 and returns FALSE.
                    Cursor countCursor = sQLiteDatabase.rawQuery("Select * from dict_italian", null);
                    count = countCursor.getCount();
                    countCursor.close();
                } catch (Exception unused) {
                    // count stays 0 when the query fails
                }
                // Stored even when zero. FALSE stops getCurrentQuestion in showCheckResult.
                quizFragment.total = count;
                if (count <= 0) {
                    // A Toast needs the main thread, so it is shown from there.
                    quizFragment.getActivity().runOnUiThread(() -> Toast.makeText(quizFragment.getActivity(), "No Data in Database", 0).show());
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                Checks.checkNotNullParameter("params", params);
                WordOfTheDayActivity wordOfTheDayActivity = (WordOfTheDayActivity) obj;
                Context applicationContext = wordOfTheDayActivity.getApplicationContext();
                Checks.checkExpressionValueIsNotNull("getApplicationContext(...)", applicationContext);
                // A new helper supplies two cursors: loadNotifications gives the list cursor, and
                // a second query on the same readable database fetches only the newest row.
                NotificationDbHelper notificationDbHelper = new NotificationDbHelper(applicationContext);
                wordOfTheDayActivity.notificationCursor = notificationDbHelper.loadNotifications();
                SQLiteDatabase readableDatabase = notificationDbHelper.getReadableDatabase();
                try {
                    Checks.checkNotNull(readableDatabase);
                    Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM notification_store ORDER BY id DESC LIMIT 1", null);
                    cursor = rawQuery;
                    // moveToFirst on an empty cursor just returns false, so a table with no rows
                    // reaches the count check below rather than the catch.
                    rawQuery.moveToFirst();
                    Log.d("nepali : data1 ", cursor.toString());
                    if (cursor.getCount() == 0) {
                        Log.d("nepali : ", "Data Not Avalable Please Add the data");
                    }
                } catch (IndexOutOfBoundsException unused2) {
                    Log.d("nepali : ", "Data Not Avalable Please Add the data");
                }
                // dataCursor may hold zero rows while TRUE is still returned, because only
                // notificationCursor decides the result; showCheckResult checks the row count
                // before reading it.
                wordOfTheDayActivity.dataCursor = cursor;
                if (wordOfTheDayActivity.notificationCursor != null) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

    /**
     * Main-thread half of types 1, 2 and the default. It receives the unboxed Boolean from
     * checkData and binds the cursors and fields that checkData left on the owner.
     */
    public final void showCheckResult(boolean z) {
        int i = this.taskType;
        Object obj = this.owner;
        switch (i) {
            case 1:
                super.onPostExecute((Object) Boolean.valueOf(z));
                if (z) {
                    HomeFragment homeFragment = (HomeFragment) obj;
                    FragmentActivity activity = homeFragment.getActivity();
                    Checks.checkNotNull(activity);
                    Cursor cursor = homeFragment.cursor;
                    // The adapter reads homeFragment.cursor as checkData loaded it; on FALSE the
                    // list keeps whatever adapter it already had.
                    homeFragment.dictionaryAdapter = new WordCursorAdapter(activity, cursor);
                    ListView listView = homeFragment.listView;
                    Checks.checkNotNull(listView);
                    listView.setAdapter(homeFragment.dictionaryAdapter);
                    return;
                }
                return;
            case 2:
                super.onPostExecute((Object) Boolean.valueOf(z));
                if (z) {
                    QuizFragment quizFragment = (QuizFragment) obj;
                    int i2 = QuizFragment.ZERO_VALUE;
                    // Questions are requested only when total is above zero.
                    quizFragment.getCurrentQuestion();
                }
                // The dialog shown in onPreExecute is cancelled on both outcomes, so an empty
                // table does not leave the quiz behind a spinner.
                Dialog dialog = ((QuizFragment) obj).loadingDialog;
                Checks.checkNotNull(dialog);
                dialog.cancel();
                return;
            default:
                super.onPostExecute((Object) Boolean.valueOf(z));
                if (z) {
                    WordOfTheDayActivity wordOfTheDayActivity = (WordOfTheDayActivity) obj;
                    Cursor cursor2 = wordOfTheDayActivity.notificationCursor;
                    Checks.checkNotNull(cursor2);
                    cursor2.moveToLast();
                    Context applicationContext = wordOfTheDayActivity.getApplicationContext();
                    Checks.checkExpressionValueIsNotNull("getApplicationContext(...)", applicationContext);
                    wordOfTheDayActivity.notificationAdapter = new HistoryCursorAdapter(applicationContext, wordOfTheDayActivity.notificationCursor);
                    ListView listView2 = wordOfTheDayActivity.listView;
                    Checks.checkNotNull(listView2);
                    listView2.setAdapter(wordOfTheDayActivity.notificationAdapter);
                    Cursor cursor3 = wordOfTheDayActivity.dataCursor;
                    Checks.checkNotNull(cursor3);
                    // Title and body come from columns 1 and 2 of the newest row, which the
                    // moveToFirst in checkData already selected.
                    if (cursor3.getCount() > 0) {
                        TextView textView = wordOfTheDayActivity.titleView;
                        Checks.checkNotNull(textView);
                        Cursor cursor4 = wordOfTheDayActivity.dataCursor;
                        Checks.checkNotNull(cursor4);
                        String string = cursor4.getString(1);
                        Checks.checkExpressionValueIsNotNull("getString(...)", string);
                        // Hand-written trim: i2 moves right past leading chars at or below code 32
                        // (space and control characters), then length moves left past trailing
                        // ones. For "  ciao\n", i2 stops at 2 and length at 5, so subSequence(2,
                        // 6) gives "ciao".
                        int length = string.length() - 1;
                        int i2 = 0;
                        boolean z2 = false;
                        // On a blank string such as "  ", i2 runs to 2, past length 1, so the loop
                        // ends and subSequence(2, 2) is empty; an empty string never enters the
                        // loop.
                        while (i2 <= length) {
                            boolean z3 = Checks.compare((int) string.charAt(!z2 ? i2 : length), 32) <= 0;
                            if (!z2) {
                                if (!z3) {
                                    z2 = true;
                                } else {
                                    i2++;
                                }
                            } else if (!z3) {
                                break;
                            } else {
                                length--;
                            }
                        }
                        textView.setText(string.subSequence(i2, length + 1).toString());
                        TextView textView2 = wordOfTheDayActivity.bodyView;
                        Checks.checkNotNull(textView2);
                        Cursor cursor5 = wordOfTheDayActivity.dataCursor;
                        Checks.checkNotNull(cursor5);
                        String string2 = cursor5.getString(2);
                        Checks.checkExpressionValueIsNotNull("getString(...)", string2);
                        // Same trim for the body in column 2, with i3 and length2 in place of i2
                        // and length.
                        int length2 = string2.length() - 1;
                        int i3 = 0;
                        boolean z4 = false;
                        while (i3 <= length2) {
                            boolean z5 = Checks.compare((int) string2.charAt(!z4 ? i3 : length2), 32) <= 0;
                            if (!z4) {
                                if (!z5) {
                                    z4 = true;
                                } else {
                                    i3++;
                                }
                            } else if (!z5) {
                                break;
                            } else {
                                length2--;
                            }
                        }
                        textView2.setText(string2.subSequence(i3, length2 + 1).toString());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.taskType;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // The cast holds because ActionClickListener passes a String array, which
                // execute's Object varargs hand on as that same array; element 0 is the text.
                String[] strArr = (String[]) objArr;
                Checks.checkNotNullParameter("params", strArr);
                String str = "";
                org.apache.http.client.HttpClient defaultHttpClient = new org.apache.http.impl.client.DefaultHttpClient();
                org.apache.http.params.HttpParams params = defaultHttpClient.getParams();
                // 10000 ms bounds both connecting and each socket read, so a stalled server ends
                // in the catch below after about ten seconds per wait.
                Integer num = 10000;
                params.setParameter("http.connection.timeout", num);
                params.setParameter("http.socket.timeout", num);
                params.setParameter("http.protocol.content-charset", "utf-8");
                params.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                try {
                    // The host can be overridden through the ocr.translate.host system property.
                    // sl carries AppUtils.languageCode, tl the activity's sourceLanguageCode, and
                    // q the URL-encoded text, so "ciao mondo" is sent as ciao+mondo.
                    String str2 = System.getProperty("ocr.translate.host", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&ie=UTF-8&oe=UTF-8&sl=" + AppUtils.languageCode + "&tl=" + ((OcrListDetailsActivity) obj).sourceLanguageCode + "&dt=t&q=" + URLEncoder.encode(strArr[0], "UTF-8");
                    InputStream content = defaultHttpClient.execute(new org.apache.http.client.methods.HttpGet(str2)).getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(content, "utf-8"), 8);
                    // Only the first line of the reply is read, so the JSON must arrive on a
                    // single line.
                    String readLine = bufferedReader.readLine();
                    bufferedReader.close();
                    Log.d("check response", "==>" + readLine);
                    Log.d("source lan", "==>".concat(AppUtils.languageCode));
                    Log.d("target lan", "==>" + ((OcrListDetailsActivity) obj).sourceLanguageCode);
                    Checks.checkNotNull(readLine);
                    JSONArray jSONArray = new JSONArray(readLine);
                    Log.d("Italian : ", "jsonArray1 size=>  " + jSONArray.length());
                    JSONArray jSONArray2 = jSONArray.getJSONArray(0);
                    Log.d("Italian : ", "jsonArray2 size=>  " + jSONArray2.length());
                    // Element 0 of the reply lists the segments, and element 0 of each segment is
                    // its translated piece. The pieces are joined with a newline after each, so
                    // [[["Ciao","Hello"],["mondo","world"]]] yields "Ciao\nmondo\n".
                    int length = jSONArray2.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONArray jSONArray3 = jSONArray2.getJSONArray(i2);
                        String str3 = AppUtils.languageCode;
                        Log.d("Italian : ", "Result  " + i2);
                        Log.d("Italian : ", "Result  " + jSONArray3.length());
                        Log.d("Italian : ", "Result  " + jSONArray3.get(0));
                        str = str + jSONArray3.get(0) + "\n";
                        Log.d("Italian : ", "Result=>  " + str);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reported, and nothing is saved: onPostExecute takes null as the failure.
                    new ErrorReporter((OcrListDetailsActivity) obj).report(e);
                    str = null;
                }
                // An empty segment list returns the empty string, which onPostExecute treats as
                // success and saves.
                return str;
            case 1:
                return checkData((Void[]) objArr);
            case 2:
                // execute() hands over an Object[], which is no Void[]; the params are unused.
                return checkData();
            default:
                return checkData((Void[]) objArr);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0:
                String str = (String) obj;
                String str2 = AppUtils.languageCode;
                Log.d("Italian : ", "Result  " + str);
                // The shared progress dialog is dismissed before the null check, so a failed
                // request does not leave it on screen.
                Dialog dialog = AppUtils.progressDialog;
                Checks.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    Dialog dialog2 = AppUtils.progressDialog;
                    Checks.checkNotNull(dialog2);
                    dialog2.dismiss();
                }
                OcrListDetailsActivity activity = (OcrListDetailsActivity) this.owner;
                if (str == null) {
                    return;
                }
                TextView languageView = activity.targetLanguageTextView;
                if (languageView == null) {
                    Checks.throwUninitializedPropertyAccessException("targetlantxt");
                    throw null;
                }
                // The label shows targetLanguage, the same value later written to the row's
                // target_language column.
                languageView.setText(activity.targetLanguage);
                TextView textView = activity.targetTextView;
                if (textView == null) {
                    Checks.throwUninitializedPropertyAccessException("targettexttxt");
                    throw null;
                }
                textView.setText(str);
                SQLiteOpenHelper helper = activity.dbHelper;
                Checks.checkNotNull(helper);
                String recordId = activity.recordId;
                // The row is rebuilt from what the screen shows: the current source box text,
                // targetLanguage, and the translation just placed in targetTextView.
                String sourceText = activity.getSourceEditText().getText().toString();
                String targetLanguage = activity.targetLanguage;
                Checks.checkNotNull(targetLanguage);
                TextView textView2 = activity.targetTextView;
                if (textView2 == null) {
                    Checks.throwUninitializedPropertyAccessException("targettexttxt");
                    throw null;
                }
                String targetText = textView2.getText().toString();
                Checks.checkNotNullParameter("souText", sourceText);
                Checks.checkNotNullParameter("TarText", targetText);
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                Checks.checkNotNull(writableDatabase);
                Cursor cursor = writableDatabase.query("ocr_store",
                        new String[]{"id", "source_language", "sourcetext", "target_language", "targettext"},
                        "id = ?", new String[]{String.valueOf(recordId)}, null, null, null);
                cursor.moveToFirst();
                ContentValues values = new ContentValues();
                values.put("sourcetext", sourceText);
                values.put("target_language", targetLanguage);
                values.put("targettext", targetText);
                // Only the row whose id equals recordId is changed, and its source_language column
                // is left as it was.
                int update = writableDatabase.update("ocr_store", values, "id = ?",
                        new String[]{String.valueOf(recordId)});
                cursor.close();
                // update returns the number of rows changed, so 0 means nothing was saved.
                if (update > 0) {
                    Toast.makeText(activity.getApplicationContext(), "Successfully saved!", 0).show();
                }
                return;
            case 1:
                showCheckResult((Boolean) obj);
                return;
            case 2:
                showCheckResult((Boolean) obj);
                return;
            default:
                showCheckResult((Boolean) obj);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        int i = this.taskType;
        Object obj = this.owner;
        switch (i) {
            case 0:
                try {
                    Dialog dialog = AppUtils.progressDialog;
                    Checks.checkNotNull(dialog);
                    // The isShowing check stops a second request from showing the shared dialog
                    // again, and any exception here is swallowed so the translation still runs.
                    if (!dialog.isShowing()) {
                        Dialog dialog2 = AppUtils.progressDialog;
                        Checks.checkNotNull(dialog2);
                        dialog2.show();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                super.onPreExecute();
                Dialog dialog3 = ((QuizFragment) obj).loadingDialog;
                Checks.checkNotNull(dialog3);
                // Paired with the cancel in showCheckResult, which runs on both results.
                dialog3.show();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
