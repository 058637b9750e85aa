/**
 * Stand-in for Play services' ObjectWrapper: a local binder holding an object; f0 turns a received
 * binder back into a wrapper (the local one itself, else a plain handle on the binder).
 */
package e3;

import android.os.IBinder;
import android.os.IInterface;

public final class b_2 extends ads.client.binder.BinderBase implements a_2 {
    public final Object a;

    public b_2(Object object) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.a = object;
    }

    public static a_2 f0(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof a_2 ? (a_2) local : () -> binder;
    }
}
