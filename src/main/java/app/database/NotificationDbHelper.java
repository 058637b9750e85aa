/*
 * Creates and reads the notification_store table in the Notification_data database through
 * SQLiteOpenHelper. An upgrade drops the table and recreates it, discarding stored rows. Loading
 * walks all rows, highest id first, and appends each id and word to the shared
 * AppUtils.selectedItems and AppUtils.historyItems lists.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.ads.AppUtils;

import util.Checks;

public final class NotificationDbHelper extends SQLiteOpenHelper {
    public NotificationDbHelper(Context context) {
        super(context, "Notification_data", null, 1);
        Checks.checkNotNullParameter("context", context);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        Checks.checkNotNull(sQLiteDatabase);
        sQLiteDatabase.execSQL("CREATE TABLE notification_store (id INTEGER PRIMARY KEY, word TEXT,meaning TEXT,datetime VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int p2, int p3) {
        Checks.checkNotNull(sQLiteDatabase);
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS notification_store");
        onCreate(sQLiteDatabase);

    }
    public Cursor loadNotifications() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor=null;
        try {
            Checks.checkNotNull(readableDatabase);

            cursor = readableDatabase.query("notification_store", new String[]{"rowid _id", "id", "word", "meaning","datetime"}, null, null, null, null, "id DESC");
            Checks.checkNotNull(cursor);
            cursor.moveToFirst();
            // Entries are appended without clearing the lists, so each call adds them again. An
            // empty table makes the first getString throw, which the catch swallows, and the
            // cursor is returned in either case.
            do {
                String value = AppUtils.languageCode;

                AppUtils.selectedItems.add(cursor.getString(cursor.getColumnIndex("id")));
                AppUtils.historyItems.add(cursor.getString(cursor.getColumnIndex("word")));
                Log.d("nepali: date",cursor.getString(cursor.getColumnIndex("datetime")));
                Log.d("nepali: word",cursor.getString(cursor.getColumnIndex("word")));
                Log.d("nepali: meaning",cursor.getString(cursor.getColumnIndex("meaning")));

            } while (cursor.moveToNext());
        }

        catch (Exception e){}
        return cursor;
    }
}
