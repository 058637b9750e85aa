// Stand-in for Material's R.styleable.MaterialRadioButton in the index order the radio button reads
// it (0 buttonTint, 1 useMaterialThemeColors), made of Material's own attributes.
package res;

import com.google.android.material.R;

public final class Styleables {
    public static final int[] materialRadioButton = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
