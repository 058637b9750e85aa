package com.teltator.italiandictionary.ui.characterocr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.teltator.italiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        multiple.performClick();
        assertTrue(multiple.isChecked());
        assertTrue(multi.isVisible());
        assertFalse(single.isVisible());
    }
}
