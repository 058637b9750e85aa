/*
 * Binder stub that receives the "custom template ad loaded" callback. onTransact handles only code
 * 1. It turns the incoming binder into a NativeCustomTemplateAdInterface, using the in-process
 * object when one exists and a proxy otherwise, and then branches on the
 * TemplateLoadedDispatcher's kind. Kind 0 wraps the ad for a mediation adapter, fetches its
 * template id over binder and calls onAdLoaded on the adapter's listener. Any other kind wraps the
 * ad as a CustomFormatAd and, while the About Us fragment's activity is alive, inflates the simple
 * custom template and shows the headline, the caption and either a video or the main image in the
 * fragment's ad frame.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.aboutus.AboutUsFragment;

/**
 * Subclasses must also be TemplateLoadedDispatcher instances, because onTransact casts this to
 * read kind and target.
 */
public abstract class CustomTemplateLoadedStub extends BinderBase implements EmptyBinderInterface
{
    public CustomTemplateLoadedStub ()
    {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final boolean onTransact (int code, Parcel in, Parcel out)
    {
        // Any code other than 1 returns false before anything is read from the parcel.
        if (code != 1)
        {
            return false;
        }
        NativeCustomTemplateAdInterface customTemplateAd;
        // A null binder yields a null ad. queryLocalInterface returns the local object when the
        // stub lives in the same process; otherwise a proxy wraps the remote binder.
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
        ParcelHelper.enforceInterface(in);
        TemplateLoadedDispatcher dispatcher = (TemplateLoadedDispatcher) this;
        int kind = dispatcher.kind;
        Object target = dispatcher.target;
        // Kind 0 is the mediation adapter path, and every other kind is the About Us fragment
        // path.
        switch (kind)
        {
            case 0:
            {
                ListenerHolder holder = (ListenerHolder) target;
                com.google.ads.mediation.NativeAdapterListener mediationListener = (com.google.ads.mediation.NativeAdapterListener) holder.listener;
                CustomTemplateAdWrapper wrapper;
                // Locking the holder makes the check-and-create step atomic, so concurrent
                // callbacks share one wrapper instead of each building its own.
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
                support.Guards.verify();
                // Stays null if the remote call fails. The log line then reads "Adapter called
                // onAdLoaded with template id null".
                String templateId = null;
                try
                {
                    // the binder calls declare no checked exception; this keeps the handler below valid
                    if (false)
                    {
                        throw (RemoteException) null;
                    }
                    // The cast accepts only a NativeCustomTemplateAdProxy. Transaction 4 replies
                    // with one string, used as the template id, and the reply is recycled once
                    // that string has been read.
                    ProxyBase adProxy = (NativeCustomTemplateAdProxy) wrapper.ad;
                    Parcel reply = adProxy.transact(adProxy.obtainParcel(), 4);
                    String id = reply.readString();
                    reply.recycle();
                    templateId = id;
                } catch (RemoteException e)
                {
                    AdLog.logError("", e);
                }
                AdLog.logMessage("Adapter called onAdLoaded with template id ".concat(String.valueOf(templateId)));
                // The wrapper is stored in the adapter's holder before onAdLoaded is called, so
                // the ad is already there when the listener runs.
                adapterHolder.ad = wrapper;
                try
                {
                    if (false)
                    {
                        throw (RemoteException) null;
                    }
                    ((MediationAdapterListener) adapterHolder.listener).onAdLoaded();
                } catch (RemoteException e)
                {
                    // Failures are only logged, and the transaction still finishes with
                    // writeNoException below.
                    AdLog.logThrowable(e);
                }
                break;
            }
            default:
            {
                ListenerHolder holder = (ListenerHolder) target;
                adhandlers.AboutUsAdHandler loadedHandler = (adhandlers.AboutUsAdHandler) holder.listener;
                customads.CustomFormatAd customAd;
                synchronized (holder)
                {
                    customAd = (customads.CustomFormatAd) holder.ad;
                    if (customAd == null)
                    {
                        customAd = new customads.CustomFormatAd(20, customTemplateAd);
                        holder.ad = customAd;
                    }
                }
                AboutUsFragment fragment = loadedHandler.fragment;
                // The ad is shown only while the fragment's activity is not destroyed, finishing or
                // changing configurations; otherwise it is destroyed below.
                if (!fragment.requireActivity().isDestroyed() && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isChangingConfigurations())
                {
                    // Any ad shown earlier is destroyed before it is replaced, so the fragment
                    // holds one custom ad at a time.
                    customads.CustomFormatAd previousAd = fragment.currentCustomAd;
                    if (previousAd != null)
                    {
                        previousAd.destroy();
                    }
                    fragment.currentCustomAd = customAd;
                    LayoutInflater inflater = fragment.getLayoutInflater();
                    // With a null parent, the layout's root is neither attached nor given layout
                    // params here. It is added to adFrame at the end of this path.
                    View view = inflater
                            .inflate(R.layout.ad_simple_custom_template, null, false);
                    // missingId tracks the next required child and moves on after each successful
                    // lookup. If a lookup fails, control falls through to the NullPointerException
                    // that names that id.
                    int missingId = R.id.simplecustom_caption;
                    TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.simplecustom_caption);
                    if (caption != null)
                    {
                        missingId = R.id.simplecustom_headline;
                        TextView headline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.simplecustom_headline);
                        if (headline != null)
                        {
                            missingId = R.id.simplecustom_media_placeholder;
                            FrameLayout mediaPlaceholder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    R.id.simplecustom_media_placeholder);
                            if (mediaPlaceholder != null)
                            {
                                // The binding is built only when caption, headline and media
                                // placeholder are all found. The root is cast to LinearLayout, so
                                // the layout's root element must be one.
                                fragment.customTemplateBinding = new databinding.AdSimpleCustomTemplateBinding(
                                        (LinearLayout) view, caption, headline, mediaPlaceholder);
                                ((TextView) fragment.customTemplateBinding.headline).setText(customAd.getText("Headline"));
                                ((TextView) fragment.customTemplateBinding.caption).setText(customAd.getText("Caption"));
                                // The media content's video handle is attached to the remote video
                                // controller and then given VideoEvents callbacks.
                                adcore.AdMediaContent mediaContent = customAd.getMediaContent();
                                video.VideoHandle videoHandle;
                                if (mediaContent != null)
                                {
                                    videoHandle = mediaContent.videoHandle;
                                    ProxyBase delegate = mediaContent.delegate;
                                    try
                                    {
                                        if (false)
                                        {
                                            throw (RemoteException) null;
                                        }
                                        // Transaction 7 on the media delegate replies with a video
                                        // controller binder, which is resolved to a local object
                                        // or a proxy in the same way as the ad binder.
                                        Parcel reply = delegate.transact(delegate.obtainParcel(), 7);
                                        IBinder controllerBinder = reply.readStrongBinder();
                                        adcore.VideoControllerBinder controller;
                                        if (controllerBinder == null)
                                        {
                                            controller = null;
                                        } else
                                        {
                                            IInterface controllerInterface = controllerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
                                            controller = controllerInterface instanceof adcore.VideoControllerBinder
                                                    ? (adcore.VideoControllerBinder) controllerInterface
                                                    : new adcore.VideoControllerProxy(controllerBinder);
                                        }
                                        reply.recycle();
                                        if (controller != null)
                                        {
                                            // Transaction 7 is sent a second time, and the
                                            // controller from this reply is the one attached. The
                                            // first reply only decides whether an attach happens.
                                            Parcel secondReply = delegate.transact(delegate.obtainParcel(), 7);
                                            IBinder secondBinder = secondReply.readStrongBinder();
                                            adcore.VideoControllerBinder attachedController;
                                            if (secondBinder == null)
                                            {
                                                attachedController = null;
                                            } else
                                            {
                                                IInterface controllerInterface = secondBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
                                                attachedController = controllerInterface instanceof adcore.VideoControllerBinder
                                                        ? (adcore.VideoControllerBinder) controllerInterface
                                                        : new adcore.VideoControllerProxy(secondBinder);
                                            }
                                            secondReply.recycle();
                                            videoHandle.attach(attachedController);
                                        }
                                    } catch (RemoteException e)
                                    {
                                        // videoHandle was set before the try, so on failure
                                        // callbacks are still installed below without an attached
                                        // controller.
                                        AdLog.logError("Exception occurred while getting video controller", e);
                                    }
                                } else
                                {
                                    videoHandle = null;
                                }
                                // videoHandle is null when there is no media content or when the
                                // content carries no handle.
                                if (videoHandle != null)
                                {
                                    videoHandle.setCallbacks(new adhandlers.VideoEvents(1));
                                }
                                // Media content is fetched again to choose between a MediaView for
                                // video and a plain ImageView.
                                adcore.AdMediaContent currentContent = customAd.getMediaContent();
                                if (currentContent != null && currentContent.hasVideoContent())
                                {
                                    MediaView mediaView = new MediaView(fragment.requireActivity());
                                    mediaView.setMediaContent(currentContent);
                                    ((FrameLayout) fragment.customTemplateBinding.mediaPlaceholder).addView(mediaView);
                                } else
                                {
                                    // Without video, the template's "MainImage" asset is shown,
                                    // and setAdjustViewBounds keeps the drawable's aspect ratio.
                                    ImageView imageView = new ImageView(fragment.requireActivity());
                                    imageView.setAdjustViewBounds(true);
                                    AdImage adImage;
                                    try
                                    {
                                        if (false)
                                        {
                                            throw (RemoteException) null;
                                        }
                                        ProxyBase adProxy = (NativeCustomTemplateAdProxy) customAd.templateAd;
                                        Parcel data = adProxy.obtainParcel();
                                        data.writeString("MainImage");
                                        // Transaction 2 takes the asset name and replies with an
                                        // image binder. A null binder gives a null image.
                                        Parcel reply = adProxy.transact(data, 2);
                                        IBinder imageBinder = reply.readStrongBinder();
                                        NativeAdImageInterface image;
                                        if (imageBinder == null)
                                        {
                                            image = null;
                                        } else
                                        {
                                            IInterface imageInterface = imageBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                                            if (imageInterface instanceof NativeAdImageInterface)
                                            {
                                                image = (NativeAdImageInterface) imageInterface;
                                            } else
                                            {
                                                image = new NativeAdImageProxy(imageBinder);
                                            }
                                        }
                                        reply.recycle();
                                        if (image != null)
                                        {
                                            adImage = new AdImage(image);
                                        } else
                                        {
                                            adImage = null;
                                        }
                                    } catch (RemoteException e)
                                    {
                                        AdLog.logError("", e);
                                        adImage = null;
                                    }
                                    // A missing image leaves the view empty instead of failing.
                                    // The click listener is built with 4 and the ad.
                                    imageView.setImageDrawable(adImage != null ? adImage.drawable : null);
                                    imageView.setOnClickListener(new clicks.TaggedClickListener(4, customAd));
                                    ((FrameLayout) fragment.customTemplateBinding.mediaPlaceholder).addView(imageView);
                                }
                                ViewGroup adFrame = fragment.adFrame;
                                // Existing views are cleared first, so the frame holds only the
                                // new template root.
                                adFrame.removeAllViews();
                                fragment.adFrame.addView((LinearLayout) fragment.customTemplateBinding.root);
                                // Leaves the switch, skipping both the missing-view exception and
                                // the destroy call below.
                                break;
                            }
                        }
                    }
                    // Reached only when a required child view is missing. getResourceName supplies
                    // the full resource name for the message.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached when the activity is destroyed, finishing or changing configuration. The
                // new ad is destroyed without being shown, and currentCustomAd keeps its old
                // value.
                customAd.destroy();
                break;
            }
        }
        // Every path that does not throw, including those with logged failures, replies with no
        // exception and reports the call as handled.
        out.writeNoException();
        return true;
    }
}
