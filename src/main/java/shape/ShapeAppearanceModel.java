/*
 * Describes a shape outline as four corner sizes, four corner treatments and four edge treatments,
 * all fixed once constructed. Instances come either from a ShapeAppearanceBuilder, whose fields
 * are copied one by one, or from the no-argument constructor, which gives size-0
 * DefaultCornerTreatment corners and default edges. The static helpers fill a builder from XML:
 * fromAttributes reads the parent and overlay style ids from a view's attributes and passes them
 * to fromThemeStyles. fromThemeStyles reads corner families and sizes from the resulting theme,
 * using getCornerSize to turn each raw value into a CornerSize. isRoundRect tells whether the
 * model, for given bounds, has default edges, DefaultCornerTreatment corners and four equal corner
 * sizes.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import shape.CornerTreatment;
import o5.TreatmentFactory;
import styles.Styleable;

public final class ShapeAppearanceModel {

    public static final RelativeCornerSize halfCornerSize = new RelativeCornerSize(0.5f);

    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize bottomLeftCorner;

    public final EdgeTreatment topEdge;
    public final EdgeTreatment rightEdge;
    public final EdgeTreatment bottomEdge;
    public final EdgeTreatment leftEdge;

    public final CornerTreatment topLeftCornerTreatment;
    public final CornerTreatment topRightCornerTreatment;
    public final CornerTreatment bottomRightCornerTreatment;
    public final CornerTreatment bottomLeftCornerTreatment;

    /**
     * The builder's values are copied as references, so a later change to the builder's fields
     * does not affect this model, but any CornerSize or treatment object stays shared between
     * them.
     */
    public ShapeAppearanceModel(ShapeAppearanceBuilder builder) {
        this.topLeftCornerTreatment = builder.topLeftCornerTreatment;
        this.topRightCornerTreatment = builder.topRightCornerTreatment;
        this.bottomRightCornerTreatment = builder.bottomRightCornerTreatment;
        this.bottomLeftCornerTreatment = builder.bottomLeftCornerTreatment;

        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;

        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    /**
     * Each field gets its own new object, so no two corners or edges share an instance.
     */
    public ShapeAppearanceModel() {
        this.topLeftCornerTreatment = new DefaultCornerTreatment();
        this.topRightCornerTreatment = new DefaultCornerTreatment();
        this.bottomRightCornerTreatment = new DefaultCornerTreatment();
        this.bottomLeftCornerTreatment = new DefaultCornerTreatment();
        this.topLeftCorner = new AbsoluteCornerSize(0.0f);
        this.topRightCorner = new AbsoluteCornerSize(0.0f);
        this.bottomRightCorner = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCorner = new AbsoluteCornerSize(0.0f);
        this.topEdge = TreatmentFactory.createDefaultEdgeTreatment();
        this.rightEdge = TreatmentFactory.createDefaultEdgeTreatment();
        this.bottomEdge = TreatmentFactory.createDefaultEdgeTreatment();
        this.leftEdge = TreatmentFactory.createDefaultEdgeTreatment();
    }

    public static ShapeAppearanceBuilder fromThemeStyles(Context context, int parentStyle, int overlayStyle, CornerSize defaultCornerSize) {
        // The overlay is wrapped around the parent theme, so for an attribute both styles set, the
        // overlay's value wins; an overlay id of 0 means no overlay is applied.
        Context context2 = new ContextThemeWrapper(context, parentStyle);
        if (overlayStyle != 0) {
            context2 = new ContextThemeWrapper(context2, overlayStyle);
        }
        TypedArray array = context2.obtainStyledAttributes(Styleable.SHAPE_APPEARANCE);
        try {
            // Indices refer to the attributes of Styleable.SHAPE_APPEARANCE.
            int cornerType = array.getInt(0, 0);
            // Each per-corner family falls back to the shared value at index 0, which itself
            // defaults to 0; for example, with only index 0 set to 1, all four corners get type 1.
            int topLeftCornerType = array.getInt(3, cornerType);
            int topRightCornerType = array.getInt(4, cornerType);
            int bottomRightCornerType = array.getInt(2, cornerType);
            int bottomLeftCornerType = array.getInt(1, cornerType);

            // Sizes fall back in two steps: the corner's own value, else the shared size at index
            // 5, else defaultCornerSize.
            CornerSize cornerSize = getCornerSize(array, 5, defaultCornerSize);
            CornerSize topLeftCornerSize = getCornerSize(array, 8, cornerSize);
            CornerSize topRightCornerSize = getCornerSize(array, 9, cornerSize);
            CornerSize bottomRightCornerSize = getCornerSize(array, 7, cornerSize);
            CornerSize bottomLeftCornerSize = getCornerSize(array, 6, cornerSize);

            // Each corner's treatment is created from its family and passed to
            // checkCornerTreatment before the corner's size is stored.
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();

            builder.topLeftCornerTreatment = TreatmentFactory.createCornerTreatment(topLeftCornerType);
            ShapeAppearanceBuilder.checkCornerTreatment(builder.topLeftCornerTreatment);
            builder.topLeftCorner = topLeftCornerSize;
            builder.topRightCornerTreatment = TreatmentFactory.createCornerTreatment(topRightCornerType);
            ShapeAppearanceBuilder.checkCornerTreatment(builder.topRightCornerTreatment);
            builder.topRightCorner = topRightCornerSize;
            builder.bottomRightCornerTreatment = TreatmentFactory.createCornerTreatment(bottomRightCornerType);
            ShapeAppearanceBuilder.checkCornerTreatment(builder.bottomRightCornerTreatment);
            builder.bottomRightCorner = bottomRightCornerSize;
            builder.bottomLeftCornerTreatment = TreatmentFactory.createCornerTreatment(bottomLeftCornerType);
            ShapeAppearanceBuilder.checkCornerTreatment(builder.bottomLeftCornerTreatment);
            builder.bottomLeftCorner = bottomLeftCornerSize;

            return builder;
        } finally {
            // Recycled in finally, so the TypedArray is released even when a treatment check
            // throws.
            array.recycle();
        }
    }

    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // An absolute size of 0 is the last fallback for every corner size that neither style
        // sets.
        CornerSize cornerSize = new AbsoluteCornerSize(0);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.SHAPE_STYLE, defStyleAttr, defStyleRes);
        // Missing attributes yield 0 for both ids; the array is recycled before delegating because
        // only these two ids are needed from it.
        int parentStyle = array.getResourceId(0, 0);
        int overlayStyle = array.getResourceId(1, 0);
        array.recycle();

        return fromThemeStyles(context, parentStyle, overlayStyle, cornerSize);
    }

    public static CornerSize getCornerSize(TypedArray array, int index, CornerSize defaultValue) {
        // peekValue returns null when the attribute is absent, in which case the default is used.
        TypedValue value = array.peekValue(index);
        if (value == null) {
            return defaultValue;
        } else if (value.type == TypedValue.TYPE_DIMENSION) {
            // Dimensions are converted to whole pixels for the current display; for example, 8dp
            // at density 2 becomes 16.
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, array.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // Fractions are read with base 1, so 50% becomes 0.5; any other value type falls
            // through to the default.
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }

        return defaultValue;
    }

    public final boolean isRoundRect(RectF bounds) {
        // Edges must be exactly EdgeTreatment, not a subclass, whereas the corner check below
        // accepts subclasses of DefaultCornerTreatment.
        boolean edgeTreatments =
                leftEdge.getClass().equals(EdgeTreatment.class)
                        && rightEdge.getClass().equals(EdgeTreatment.class)
                        && topEdge.getClass().equals(EdgeTreatment.class)
                        && bottomEdge.getClass().equals(EdgeTreatment.class);

        // Corner sizes are resolved against these bounds and compared as exact floats, so sizes of
        // 8 and 8.0001 make the result false.
        float topLeftCornerSize = topLeftCorner.calculate(bounds);
        boolean cornerSizes =
                topRightCorner.calculate(bounds) == topLeftCornerSize
                        && bottomLeftCorner.calculate(bounds) == topLeftCornerSize
                        && bottomRightCorner.calculate(bounds) == topLeftCornerSize;

        boolean cornerTreatments =
                topRightCornerTreatment instanceof DefaultCornerTreatment
                        && topLeftCornerTreatment instanceof DefaultCornerTreatment
                        && bottomRightCornerTreatment instanceof DefaultCornerTreatment
                        && bottomLeftCornerTreatment instanceof DefaultCornerTreatment;

        return edgeTreatments && cornerSizes && cornerTreatments;
    }
}
