/*
 * Tests the OCR settings screens. The first test checks that the multiple-language switch swaps
 * which language list is visible. The second opens settings from OcrActivity, moves to the
 * advanced fragment, chooses the fast training data and a page segmentation mode, and returns to
 * the OCR screen. It then checks that the next download comes from the fast data path and that the
 * next scan uses that mode. A default ResponseCache is installed around the download to record
 * every URI fetched through URLConnection.
 */
package com.teltator.italiandictionary.ui.characterocr;

import static com.teltator.italiandictionary.ui.characterocr.OcrActivityTest.downloadAndStart;
import static com.teltator.italiandictionary.ui.characterocr.OcrActivityTest.image;
import static com.teltator.italiandictionary.ui.characterocr.OcrActivityTest.scan;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.teltator.italiandictionary.R;

import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localservers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void switchShowsTheMultiListAndHidesTheSingleOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        SwitchPreference multiple = fragment.findPreference(activity.getString(R.string.key_enable_multiple_lang));
        Preference single = fragment.findPreference(activity.getString(R.string.key_language_for_tesseract));
        Preference multi = fragment.findPreference(activity.getString(R.string.key_language_for_tesseract_multi));
        assertTrue(single.isVisible());
        assertFalse(multi.isVisible());

        // performClick toggles the switch to checked, and the visibility of both lists must follow
        // at once.
        multiple.performClick();
        assertTrue(multiple.isChecked());
        assertTrue(multi.isVisible());
        assertFalse(single.isVisible());
    }

    @Test
    public void advancedSettingsOpenFromTheirPreferenceAndReachTheNextScan() throws Exception {
        LocalServers.start();
        List<URI> fetched = new ArrayList<>();
        // URLConnection asks the default cache before fetching. Returning null is a cache miss, so
        // every request still goes to the network and is only recorded.
        ResponseCache.setDefault(new ResponseCache() {
            @Override
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                fetched.add(uri);
                return null;
            }

            @Override
            public CacheRequest put(URI uri, URLConnection connection) {
                // Returning null stores nothing, so no response is cached between requests.
                return null;
            }
        });
        OcrActivity ocr = Robolectric.buildActivity(OcrActivity.class).setup().get();
        ocr.findViewById(R.id.ocr_settings).performClick();
        Intent open = shadowOf(ocr).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings))
                .findPreference("advance_settings").performClick();
        // Clicking the advanced preference replaces the fragment in R.id.settings; idling runs
        // that transaction before it is read again.
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat advanced = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertTrue(advanced instanceof SettingsActivity.AdvanceSettingsFragment);
        ((ListPreference) advanced.findPreference(settings.getString(R.string.key_tess_training_data_source))).setValue("fast");
        ((ListPreference) advanced.findPreference(settings.getString(R.string.key_page_seg_mode))).setValue("7");
        // A canceled result with no data, the way a back press would end the settings screen.
        shadowOf(ocr).receiveResult(open, Activity.RESULT_CANCELED, null);

        try {
            downloadAndStart(ocr);
        } finally {
            // The recorder is removed in finally, so it cannot affect other tests even when the
            // download fails.
            ResponseCache.setDefault(null);
        }
        // The first fetched URI must lie under /tessdata_fast/, matching the fast source chosen
        // above; all fetched URIs are the failure message.
        assertTrue(fetched.toString(), fetched.get(0).getPath().contains("/tessdata_fast/"));
        // "Single line" takes the two lines for one and cannot read both
        String text = scan(ocr, image(ocr, "Il gatto", "la casa"), R.id.lang_one);
        // Only both words appearing together fails; either word alone is accepted.
        assertFalse(text, text.contains("gatto") && text.contains("casa"));
    }
}
