package g4;

import android.content.Context;

import app.database.DictionaryDatabase;

/**
 * Holds the app context, set when the application starts, and the one DictionaryDatabase.
 */
public final class DictionaryHolder {
    public static Context context;

    public static DictionaryDatabase database;
}
