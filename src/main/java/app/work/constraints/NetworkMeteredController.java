package app.work.constraints;

import android.content.Context;

import b2.Trackers;

import d2.WorkSpec;

import u1.Logger;
import u1.NetworkType;

/**
 * A concrete {@link BaseConstraintController} for checking metered network constraints:
 * it only handles work specs that require a {@link NetworkType#METERED} network.
 */
public final class NetworkMeteredController extends BaseConstraintController {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, g2.TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isWorkSpecConstrained(WorkSpec workSpec) {
        // Only specs that require a METERED network are tracked; every other network type is
        // ignored.
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isValueConstrained(Object value) {
        z1.NetworkState state = (z1.NetworkState)value;
        // Constrained unless connected and metered. Shares its tracker with the not-roaming
        // controller.
        return !state.isConnected || !state.isMetered;
    }
}
