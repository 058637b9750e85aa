/*
 * Checks that MaterialThemeRadioButton takes buttonTint and useMaterialThemeColors from its layout
 * attributes. It also checks that turning theme colours on replaces the tint with a checked and an
 * unchecked colour, and that a button built without attributes ends up with the same checked
 * colour.
 */
package app.ui.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.teltator.italiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeRadioButtonTest {
    /**
     * State sets for an enabled checked and an enabled unchecked button, used to read the tint for
     * each state.
     */
    private static final int[] CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    private static final int[] UNCHECKED = {android.R.attr.state_enabled};

    @Test
    public void readsLayoutAttributesAndAppliesThemeColors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppTheme is applied before any button is built, so theme attributes and the default
        // style resolve against it.
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#FF0000")
                .addAttribute(R.attr.useMaterialThemeColors, "false")
                .build();
        MaterialThemeRadioButton button = new MaterialThemeRadioButton(activity, attrs);
        assertFalse(button.useMaterialThemeColors);
        // With theme colours off, the tint is the plain buttonTint attribute, red for every state.
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());

        button.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        assertEquals(0xFF2E7D32, tint.getColorForState(CHECKED, 0));
        // Unchecked is black at 54% opacity laid over white, as MaterialColors.layer computes it.
        assertEquals(MaterialColors.layer(Color.WHITE, Color.BLACK, 0.54f), tint.getColorForState(UNCHECKED, 0));

        // The theme's default style turns theme colours on, and attaching applies them.
        MaterialThemeRadioButton plain = new MaterialThemeRadioButton(activity, Robolectric.buildAttributeSet().build());
        assertTrue(plain.useMaterialThemeColors);
        activity.setContentView(plain);
        assertEquals(0xFF2E7D32, CompoundButtonCompat.getButtonTintList(plain).getColorForState(CHECKED, 0));
    }
}
