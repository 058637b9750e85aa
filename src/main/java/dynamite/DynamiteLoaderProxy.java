package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client for IDynamiteLoader; the descriptor and transaction codes 2, 8, 4 and 7 must match
 * the remote service, and arguments are written in the order it reads them.
 */
public final class DynamiteLoaderProxy extends g3.a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final e3.a_2 createModule(e3.b_2 wrapper, String str, int i) throws RemoteException {
        Parcel parcel = f0();
        i3.b_2.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        Parcel reply = e0(parcel, 2);
        e3.a_2 result = e3.b_2.f0(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    public final e3.a_2 createModuleWithFallback(e3.b_2 wrapper, String str, int i, e3.b_2 wrapper2) throws RemoteException {
        Parcel parcel = f0();
        i3.b_2.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.a(parcel, wrapper2);
        Parcel reply = e0(parcel, 8);
        e3.a_2 result = e3.b_2.f0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final e3.a_2 createModuleWithoutFallback(e3.b_2 wrapper, String str, int i) throws RemoteException {
        Parcel parcel = f0();
        i3.b_2.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        Parcel reply = e0(parcel, 4);
        e3.a_2 result = e3.b_2.f0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The boolean travels as int 1 or 0, followed by the long.
     */
    public final e3.a_2 createModuleWithTimestamp(e3.b_2 wrapper, String str, boolean flag, long timestamp) throws RemoteException {
        Parcel parcel = f0();
        i3.b_2.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(timestamp);
        Parcel reply = e0(parcel, 7);
        e3.a_2 result = e3.b_2.f0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
