/*
 * A radio button whose button drawable is tinted either from a color list in its style attributes
 * or from colors built out of the current theme. The constructor reads both settings. When the
 * flag is set and no tint was given, onAttachedToWindow applies the theme-built list, which is
 * computed once and cached in tintList.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.teltator.italiandictionary.R;

import res.Styleables;
import theme.ThemeAttributes;
import util.Utils;
import widget.ButtonTint;

public final class MaterialThemeRadioButton extends AppCompatRadioButton {

    /**
     * ColorStateList picks the first state set a view matches, and a negated attribute means that
     * state must be absent, so an enabled, checked button takes colors[0].
     */
    public static final int[][] STATE_SETS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeRadioButton(Context conetxt, AttributeSet attrs) {
        super(Utils.wrapTheme(conetxt, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);
        Context context = getContext();
        TypedArray attributes = ThemeAttributes.obtainStyledAttributes(context, attrs, Styleables.materialRadioButton, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit tint from the style is applied here, and it keeps precedence because
        // onAttachedToWindow only applies theme colors while no tint list is set.
        if (attributes.hasValue(0)) {
            ButtonTint.setButtonTintList(this, Utils.getColorStateList(context, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray is recycled once both values are read, as the platform requires.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList != null) {
            return tintList;
        }

        // Entries line up with STATE_SETS by index, and both disabled states use the same 0.38
        // factor, so a disabled button looks the same checked or not.
        int[] colors = new int[STATE_SETS.length];

        int colorControlActivated = Utils.getThemeColor(this, R.attr.colorControlActivated);
        int colorOnSurface = Utils.getThemeColor(this, R.attr.colorOnSurface);
        int colorSurface = Utils.getThemeColor(this, R.attr.colorSurface);

        colors[0] = Utils.layerColor(1f, colorSurface, colorControlActivated);
        colors[1] = Utils.layerColor(0.54f, colorSurface, colorOnSurface);
        colors[2] = Utils.layerColor(0.38f, colorSurface, colorOnSurface);
        colors[3] = Utils.layerColor(0.38f, colorSurface, colorOnSurface);

        tintList = new ColorStateList(STATE_SETS, colors);
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && ButtonTint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        ButtonTint.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
