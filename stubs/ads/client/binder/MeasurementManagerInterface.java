package ads.client.binder;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's IMeasurementManager binder interface.
 */
public interface MeasurementManagerInterface extends IInterface {
}
