/**
 * Stand-in for Play services' dynamite module selection result: local version b, remote version c,
 * and d, the choice (-1 local, 1 remote, 0 none).
 */
package dynamite;

public final class c_2 {
    public int b;
    public int c;
    public int d;
}
