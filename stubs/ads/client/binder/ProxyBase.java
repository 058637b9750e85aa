/**
 * Stand-in for Play services' binder proxy base: parcels start with the interface token, replies
 * are checked for a remote exception. A RemoteException reaches callers unchanged although these
 * methods declare none, as the callers' handlers expect. The int tells which library's base the
 * proxy came from; both behave alike.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public ProxyBase(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data (recycled here) and returns the reply, which the caller recycles. */
    public final Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw ProxyBase.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends data and only checks the reply for a remote exception. */
    public final void transactVoid(Parcel data, int code) {
        transact(data, code).recycle();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
