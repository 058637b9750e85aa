/*
 * Callbacks through which a mediation adapter reports ad events: loading, failure with an error
 * code, opening, closing, clicks, impressions, app events, rewards, custom template ads and video
 * controller readiness.
 */
package ads.client.binder;

import android.os.IInterface;

public interface MediationAdapterListener extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();

    void onAppEvent(String name, String info);

    void onCustomTemplateAdLoaded(NativeCustomTemplateAdInterface ad, String templateId);

    void onRewarded(String item, int amount);

    void onVideoControllerReady(adcore.VideoControllerCallback callback);
}
