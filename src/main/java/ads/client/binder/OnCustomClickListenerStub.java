/*
 * Binder stub that receives custom-click callbacks for a custom template ad. onTransact handles
 * only code 1: it reads the ad binder and then a template id string, and branches on the
 * ClickDispatcher's kind. Kind 0 forwards the ad and the id to the mediation adapter's listener as
 * onCustomTemplateAdLoaded, and any other kind shows a toast in the About Us handler's fragment.
 * Both paths stop early when the holder has no click listener, and they reuse or create the
 * holder's ad wrapper under its lock.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

public abstract class OnCustomClickListenerStub extends BinderBase implements OnCustomClickListenerInterface
{

	public OnCustomClickListenerStub ()
	{
		super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
	}

	@Override
	public final boolean onTransact (int code, Parcel in, Parcel out)
	{
		if (code != 1)
		{
			return false;
		}
		NativeCustomTemplateAdInterface customTemplateAd;
		IBinder iBinder = in.readStrongBinder();
		if (iBinder == null)
		{
			customTemplateAd = null;
		} else
		{
			IInterface iInterface = iBinder
					.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
			if (iInterface instanceof NativeCustomTemplateAdInterface)
			{
				customTemplateAd = (NativeCustomTemplateAdInterface) iInterface;
			} else
			{
				customTemplateAd = new NativeCustomTemplateAdProxy(iBinder);
			}
		}
		// The parcel carries the binder first and then this string, so they are read in that
		// order.
		String templateId = in.readString();
		ParcelHelper.enforceInterface(in);
		ClickDispatcher dispatcher = (ClickDispatcher) this;
		int kind = dispatcher.kind;
		Object target = dispatcher.target;
		switch (kind)
		{
			case 0:
			{
				ListenerHolder holder = (ListenerHolder) target;
				com.google.ads.mediation.NativeAdapterListener mediationListener = (com.google.ads.mediation.NativeAdapterListener) holder.clickListener;
				// With no click listener registered, the call is still acknowledged with
				// writeNoException below.
				if (mediationListener == null)
				{
					break;
				}
				CustomTemplateAdWrapper wrapper;
				// Locking the holder keeps check-and-create atomic, so concurrent clicks share one
				// wrapper.
				synchronized (holder)
				{
					wrapper = (CustomTemplateAdWrapper) holder.ad;
					if (wrapper == null)
					{
						wrapper = new CustomTemplateAdWrapper(customTemplateAd);
						holder.ad = wrapper;
					}
				}
				ListenerHolder adapterHolder = (ListenerHolder) mediationListener.listenerHolder;
				try
				{
					// the binder call declares no checked exception; this keeps the handler below valid
					if (false)
					{
						throw (RemoteException) null;
					}
					((MediationAdapterListener) adapterHolder.listener).onCustomTemplateAdLoaded(wrapper.ad, templateId);
				} catch (RemoteException e)
				{
					// A failure to reach the adapter's listener is only logged.
					AdLog.logThrowable(e);
				}
				break;
			}
			default:
			{
				ListenerHolder holder = (ListenerHolder) target;
				adhandlers.AboutUsAdHandler clickHandler = (adhandlers.AboutUsAdHandler) holder.clickListener;
				if (clickHandler == null)
				{
					break;
				}
				synchronized (holder)
				{
					if ((customads.CustomFormatAd) holder.ad == null)
					{
						holder.ad = new customads.CustomFormatAd(20, customTemplateAd);
					}
				}
				androidx.fragment.app.Fragment fragment = clickHandler.fragment;
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(fragment.requireActivity(), "A custom click has occurred in the simple template", 0).show();
				break;
			}
		}
		out.writeNoException();
		return true;
	}
}
