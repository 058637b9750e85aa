/*
 * Client-side binder proxy for a remote module loader: each method packs its arguments into a
 * parcel, sends one transaction and turns the returned strong binder into an e3.IObjectWrapper.
 * The four methods differ only in their transaction code and in the arguments they write, so the
 * write order in each must match what the remote side reads for that code.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.binder.ProxyBase;

public final class DynamiteLoaderProxy extends ProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        // Hands ProxyBase the remote interface's descriptor string and 1; every call below goes
        // through the inherited obtainParcel and transact.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final e3.IObjectWrapper createModule(e3.ObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        i3.ParcelWriter.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        // Transaction code 2; the reply carries one strong binder, which asInterface wraps, and
        // the reply parcel is recycled only after it has been read.
        Parcel reply = transact(parcel, 2);
        e3.IObjectWrapper result = e3.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final e3.IObjectWrapper createModuleWithFallback(e3.ObjectWrapper wrapper, String str, int i, e3.ObjectWrapper wrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        i3.ParcelWriter.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.ParcelWriter.a(parcel, wrapper2);
        Parcel reply = transact(parcel, 8);
        e3.IObjectWrapper result = e3.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final e3.IObjectWrapper createModuleWithoutFallback(e3.ObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        i3.ParcelWriter.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        Parcel reply = transact(parcel, 4);
        e3.IObjectWrapper result = e3.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final e3.IObjectWrapper createModuleWithTimestamp(e3.ObjectWrapper wrapper, String str, boolean flag, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        i3.ParcelWriter.a(parcel, wrapper);
        parcel.writeString(str);
        // The boolean travels as an int, 1 or 0, followed by the timestamp as a long, under code
        // 7.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(timestamp);
        Parcel reply = transact(parcel, 7);
        e3.IObjectWrapper result = e3.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
