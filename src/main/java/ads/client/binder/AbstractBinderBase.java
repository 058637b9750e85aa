/*
 * Abstract base that passes null, null and zero to the ProxyBase constructor for its subclasses.
 */
package ads.client.binder;

public abstract class AbstractBinderBase extends ProxyBase {
    protected AbstractBinderBase() {
        super(null, null, 0);
    }
}
