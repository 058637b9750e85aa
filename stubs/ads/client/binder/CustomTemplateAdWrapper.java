/**
 * Stand-in for the Mobile Ads SDK's mediation-side custom template ad: the ad binder it wraps.
 */
package ads.client.binder;

public final class CustomTemplateAdWrapper {
    public final NativeCustomTemplateAdInterface ad;

    public CustomTemplateAdWrapper(NativeCustomTemplateAdInterface ad) {
        this.ad = ad;
    }
}
