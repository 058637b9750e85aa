/**
 * Stand-in for Play services basement's parcel helper; the same thing as ParcelHelper.
 */
package i3;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    public static void a(Parcel parcel, IInterface value) {
        ads.client.binder.ParcelHelper.writeStrongInterface(parcel, value);
    }
}
