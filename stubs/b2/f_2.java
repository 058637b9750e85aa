// Stands in for WorkManager's NetworkStateTracker: the default network's state (z1.a_2).
package b2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class f_2 extends d_2 {
    private final ConnectivityManager h;
    private final ConnectivityManager.NetworkCallback i = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            b(a());
        }

        @Override
        public void onLost(Network network) {
            b(a());
        }
    };

    public f_2(Context context, g2.a_2 taskExecutor) {
        super(context, taskExecutor);
        h = (ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public Object a() {
        NetworkInfo info = h.getActiveNetworkInfo();
        NetworkCapabilities capabilities = h.getNetworkCapabilities(h.getActiveNetwork());
        return new z1.a_2(info != null && info.isConnected(),
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                h.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    public void c() {
        h.registerDefaultNetworkCallback(i);
    }

    @Override
    public void d() {
        h.unregisterNetworkCallback(i);
    }
}
