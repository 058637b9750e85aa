package app.work.constraints;

import android.content.Context;

import b2.Trackers;

import d2.WorkSpec;

import u1.Logger;
import u1.NetworkType;

/**
 * A concrete {@link BaseConstraintController} for checking non-roaming network
 * constraints.
 */
public final class NetworkNotRoamingController extends BaseConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, g2.TaskExecutor taskExecutor) {
        // Same tracker field as the metered controller and switching types 2 and 3.
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isValueConstrained(Object value) {
        z1.NetworkState state = (z1.NetworkState)value;
        // Constrained unless connected and not roaming; metered plays no part here.
        return !state.isConnected || !state.isNotRoaming;
    }
}
