package ads;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.teltator.italiandictionary.R;

import adcallbacks.AppOpenAdCallback;

/**
 * Held by the application: loads the app-open ad as the app starts and shows it over the splash.
 * The callback hears when the ad is over, or at once when no ad is loaded; the next ad is then
 * loaded.
 */
public final class AppOpenAdManager {
    public final Application application;
    public AppOpenAd appOpenAd;

    public AppOpenAdManager(Application application) {
        this.application = application;
        loadAd();
    }

    public final void loadAd() {
        AppOpenAd.load(application, application.getString(R.string.appOpenAdId), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    public final void show(Activity activity, AppOpenAdCallback callback) {
        AppOpenAd ad = appOpenAd;
        if (ad == null) {
            callback.onShowAdComplete();
            loadAd();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                callback.onShowAdComplete();
                loadAd();
            }
        });
        ad.show(activity);
    }
}
