/**
 * Stand-in for Play services' dynamite module selection result: its local and remote versions
 * and the selection (-1 local, 1 remote, 0 none).
 */
package dynamite;

public final class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
