// Stands in for WorkManager's NetworkState (androidx.work.impl.constraints.NetworkState).
package z1;

public final class NetworkState {
    public final boolean isConnected, isValidated, isMetered, isNotRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        isConnected = connected;
        isValidated = validated;
        isMetered = metered;
        isNotRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkState)) return false;
        NetworkState s = (NetworkState) other;
        return isConnected == s.isConnected && isValidated == s.isValidated && isMetered == s.isMetered && isNotRoaming == s.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Unlike WorkManager's NetworkState, each flag here adds one bit, so the sixteen states
        // hash to 0 through 15.
        return (isConnected ? 1 : 0) + (isValidated ? 2 : 0) + (isMetered ? 4 : 0) + (isNotRoaming ? 8 : 0);
    }

    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", isConnected, isValidated, isMetered, isNotRoaming);
    }
}
