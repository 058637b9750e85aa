// Stands in for WorkManager's NetworkStateTracker: the default network's state (z1.NetworkState).
package b2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class NetworkStateTracker extends ConstraintTracker {
    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            setState(readSystemState());
        }

        @Override
        public void onLost(Network network) {
            setState(readSystemState());
        }
    };

    public NetworkStateTracker(Context context, g2.TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public Object readSystemState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return new z1.NetworkState(info != null && info.isConnected(),
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                connectivityManager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    public void startTracking() {
        // WorkManager catches IllegalArgumentException and SecurityException from registering or
        // unregistering this callback and logs them, but this stub lets both reach the caller.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void stopTracking() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
