package ads.client.binder;

/**
 * The custom click listener: kind 0 hands the click to a mediation adapter, any other kind shows
 * it; target is the ListenerHolder of that kind.
 */
public final class ClickDispatcher extends OnCustomClickListenerStub
{
	public final int kind;
	public final Object target;

	public ClickDispatcher (int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
}
