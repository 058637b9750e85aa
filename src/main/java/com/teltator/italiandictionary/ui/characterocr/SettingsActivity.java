package com.teltator.italiandictionary.ui.characterocr;

import android.os.Bundle;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.f_2;
import androidx.fragment.app.q0_2;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.teltator.italiandictionary.R;

import base.BaseActivity;

import prefs.PreferenceScreenFragment;

/**
 * Hosts SettingsPreferenceFragment in the R.id.settings container. AdvanceSettingsFragment is
 * never added by this onCreate.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        q0_2 fragmentManager = ((a0_2) v.d).m;
        a_2 transaction = new a_2(fragmentManager);
        SettingsPreferenceFragment settingsFragment = new SettingsPreferenceFragment();
        transaction.h(R.id.settings, settingsFragment, null);
        transaction.e(false);
    }

    public static class SettingsPreferenceFragment extends PreferenceScreenFragment {
        public static final int NONE = 0;

        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromXml(rootKey, R.xml.root_preferences);

            // Each cast must match the preference type declared for that key in root_preferences,
            // or a ClassCastException is thrown. The keys come from string resources that the XML
            // must also use.
            SwitchPreference enableChkPref = (SwitchPreference) findPreferenceByKey(m().getString(R.string.key_enable_multiple_lang));
            Preference languagePref = (ListPreference) findPreferenceByKey(m().getString(R.string.key_language_for_tesseract));
            MultiSelectListPreference multiSelectListPreference = (MultiSelectListPreference) findPreferenceByKey(m().getString(R.string.key_language_for_tesseract_multi));

            // Only one of the single and multi language lists is shown at a time
            if (enableChkPref.N) {
                multiSelectListPreference.v(true);
                languagePref.v(false);
            } else {
                multiSelectListPreference.v(false);
                languagePref.v(true);
            }

            enableChkPref.e = new f_2(multiSelectListPreference, languagePref);
        }
    }

    /**
     * Shows only advance_preference, with no extra wiring.
     */
    public static class AdvanceSettingsFragment extends PreferenceScreenFragment {

        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromXml(rootKey, R.xml.advance_preference);
        }
    }
}
