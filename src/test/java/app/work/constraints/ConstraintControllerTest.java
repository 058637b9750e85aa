package app.work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import d2.j_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import u1.p_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstraintControllerTest {
    private final Map<String, Boolean> met = new HashMap<>();

    private static j_2 spec(String id, p_2 network, boolean charging) {
        j_2 spec = new j_2(id);
        spec.j.a = network;
        spec.j.b = charging;
        return spec;
    }

    private static NetworkInfo network(int type, boolean roaming) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        info.setRoaming(roaming);
        return info;
    }

    @Test
    public void controllersReportMetAndUnmetSpecsAsTrackedStateChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, false));
        g2.a_2 executor = () -> Runnable::run;
        BaseConstraintController[] controllers = {new NetworkMeteredController(context, executor),
                new NetworkNotRoamingController(context, executor), new SwitchingConstraintController(context, executor, 3),
                new SwitchingConstraintController(context, executor, 0)};
        z1.c_2 tracker = new z1.c_2(new z1.b_2() {
            public void c(List<String> ids) { ids.forEach(id -> met.put(id, true)); }
            public void d(List<String> ids) { ids.forEach(id -> met.put(id, false)); }
        }, controllers);
        List<j_2> specs = Arrays.asList(spec("metered", p_2.METERED, false), spec("notRoaming", p_2.NOT_ROAMING, false),
                spec("unmetered", p_2.UNMETERED, false), spec("charging", p_2.NOT_REQUIRED, true));
        for (BaseConstraintController controller : controllers) {
            controller.listener = tracker;
            controller.replace(specs);
        }
        // Wi-Fi, not roaming; no battery state known yet, which counts as not met.
        assertEquals(Map.of("metered", false, "notRoaming", true, "unmetered", true, "charging", false), met);

        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true));
        connectivity.getNetworkCallbacks().forEach(callback -> callback.onLost(null));
        context.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        ShadowLooper.idleMainLooper();
        assertEquals(Map.of("metered", true, "notRoaming", false, "unmetered", false, "charging", true), met);

        // With no specs left, every controller unregisters and the trackers stop.
        for (BaseConstraintController controller : controllers) {
            controller.replace(List.of());
        }
        assertTrue(connectivity.getNetworkCallbacks().isEmpty());
    }
}
