/**
 * Stand-in for the Mobile Ads SDK's IVideoController binder interface.
 */
package adcore;

import android.os.IInterface;

public interface VideoControllerBinder extends IInterface {
}
