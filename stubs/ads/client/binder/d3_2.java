package ads.client.binder;

/**
 * Stand-in for Play services' supplier interface: c() gives the supplied object.
 */
public interface d3_2 {
    Object c();
}
