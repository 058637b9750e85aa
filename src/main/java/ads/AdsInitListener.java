package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener handed to MobileAds.initialize; kind tells the calling screen apart. The screens wait
 * for nothing, so completion needs no action.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public AdsInitListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
