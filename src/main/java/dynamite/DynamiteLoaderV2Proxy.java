package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client for IDynamiteLoaderV2; the descriptor string must match the remote service
 * exactly.
 */
public final class DynamiteLoaderV2Proxy extends g3.a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final e3.a_2 createModuleWithInfo(e3.b_2 wrapper, String str, int i, e3.b_2 wrapper2) throws RemoteException {
        Parcel parcel = f0();
        i3.b_2.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.a(parcel, wrapper2);
        Parcel reply = e0(parcel, 2);
        e3.a_2 result = e3.b_2.f0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Same argument layout as createModuleWithInfo; only transaction code 3 instead of 2 selects
     * the other remote call.
     */
    public final e3.a_2 createModuleWithRemote(e3.b_2 wrapper, String str, int i, e3.b_2 wrapper2) throws RemoteException {
        Parcel parcel = f0();
        i3.b_2.a(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.a(parcel, wrapper2);
        Parcel reply = e0(parcel, 3);
        e3.a_2 result = e3.b_2.f0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
