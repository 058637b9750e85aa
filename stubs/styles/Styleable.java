// Stand-in for the shape styleables of Material's R (ShapeAppearance, MaterialShape) in the index
// order the shape model reads them, made of Material's own attributes.
package styles;

import com.google.android.material.R;

public final class Styleable {
    public static final int[] SHAPE_APPEARANCE = {
            R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft, R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight, R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight
    };
    public static final int[] SHAPE_STYLE = R.styleable.MaterialShape;
}
