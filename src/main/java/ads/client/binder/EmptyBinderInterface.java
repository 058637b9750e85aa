package ads.client.binder;

import android.os.IInterface;

/**
 * A binder interface that declares no methods.
 */
public interface EmptyBinderInterface extends IInterface
{

}
