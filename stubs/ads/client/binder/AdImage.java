/**
 * Stand-in for the Mobile Ads SDK's native ad image: the drawable the image binder hands over,
 * null when it gives none or a remote one.
 */
package ads.client.binder;

import android.graphics.drawable.Drawable;

public final class AdImage {
    public final Drawable drawable;

    public AdImage(NativeAdImageInterface image) {
        Object object = null;
        try {
            e3.IObjectWrapper wrapper = image.getDrawable();
            object = wrapper instanceof e3.ObjectWrapper ? ((e3.ObjectWrapper) wrapper).wrapped : null;
        } catch (Exception e) {
            AdLog.logError("", e);
        }
        this.drawable = object instanceof Drawable ? (Drawable) object : null;
    }
}
