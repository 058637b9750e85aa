package e3;

import android.os.IInterface;

/**
 * Stand-in for Play services' IObjectWrapper: an object handed across a binder.
 */
public interface a_2 extends IInterface {
}
