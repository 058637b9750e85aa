package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.nativead.MediaView: shows a plain
 * placeholder for the media it is given.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        if (mediaContent != null) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText(mediaContent.hasVideoContent() ? "Test Video" : "Test Media");
            placeholder.setBackgroundColor(Color.DKGRAY);
            addView(placeholder);
        }
    }
}
