/*
 * Wraps the default SharedPreferences for string writes and boolean reads. Each getInstance call
 * builds a fresh wrapper, so DictionaryHolder.context must already be set.
 */
package data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences (the ones Settings writes), over the context that g4.DictionaryHolder holds.
 */
public final class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static AppPreferences getInstance() {
        return new AppPreferences(PreferenceManager.getDefaultSharedPreferences(g4.DictionaryHolder.context));
    }

    public void putString(String key, String value) {
        // apply commits in memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // An absent key reads as false.
        return preferences.getBoolean(key, false);
    }
}
