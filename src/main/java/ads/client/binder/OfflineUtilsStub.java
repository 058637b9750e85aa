/*
 * Abstract stub built with a null descriptor that exposes a constant DEFAULT_CODE of zero.
 */
package ads.client.binder;

public abstract class OfflineUtilsStub extends BinderBase implements OfflineUtilsCreator
{
    public static final int DEFAULT_CODE;

    static
    {
        DEFAULT_CODE = 0;
    }

    protected OfflineUtilsStub ()
    {
        super(null);
    }
}
