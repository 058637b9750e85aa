/**
 * Stand-in for the Mobile Ads SDK's IMeasurementManager binder interface.
 */
package ads.client.binder;

import android.os.IInterface;

public interface MeasurementManagerInterface extends IInterface {
}
