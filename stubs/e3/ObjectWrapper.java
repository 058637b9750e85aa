/**
 * Stand-in for Play services' ObjectWrapper: a local binder holding an object; asInterface turns a received
 * binder back into a wrapper (the local one itself, else a plain handle on the binder).
 */
package e3;

import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper extends ads.client.binder.BinderBase implements IObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object object) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = object;
    }

    public static IObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof IObjectWrapper ? (IObjectWrapper) local : () -> binder;
    }
}
