package ads.client.binder;

/**
 * Stand-in for the Mobile Ads SDK's mediation-side custom template ad: the ad binder it wraps.
 */
public final class CustomTemplateAdWrapper {
    public final NativeCustomTemplateAdInterface ad;

    public CustomTemplateAdWrapper(NativeCustomTemplateAdInterface ad) {
        this.ad = ad;
    }
}
