/*
 * Drives four constraint controllers against Robolectric's connectivity and broadcast shadows and
 * records, through a WorkConstraintsTracker callback, whether each of four specs has its
 * constraint met. Each spec needs one condition: a metered, not-roaming or unmetered network, or
 * charging. The states are checked on Wi-Fi with no battery information, again after moving to a
 * roaming mobile network and sending a charging broadcast. The last check is that no network
 * callback stays registered once every controller's specs are emptied.
 */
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

import d2.WorkSpec;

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

import u1.NetworkType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstraintControllerTest {
    /**
     * Last reported state per spec id; each callback overwrites the entries for the ids it lists.
     */
    private final Map<String, Boolean> met = new HashMap<>();

    /**
     * Only the network type and charging flag are set; other constraints keep WorkSpec's defaults.
     */
    private static WorkSpec spec(String id, NetworkType network, boolean charging) {
        WorkSpec spec = new WorkSpec(id);
        spec.constraints.requiredNetworkType = network;
        spec.constraints.requiresCharging = charging;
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
        // The executor runs each task on the calling thread, so controller updates and callbacks
        // happen inside replace and the broadcast handling rather than later.
        g2.TaskExecutor executor = () -> Runnable::run;
        BaseConstraintController[] controllers = {new NetworkMeteredController(context, executor),
                new NetworkNotRoamingController(context, executor), new SwitchingConstraintController(context, executor, 3),
                new SwitchingConstraintController(context, executor, 0)};
        z1.WorkConstraintsTracker tracker = new z1.WorkConstraintsTracker(new z1.WorkConstraintsCallback() {
            public void onAllConstraintsMet(List<String> ids) { ids.forEach(id -> met.put(id, true)); }
            public void onAllConstraintsNotMet(List<String> ids) { ids.forEach(id -> met.put(id, false)); }
        }, controllers);
        List<WorkSpec> specs = Arrays.asList(spec("metered", NetworkType.METERED, false), spec("notRoaming", NetworkType.NOT_ROAMING, false),
                spec("unmetered", NetworkType.UNMETERED, false), spec("charging", NetworkType.NOT_REQUIRED, true));
        for (BaseConstraintController controller : controllers) {
            // The tracker becomes each controller's listener before replace hands over the specs,
            // so the state reported when tracking starts already reaches met.
            controller.listener = tracker;
            controller.replace(specs);
        }
        // Wi-Fi, not roaming; no battery state known yet, which counts as not met.
        assertEquals(Map.of("metered", false, "notRoaming", true, "unmetered", true, "charging", false), met);

        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true));
        // Each registered network callback is told of a loss, which makes the controllers pick up
        // the new mobile, roaming network.
        connectivity.getNetworkCallbacks().forEach(callback -> callback.onLost(null));
        context.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        // Runs the queued charging broadcast so the battery tracking sees it before the assertion.
        ShadowLooper.idleMainLooper();
        // Mobile counts as metered, so metered turns true and unmetered false; roaming turns
        // notRoaming false; the charging broadcast meets charging.
        assertEquals(Map.of("metered", true, "notRoaming", false, "unmetered", false, "charging", true), met);

        // With no specs left, every controller unregisters and the trackers stop.
        for (BaseConstraintController controller : controllers) {
            controller.replace(List.of());
        }
        assertTrue(connectivity.getNetworkCallbacks().isEmpty());
    }
}
