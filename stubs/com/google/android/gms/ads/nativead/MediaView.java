/**
 * Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.nativead.MediaView: shows a plain
 * placeholder for the video it is given.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Test Video");
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setTextColor(Color.WHITE);
        addView(placeholder);
    }
}
