/*
 * Binder proxy for the second loader interface. Its two calls write the same arguments, a wrapper,
 * a string, an int and a second wrapper, and differ only in transaction code, 2 or 3.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.binder.ProxyBase;

public final class DynamiteLoaderV2Proxy extends ProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final e3.IObjectWrapper createModuleWithInfo(e3.ObjectWrapper wrapper, String str, int i, e3.ObjectWrapper wrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        i3.ParcelWriter.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.ParcelWriter.a(parcel, wrapper2);
        // Code 2 selects this call on the remote side; the returned binder is wrapped before the
        // reply is recycled.
        Parcel reply = transact(parcel, 2);
        e3.IObjectWrapper result = e3.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final e3.IObjectWrapper createModuleWithRemote(e3.ObjectWrapper wrapper, String str, int i, e3.ObjectWrapper wrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        i3.ParcelWriter.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.ParcelWriter.a(parcel, wrapper2);
        // Code 3, with the same parcel layout as createModuleWithInfo.
        Parcel reply = transact(parcel, 3);
        e3.IObjectWrapper result = e3.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
