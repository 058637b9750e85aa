// Stands in for WorkManager's NetworkState (androidx.work.impl.constraints.NetworkState).
package z1;

public final class a_2 {
    // connected, validated, metered, not roaming
    public final boolean a, b, c, d;

    public a_2(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        a = connected;
        b = validated;
        c = metered;
        d = notRoaming;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) return false;
        a_2 s = (a_2) other;
        return a == s.a && b == s.b && c == s.c && d == s.d;
    }

    @Override
    public int hashCode() {
        return (a ? 1 : 0) + (b ? 2 : 0) + (c ? 4 : 0) + (d ? 8 : 0);
    }

    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", a, b, c, d);
    }
}
