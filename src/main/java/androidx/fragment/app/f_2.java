package androidx.fragment.app;

import androidx.preference.Preference;

/**
 * Holds two values: the OCR search dialog's activity and image (c, d), or the settings switch's
 * multi and single language lists, of which a change shows the first when on, else the second.
 */
public final class f_2 implements Preference.OnPreferenceChangeListener {
    public final Object c;
    public final Object d;

    public f_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean multiple = (Boolean) newValue;
        ((Preference) c).setVisible(multiple);
        ((Preference) d).setVisible(!multiple);
        return true;
    }
}
