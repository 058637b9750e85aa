package adcore;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's IVideoController binder interface.
 */
public interface VideoControllerBinder extends IInterface {
}
