package callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener handed to MobileAds.initialize with the calling screen's kind. The screens wait for
 * nothing, so neither the kind nor completion needs any action.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
    public InitializationListener(int i) {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
