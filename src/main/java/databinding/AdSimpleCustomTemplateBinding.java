/*
 * Keeps final references to the views of one inflated ad_simple_custom_template layout, set once
 * by the constructor. Code can reach the caption, headline and media frame without findViewById,
 * and getRoot returns the LinearLayout to attach.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of ad_simple_custom_template: the root and the views the custom-format ad fills.
 */
public final class AdSimpleCustomTemplateBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView caption;
    public final TextView headline;
    public final FrameLayout mediaPlaceholder;

    public AdSimpleCustomTemplateBinding(LinearLayout root, TextView caption, TextView headline,
            FrameLayout mediaPlaceholder) {
        this.root = root;
        this.caption = caption;
        this.headline = headline;
        this.mediaPlaceholder = mediaPlaceholder;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
