/**
 * Stand-in for the parcelable the Mobile Ads SDK hands to a mediation listener with transaction 23.
 */
package adcore;

import android.os.Parcelable;

public interface VideoControllerCallback extends Parcelable {
}
