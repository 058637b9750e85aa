/*
 * Binder proxy for the IMeasurementManager interface that declares no calls beyond those of
 * ProxyBase.
 */
package ads.client.binder;

import android.os.IBinder;

public final class MeasurementManagerProxy extends ProxyBase implements MeasurementManagerInterface {

    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
    }
}
