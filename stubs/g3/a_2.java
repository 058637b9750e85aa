/**
 * Stand-in for Play services basement's binder proxy base; the same thing as ProxyBase:
 * f0() obtains the parcel, e0() transacts and returns the reply.
 */
package g3;

import android.os.IBinder;
import android.os.Parcel;

public abstract class a_2 extends ads.client.binder.ProxyBase {
    protected a_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    protected final Parcel f0() {
        return obtainParcel();
    }

    protected final Parcel e0(Parcel data, int code) {
        return transact(data, code);
    }
}
