package adhandlers;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.teltator.italiandictionary.ui.aboutus.AboutUsFragment;

/**
 * Loaded and click listener of the About us custom-format ad; the ad binders render the ad into
 * its fragment and show its clicks.
 */
public final class AboutUsAdHandler implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener,
        NativeCustomFormatAd.OnCustomClickListener {
    public final AboutUsFragment fragment;

    public AboutUsAdHandler(AboutUsFragment fragment) {
        this.fragment = fragment;
    }
}
