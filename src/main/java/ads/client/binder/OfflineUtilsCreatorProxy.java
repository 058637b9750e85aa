/*
 * Binder proxy whose createOfflineUtils sends two interface arguments and a constant int in
 * transaction 1. It turns the reply's binder into an OfflineUtils, using the in-process object
 * when there is one and a proxy otherwise.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OfflineUtilsCreatorProxy extends ProxyBase implements OfflineUtilsCreator
{

	public OfflineUtilsCreatorProxy (IBinder iBinder)
	{
		super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
	}

	public final OfflineUtils createOfflineUtils (e3.ObjectWrapper objectWrapper, OfflineParams offlineParams)
	{
		Parcel data = obtainParcel();
		ParcelHelper.writeStrongInterface(data, objectWrapper);
		ParcelHelper.writeStrongInterface(data, offlineParams);
		// A constant int follows the two binders in the request.
		data.writeInt(233012000);
		Parcel reply = transact(data, 1);
		OfflineUtils offlineUtils;
		IBinder iBinder = reply.readStrongBinder();
		if (iBinder == null)
		{
			// A null binder in the reply gives a null result.
			offlineUtils = null;
		} else
		{
			IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
			if (iInterface instanceof OfflineUtils)
			{
				offlineUtils = (OfflineUtils) iInterface;
			} else
			{
				offlineUtils = new OfflineUtilsProxy(iBinder);
			}
		}
		// The reply is recycled only after its binder has been read.
		reply.recycle();
		return offlineUtils;
	}
}
