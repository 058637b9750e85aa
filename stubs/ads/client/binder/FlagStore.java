/**
 * Stand-in for the Mobile Ads SDK's flag store: the shared preferences holding the stored flags.
 */
package ads.client.binder;

import android.content.SharedPreferences;

public final class FlagStore {
    public final SharedPreferences preferences;

    public FlagStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
