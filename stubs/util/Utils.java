// Stand-in for the Material helpers the radio button calls (MaterialThemeOverlay.wrap,
// MaterialResources.getColorStateList, MaterialColors.getColor and layer); hands on to the public
// ones, and reads the colour state list straight from the attributes.
package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class Utils {
    public static Context wrapTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }

    public static int getThemeColor(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    // overlayColor at overlayAlpha laid over backgroundColor.
    public static int layerColor(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
