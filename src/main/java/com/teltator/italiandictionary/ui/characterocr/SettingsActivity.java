/*
 * Sets up the OCR settings screen. The activity places SettingsPreferenceFragment in the settings
 * container. That fragment loads root_preferences and shows either the single-language list or the
 * multi-select language list, depending on a switch. AdvanceSettingsFragment only loads
 * advance_preference, and this activity never adds it.
 */
package com.teltator.italiandictionary.ui.characterocr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ValuePair;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.teltator.italiandictionary.R;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SettingsPreferenceFragment settingsFragment = new SettingsPreferenceFragment();
        // Runs on every onCreate, including recreation, so a new fragment replaces whatever the
        // container held; the tag is null.
        transaction.replace(R.id.settings, settingsFragment, null);
        // commit is asynchronous, so the fragment is not yet attached when onCreate returns.
        transaction.commit();
    }

    public static class SettingsPreferenceFragment extends PreferenceFragmentCompat {
        public static final int NONE = 0;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            // root_preferences must declare all three keys with exactly these preference types, or
            // the casts and the calls below fail.
            SwitchPreference enableChkPref = (SwitchPreference) findPreference(requireContext().getString(R.string.key_enable_multiple_lang));
            Preference languagePref = (ListPreference) findPreference(requireContext().getString(R.string.key_language_for_tesseract));
            MultiSelectListPreference multiSelectListPreference = (MultiSelectListPreference) findPreference(requireContext().getString(R.string.key_language_for_tesseract_multi));

            // Only one of the single and multi language lists is shown at a time
            if (enableChkPref.isChecked()) {
                multiSelectListPreference.setVisible(true);
                languagePref.setVisible(false);
            } else {
                multiSelectListPreference.setVisible(false);
                languagePref.setVisible(true);
            }

            // The starting visibility comes from the stored switch value above, and later toggles
            // go to the listener built from both lists.
            enableChkPref.setOnPreferenceChangeListener(new ValuePair(multiSelectListPreference, languagePref));
        }
    }

    public static class AdvanceSettingsFragment extends PreferenceFragmentCompat {

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Loads only the advance_preference resource under the given root key, with no
            // listeners or visibility rules.
            setPreferencesFromResource(R.xml.advance_preference, rootKey);
        }
    }
}
