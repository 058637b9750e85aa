package setup;

import android.content.Context;

/**
 * Gives the dictionary holder (g4.e_2) the context that DynamiteSelector.getStore and
 * DictionaryDatabase read.
 */
public final class AppSetup {
    public AppSetup(Context context) {
        g4.e_2.context = context.getApplicationContext();
    }
}
