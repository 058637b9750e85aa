package ads.client.binder;

/**
 * The custom-template loaded listener: kind 0 hands the ad to a mediation adapter, any other kind
 * renders it; target is the ListenerHolder of that kind.
 */
public final class TemplateLoadedDispatcher extends CustomTemplateLoadedStub
{
    public final int kind;
    public final Object target;

    public TemplateLoadedDispatcher (int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }
}
