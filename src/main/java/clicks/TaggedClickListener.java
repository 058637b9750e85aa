package clicks;

import android.view.View;

import customads.CustomFormatAd;

/**
 * Click listener tagged with its kind and target; kind 4 is a custom-format ad's main image, whose
 * click goes to the ad.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TaggedClickListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind == 4) {
            ((CustomFormatAd) target).performClick("MainImage");
        }
    }
}
