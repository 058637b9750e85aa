package app.work.constraints;

import android.content.Context;

import b2.f_2;
import b2.h_2;

import d2.j_2;

import u1.o;
import u1.p_2;

/*
----------------------CLASS - NetworkMeteredController
*/

/**
 * A concrete {@link BaseConstraintController} for checking metered network constraints:
 * it only handles work specs that require a {@link p_2#METERED} network.
 */
public final class NetworkMeteredController extends BaseConstraintController {
    static {
        o.i("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, g2.a_2 taskExecutor) {
        super((f_2) h_2.q(context, taskExecutor).c);
    }

    @Override
    public final boolean isWorkSpecConstrained(j_2 workSpec) {
        // Only specs that require a METERED network are tracked; every other network type is
        // ignored.
        return workSpec.j.a == p_2.METERED;
    }

    @Override
    public final boolean isValueConstrained(Object value) {
        z1.a_2 state = (z1.a_2)value;
        // Constrained unless a and c are both set. Shares its tracker with the not-roaming
        // controller.
        return !state.a || !state.c;
    }
}
