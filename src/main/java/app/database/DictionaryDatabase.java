/*
 * Keeps a bundled dictionary SQLite file in the app's database directory and serves word lookups,
 * favorites and view history from it. The constructor probes the existing file and copies the
 * asset over it when the file cannot be opened or the saved version differs from the installed
 * version code. The static query and update methods all read the shared static `database` handle,
 * so it must hold an open database before any of them is called. The cursors they return are
 * already moved to the first row, and the caller must close them.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import util.Checks;

public final class DictionaryDatabase {
  public final Context context;

  /**
   * Shared handle read by every static method below; none of the code here opens or assigns it.
   */
  public static SQLiteDatabase database;

  public DictionaryDatabase(Context context2) {
    PackageInfo packageInfo=null;
    this.context = context2;
    try {
      PackageManager packageManager = context2.getPackageManager();
      // The package name comes from the context held by g4.DictionaryHolder; if that is still
      // null, construction ends here with an exception.
      Context myContext = g4.DictionaryHolder.context;
      if (myContext == null) {
        Checks.throwUninitializedPropertyAccessException("myContext");
        throw null;
      }
      packageInfo = packageManager.getPackageInfo(myContext.getPackageName(), 1);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    Checks.checkNotNull((Object)packageInfo);
    int i = packageInfo.versionCode;
    // Version code saved after the last successful copy, or 0 when none was saved, so a first run
    // differs from any nonzero version code.
    int i2 = PreferenceManager.getDefaultSharedPreferences(this.context).getInt("db", 0);
    SQLiteDatabase sQLiteDatabase = null;
    try {
      System.out.println((Object)("PATH : " + context2.getDatabasePath("dict_italian.sqlite")));
      // Opening only checks whether a usable file exists: a SQLiteException leaves sQLiteDatabase
      // null, and a successful open is closed right after, so no handle is kept here.
      sQLiteDatabase = SQLiteDatabase.openDatabase(context2.getDatabasePath("dict_italian.sqlite").getPath(), (SQLiteDatabase.CursorFactory) null, 0);
    } catch (SQLiteException e2) {
      e2.printStackTrace();
    }
    if (sQLiteDatabase != null) {
      sQLiteDatabase.close();
    }
    // The bundled database is copied again when it is missing or the app version changed.
    if ((sQLiteDatabase != null) && i == i2) {
      return;
    }
    try {
      // Worked example: installed version 7 and saved value 0 on first launch, so the asset is
      // copied and 7 is saved; the next launch finds the file and 7 equals 7, so it returns early.
      // The version is saved only after the copy succeeds, so an IOException keeps the old value
      // and the copy is tried again on the next construction.
      copyDatabaseFromAssets();
      SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
      edit.putInt("db", i);
      edit.commit();
    } catch (IOException e3) {
      e3.printStackTrace();
    }
  }

  /**
   * Overwrites the database file with the asset of the same name; the parent directory is created
   * first because FileOutputStream does not create missing directories.
   */
  public final void copyDatabaseFromAssets() throws IOException {
    this.context.getDatabasePath("dict_italian.sqlite").getParentFile().mkdirs();
    InputStream open = this.context.getAssets().open("dict_italian.sqlite");
    Checks.checkExpressionValueIsNotNull("open(...)", (Object) open);
    FileOutputStream fileOutputStream = new FileOutputStream(this.context.getDatabasePath("dict_italian.sqlite"));
    byte[] bArr = new byte[1024];
    // Copies in 1024-byte chunks until read returns -1 at end of stream; only then are both
    // streams flushed and closed.
    while (true) {
      int r2 = open.read(bArr);
      if (r2 <= 0) {
        fileOutputStream.flush();
        fileOutputStream.close();
        open.close();
        return;
      }
      fileOutputStream.write(bArr, 0, r2);
    }
  }

  public static Cursor queryFavorites() {
    SQLiteDatabase sQLiteDatabase = database;
    Checks.checkNotNull((Object) sQLiteDatabase);
    // Favorites are rows whose italian_fav is '1', ordered by italian_history ascending; the row
    // count is printed to standard output.
    Cursor query = sQLiteDatabase.query("dict_italian", new String[]{"id", "italian_word", "italian_meaning"}, "italian_fav='1' ", (String[]) null, (String) null, (String) null, "italian_history");
    if (query != null) {
      int count = query.getCount();
      System.out.println(count);
      query.moveToFirst();
    }
    return query;
  }

  public static Cursor queryHistory() {
    SQLiteDatabase sQLiteDatabase = database;
    Checks.checkNotNull((Object) sQLiteDatabase);
    // Rows with italian_history greater than '0', lowest italian_history first.
    Cursor query = sQLiteDatabase.query("dict_italian", new String[]{"id", "italian_word", "italian_meaning"}, "italian_history>'0' ", (String[]) null, (String) null, (String) null, "italian_history");
    if (query != null) {
      query.moveToFirst();
    }
    return query;
  }

  public static Cursor queryById(String str) {
    SQLiteDatabase sQLiteDatabase = database;
    Checks.checkNotNull((Object) sQLiteDatabase);
    // The id is bound as a parameter; the cursor moves to the first row only when a row matched,
    // otherwise it is returned before its first row.
    Cursor rawQuery = sQLiteDatabase.rawQuery("select * from dict_italian where id = ?", new String[]{str});
    Checks.checkExpressionValueIsNotNull("rawQuery(...)", (Object) rawQuery);
    if (rawQuery.getCount() > 0) {
      rawQuery.moveToFirst();
    }
    return rawQuery;
  }

  public static Cursor queryAll() {
    SQLiteDatabase sQLiteDatabase = database;
    Checks.checkNotNull((Object) sQLiteDatabase);
    // rowid is aliased to _id because Android's CursorAdapter requires a column with that name.
    Cursor query = sQLiteDatabase.query("dict_italian", new String[]{"rowid _id", "id", "italian_word", "italian_meaning", "italian_fav"}, (String) null, (String[]) null, (String) null, (String) null, (String) null);
    if (query != null) {
      query.moveToFirst();
    }
    return query;
  }

  public static void setFavorite(String str) {
    SQLiteDatabase sQLiteDatabase = database;
    Checks.checkNotNull((Object) sQLiteDatabase);
    Cursor query = sQLiteDatabase.query("dict_italian", new String[]{"id", "italian_word", "italian_meaning", "italian_fav"}, "id=?", new String[]{str}, (String) null, (String) null, (String) null);
    query.moveToFirst();
    ContentValues contentValues = new ContentValues();
    contentValues.put("italian_fav", (Integer) 1);
    SQLiteDatabase sQLiteDatabase2 = database;
    Checks.checkNotNull((Object) sQLiteDatabase2);
    // Sets italian_fav to 1 on each row whose id matches; an unknown id updates no rows and raises
    // no error.
    sQLiteDatabase2.update("dict_italian", contentValues, "id = ?", new String[]{String.valueOf(str)});
    query.close();
  }

  public static void clearFavorite(String str) {
    SQLiteDatabase sQLiteDatabase = database;
    Checks.checkNotNull((Object) sQLiteDatabase);
    Cursor query = sQLiteDatabase.query("dict_italian", new String[]{"id", "italian_word", "italian_meaning", "italian_fav"}, "id=?", new String[]{str}, (String) null, (String) null, (String) null);
    query.moveToFirst();
    ContentValues contentValues = new ContentValues();
    contentValues.put("italian_fav", (Integer) 0);
    SQLiteDatabase sQLiteDatabase2 = database;
    Checks.checkNotNull((Object) sQLiteDatabase2);
    // Writing 0 takes the row out of the '1' filter used by queryFavorites.
    sQLiteDatabase2.update("dict_italian", contentValues, "id = ?", new String[]{String.valueOf(str)});
    query.close();
  }

  public static void incrementHistory(String str) {
    SQLiteDatabase sQLiteDatabase = database;
    Checks.checkNotNull((Object) sQLiteDatabase);
    Cursor query = sQLiteDatabase.query("dict_italian", new String[]{"id", "italian_word", "italian_meaning", "italian_history"}, "id=?", new String[]{str}, (String) null, (String) null, (String) null);
    query.moveToFirst();
    // Index 3 is italian_history in this projection; its text is parsed and incremented, so "4"
    // becomes 5. An id with no row leaves the cursor before the first row and getString throws; a
    // non-numeric value makes parseInt throw NumberFormatException.
    String string = query.getString(3);
    Checks.checkExpressionValueIsNotNull("getString(...)", (Object) string);
    int parseInt = Integer.parseInt(string) + 1;
    ContentValues contentValues = new ContentValues();
    contentValues.put("italian_history", Integer.valueOf(parseInt));
    SQLiteDatabase sQLiteDatabase2 = database;
    Checks.checkNotNull((Object) sQLiteDatabase2);
    sQLiteDatabase2.update("dict_italian", contentValues, "id = ?", new String[]{String.valueOf(str)});
    query.close();
  }
}
