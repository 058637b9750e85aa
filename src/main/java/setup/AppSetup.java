package setup;

import android.content.Context;

/**
 * Gives the dictionary holder (g4.DictionaryHolder) the context that DynamiteSelector.getStore and
 * DictionaryDatabase read.
 */
public final class AppSetup {
    public AppSetup(Context context) {
        g4.DictionaryHolder.context = context.getApplicationContext();
    }
}
