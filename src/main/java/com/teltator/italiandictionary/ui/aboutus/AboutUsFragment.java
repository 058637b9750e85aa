/*
 * Inflates the About us layout, keeps its ad placeholder in adFrame and starts one custom-format
 * ad request. One AboutUsAdHandler serves as both the loaded listener and the click listener.
 * currentCustomAd and customTemplateBinding are not set in this class.
 */
package com.teltator.italiandictionary.ui.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.teltator.italiandictionary.R;

import adhandlers.AboutUsAdHandler;
import customads.CustomFormatAd;
import databinding.AdSimpleCustomTemplateBinding;

/**
 * About us: the custom-format ad that AboutUsAdHandler's loaded listener renders into adFrame.
 */
public final class AboutUsFragment extends Fragment {
    public FrameLayout adFrame;
    public CustomFormatAd currentCustomAd;
    public AdSimpleCustomTemplateBinding customTemplateBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Assigned before the load starts, so the frame is in place when the loaded callback
        // arrives.
        adFrame = root.findViewById(R.id.fl_adplaceholder);
        AboutUsAdHandler handler = new AboutUsAdHandler(this);
        // The ad unit and the custom format id come from the string resources customAdId and
        // customFormatId.
        new AdLoader.Builder(requireActivity(), getString(R.string.customAdId))
                .forCustomFormatAd(getString(R.string.customFormatId), handler, handler)
                .build()
                .loadAd(new AdRequest.Builder().build());
        return root;
    }
}
