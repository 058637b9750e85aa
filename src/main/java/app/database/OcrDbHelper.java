/*
 * Stores OCR results in the ocr_store table of the ocr_data database and reads them back as
 * OcrItem objects. Each result holds source and target language and text, an image blob and a
 * datetime string. An upgrade drops the table and recreates it, discarding stored rows. Loading
 * reads every row, highest id first.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import app.model.OcrItem;

import util.Checks;

public final class OcrDbHelper extends SQLiteOpenHelper {
    public OcrDbHelper(Context context) {
        super(context, "ocr_data", null, 1);
        Checks.checkNotNullParameter("context", context);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {

        Checks.checkNotNull(sQLiteDatabase);
        sQLiteDatabase.execSQL("CREATE TABLE ocr_store (id INTEGER PRIMARY KEY, source_language VARCHAR,sourcetext VARCHAR,target_language VARCHAR,targettext VARCHAR,image BLOB,datetime VARCHAR)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int p2, int p3) {
        Checks.checkNotNull(sQLiteDatabase);
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS ocr_store");
        onCreate(sQLiteDatabase);

    }

    public ArrayList loadOcrItems() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList arrayList = null;
        try {
            // The list is created before any query runs. When reading fails, the caught exception
            // still leaves a list holding the rows read so far, and that list is returned. On an
            // empty table moveToFirst is false and getString throws, so the list comes back empty.
            arrayList = new ArrayList();

            Checks.checkNotNull(readableDatabase);
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM ocr_store ORDER BY id DESC", null);

            Checks.checkNotNull(cursor);
            cursor.moveToFirst();
            do {
                // Columns are read by position, so indexes 0 to 6 must follow the column order of
                // the CREATE TABLE statement in onCreate.
                String id = cursor.getString(0);
                Checks.checkExpressionValueIsNotNull("getString(...)", id);
                String sourceLanguage = cursor.getString(1);
                Checks.checkExpressionValueIsNotNull("getString(...)", sourceLanguage);
                String sourceText = cursor.getString(2);
                Checks.checkExpressionValueIsNotNull("getString(...)", sourceText);
                String targetLanguage = cursor.getString(3);
                Checks.checkExpressionValueIsNotNull("getString(...)", targetLanguage);
                String targetText = cursor.getString(4);
                Checks.checkExpressionValueIsNotNull("getString(...)", targetText);
                byte[] image = cursor.getBlob(5);
                Checks.checkExpressionValueIsNotNull("getBlob(...)", image);
                String datetime = cursor.getString(6);
                Checks.checkExpressionValueIsNotNull("getString(...)", datetime);

                Log.d("nepali: ID_COL", id);
                Log.d("nepali: word", sourceText);
                Log.d("nepali: meaning", image.toString());

                // Items are added in cursor order, so the list starts with the highest id.
                arrayList.add(new OcrItem(id, sourceLanguage, sourceText, targetLanguage, targetText, image, datetime));
            } while (cursor.moveToNext());
            cursor.close();
            Log.d("nepali: size", String.valueOf(arrayList.size()));
        }catch (Exception e){}
        if (arrayList != null) {
            return arrayList;
        }
        Checks.throwUninitializedPropertyAccessException("list_data");
        throw null;
    }
}
