/**
 * Stand-in for Play services' supplier interface: get() gives the supplied object.
 */
package ads.client.binder;

public interface ObjectSupplier {
    Object get();
}
