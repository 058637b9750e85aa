package app.work.constraints;

import android.content.Context;
import android.os.Build;

import b2.f_2;
import b2.g_2;
import b2.h_2;

import d2.j_2;

import u1.p_2;

/**
 * Type code picks both the tracker and the rule. 1 uses field b, 2 and 3 share field c, 4 uses
 * field d, and any other value (0 included) uses field a. Rules: 0 reads j.b, 1 reads j.d, 2 and 3
 * check the network type, and the rest read j.e.
 */
public final class SwitchingConstraintController extends BaseConstraintController {
    public final int type;

    public SwitchingConstraintController(Context context, g2.a_2 taskExecutor, int type) {
        super(selectTracker(context, taskExecutor, type));
        this.type = type;
    }

    // Picks the tracker that belongs to the given controller type.
    private static b2.d_2 selectTracker(Context context, g2.a_2 taskExecutor, int type) {
        if (type == 1) {
            h_2 container = (h_2) h_2.q(context, taskExecutor);
            return (b2.b_2) container.b;
        } else if (type == 2) {
                h_2 container = (h_2) h_2.q(context, taskExecutor);
                return (f_2) container.c;
            } else {
            if (type == 3) {
                h_2 container = (h_2) h_2.q(context, taskExecutor);
                return (f_2) container.c;
            }
            if (type==4) {
                h_2 container = (h_2) h_2.q(context, taskExecutor);
                return (g_2) container.d;
            }
        }

        h_2 container = (h_2) h_2.q(context, taskExecutor);
        return (b2.a_2) container.a;
    }

    @Override
    public final boolean isWorkSpecConstrained(j_2 workSpec) {
        int type = this.type;
        boolean z = true;

        switch(type) {
            case 0:
                return workSpec.j.b;
            case 1:
                return workSpec.j.d;
            case 2: {
                p_2 requiredNetworkType = workSpec.j.a;
                if (requiredNetworkType != p_2.CONNECTED) {
                    return false;
                }
                return z;
            }
            case 3: {
                p_2 requiredNetworkType = workSpec.j.a;
                // TEMPORARILY_UNMETERED counts only from API 30 on; below that, such specs are not
                // tracked here.
                return requiredNetworkType == p_2.UNMETERED || (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == p_2.TEMPORARILY_UNMETERED) ? z : false;
            }
            default:
                return workSpec.j.e;
        }
    }

    @Override
    public final boolean isValueConstrained(Object value) {
        // Types 2 and 3 expect z1.a_2 values and the rest expect Boolean; pairing a type with
        // another tracker throws ClassCastException.
        switch(this.type) {
            case 0:
                return this.negate((Boolean)value);
            case 1:
                return this.negate((Boolean)value);
            case 2:
                return this.isStateUnmet((z1.a_2)value);
            case 3:
                return this.isStateUnmet((z1.a_2)value);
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
     * Type 2 is met only when a and b are both set. Other types are met only when a is set and c
     * is clear.
     */
    public final boolean isStateUnmet(z1.a_2 state) {
        int t = this.type;
        if (t == 2) {
            boolean unmet;
            if (state.a && state.b) {
                unmet = false;
            } else {
                unmet = true;
            }

            return unmet;
        } else {
            boolean unmet;
            if (state.a && !state.c) {
                unmet = false;
            } else {
                unmet = true;
            }

            return unmet;
        }
    }
}
