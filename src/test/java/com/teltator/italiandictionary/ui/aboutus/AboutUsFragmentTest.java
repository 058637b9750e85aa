/*
 * Opens the About Us screen from MainActivity's navigation and checks the custom ad that the
 * fragment puts in its ad frame. It checks the ad's headline and caption, then clicks the media
 * image and expects the template's click toast.
 */
package com.teltator.italiandictionary.ui.aboutus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.italiandictionary.MainActivity;
import com.teltator.italiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {
    @Test
    public void aboutUsOpensFromMainActivityAndItsCustomAdFillsTheFrameAndItsImageClickReachesTheClickListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_about).performClick();
        // The navigation click commits a fragment transaction; idling runs it before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AboutUsFragment fragment = (AboutUsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        // Exactly one child means the ad view was added to the frame once.
        assertEquals(1, fragment.adFrame.getChildCount());
        assertEquals("Test Ad", ((TextView) fragment.adFrame.findViewById(R.id.simplecustom_headline)).getText().toString());
        assertEquals("A plain placeholder ad", ((TextView) fragment.adFrame.findViewById(R.id.simplecustom_caption)).getText().toString());
        FrameLayout media = fragment.adFrame.findViewById(R.id.simplecustom_media_placeholder);
        // The image is taken as the media placeholder's first child; a different child order would
        // make this cast fail.
        ImageView image = (ImageView) media.getChildAt(0);
        image.performClick();
        assertEquals("A custom click has occurred in the simple template", ShadowToast.getTextOfLatestToast());
    }
}
