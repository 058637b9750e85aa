package androidx.fragment.app;

import androidx.preference.Preference;

/**
 * Holds two values: the OCR search dialog's activity and image, or the settings switch's multi and
 * single language lists, of which a change shows the first when on, else the second.
 */
public final class ValuePair implements Preference.OnPreferenceChangeListener {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean multiple = (Boolean) newValue;
        ((Preference) first).setVisible(multiple);
        ((Preference) second).setVisible(!multiple);
        return true;
    }
}
