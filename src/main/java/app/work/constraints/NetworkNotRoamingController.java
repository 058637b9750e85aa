package app.work.constraints;

import android.content.Context;

import b2.f_2;
import b2.h_2;

import d2.j_2;

import u1.o;
import u1.p_2;

/*
----------------------CLASS - NetworkNotRoamingController
*/

/**
 * A concrete {@link BaseConstraintController} for checking non-roaming network
 * constraints.
 */
public final class NetworkNotRoamingController extends BaseConstraintController {
    static {
        o.i("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, g2.a_2 taskExecutor) {
        // Same tracker field as the metered controller and switching types 2 and 3.
        super((f_2) h_2.q(context, taskExecutor).c);
    }

    @Override
    public final boolean isWorkSpecConstrained(j_2 workSpec) {
        return workSpec.j.a == p_2.NOT_ROAMING;
    }

    @Override
    public final boolean isValueConstrained(Object value) {
        z1.a_2 state = (z1.a_2)value;
        // Constrained unless a and d are both set; c plays no part here.
        return !state.a || !state.d;
    }
}
