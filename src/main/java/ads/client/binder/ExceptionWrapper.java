/*
 * Checked exception that only carries another exception as its cause.
 */
package ads.client.binder;

public final class ExceptionWrapper extends Exception
{
    public ExceptionWrapper (Exception cause)
    {
        super(cause);
    }

}
