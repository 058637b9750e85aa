/**
 * Stand-in for Play services' supplier interface: c() gives the supplied object.
 */
package ads.client.binder;

public interface d3_2 {
    Object c();
}
