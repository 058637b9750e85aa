package app.work.constraints;

import android.content.Context;
import android.os.Build;

import b2.Trackers;

import d2.WorkSpec;

import u1.NetworkType;

/**
 * Type code picks both the tracker and the rule. 1 uses the battery-not-low tracker, 2 and 3 share
 * the network-state tracker, 4 uses the storage-not-low tracker, and any other value (0 included)
 * uses the battery-charging tracker. Rules: 0 reads requiresCharging, 1 reads
 * requiresBatteryNotLow, 2 and 3 check the network type, and the rest read requiresStorageNotLow.
 */
public final class SwitchingConstraintController extends BaseConstraintController {
    public final int type;

    public SwitchingConstraintController(Context context, g2.TaskExecutor taskExecutor, int type) {
        super(selectTracker(context, taskExecutor, type));
        this.type = type;
    }

    // Picks the tracker that belongs to the given controller type.
    private static b2.ConstraintTracker selectTracker(Context context, g2.TaskExecutor taskExecutor, int type) {
        if (type == 1) {
            Trackers container = Trackers.getInstance(context, taskExecutor);
            return container.batteryNotLowTracker;
        } else if (type == 2) {
                Trackers container = Trackers.getInstance(context, taskExecutor);
                return container.networkStateTracker;
            } else {
            if (type == 3) {
                Trackers container = Trackers.getInstance(context, taskExecutor);
                return container.networkStateTracker;
            }
            if (type==4) {
                Trackers container = Trackers.getInstance(context, taskExecutor);
                return container.storageNotLowTracker;
            }
        }

        Trackers container = Trackers.getInstance(context, taskExecutor);
        return container.batteryChargingTracker;
    }

    @Override
    public final boolean isWorkSpecConstrained(WorkSpec workSpec) {
        int type = this.type;
        boolean z = true;

        switch(type) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2: {
                NetworkType requiredNetworkType = workSpec.constraints.requiredNetworkType;
                if (requiredNetworkType != NetworkType.CONNECTED) {
                    return false;
                }
                return z;
            }
            case 3: {
                NetworkType requiredNetworkType = workSpec.constraints.requiredNetworkType;
                // TEMPORARILY_UNMETERED counts only from API 30 on; below that, such specs are not
                // tracked here.
                return requiredNetworkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED) ? z : false;
            }
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isValueConstrained(Object value) {
        // Types 2 and 3 expect z1.NetworkState values and the rest expect Boolean; pairing a type with
        // another tracker throws ClassCastException.
        switch(this.type) {
            case 0:
                return this.negate((Boolean)value);
            case 1:
                return this.negate((Boolean)value);
            case 2:
                return this.isStateUnmet((z1.NetworkState)value);
            case 3:
                return this.isStateUnmet((z1.NetworkState)value);
            default:
                return this.negate((Boolean)value);
        }
    }

    /**
     * All branches do the same thing: the spec is constrained while the flag is false. The value
     * must be non-null, since unboxing null throws.
     */
    public final boolean negate(Boolean value) {
        boolean z;
        switch(this.type) {
            case 0:
                z = value;
                break;
            case 1:
                z = value;
                break;
            default:
                z = value;
        }

        return !z;
    }

    /**
     * Type 2 is met only when connected and validated. Other types are met only when connected and
     * not metered.
     */
    public final boolean isStateUnmet(z1.NetworkState state) {
        int t = this.type;
        if (t == 2) {
            boolean unmet;
            if (state.isConnected && state.isValidated) {
                unmet = false;
            } else {
                unmet = true;
            }

            return unmet;
        } else {
            boolean unmet;
            if (state.isConnected && !state.isMetered) {
                unmet = false;
            } else {
                unmet = true;
            }

            return unmet;
        }
    }
}
