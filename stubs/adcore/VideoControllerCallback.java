package adcore;

import android.os.Parcelable;

/**
 * Stand-in for the parcelable the Mobile Ads SDK hands to a mediation listener with transaction 23.
 */
public interface VideoControllerCallback extends Parcelable {
}
