/*
 * Tests how ShapeAppearanceModel gets corner sizes from theme styles and from attribute sets, and
 * how ShapePathBuilder turns a model into a path. One 100 by 40 rectangle at (10, 20) is used
 * throughout. Corner sizes are computed on it, and the built path is probed with one-pixel squares
 * intersected against it.
 */
package shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.teltator.italiandictionary.R;

import listener.ShapePathListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeAppearanceModelTest {
    /**
     * Wrapping the application in AppTheme gives the style lookups a theme to resolve against.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * The rectangle is 100 wide and 40 tall, so relative corner sizes work from 40 as the shorter
     * side.
     */
    private final RectF bounds = new RectF(10, 20, 110, 60);

    /**
     * Checks all four corner sizes clockwise from top left, each to within 0.01.
     */
    private static void assertCorners(ShapeAppearanceModel model, RectF bounds, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        assertEquals(topLeft, model.topLeftCorner.calculate(bounds), 0.01f);
        assertEquals(topRight, model.topRightCorner.calculate(bounds), 0.01f);
        assertEquals(bottomRight, model.bottomRightCorner.calculate(bounds), 0.01f);
        assertEquals(bottomLeft, model.bottomLeftCorner.calculate(bounds), 0.01f);
    }

    @Test
    public void fromThemeStyles_overlayWinsAndSizesFallBack() {
        // 12 dp is converted to pixels and rounded, giving the size expected from the Medium
        // corner style.
        float px = Math.round(12 * context.getResources().getDisplayMetrics().density);
        ShapeAppearanceModel model = new ShapeAppearanceModel(ShapeAppearanceModel.fromThemeStyles(context,
                R.style.ShapeAppearance_Material3_Corner_Medium, R.style.ShapeAppearanceOverlay_Material3_Corner_Top, new AbsoluteCornerSize(3)));
        // The Top overlay keeps the medium size on the top corners and zeroes the bottom ones.
        assertCorners(model, bounds, px, px, 0, 0);
        // A style without sizes gives the default size everywhere.
        model = new ShapeAppearanceModel(ShapeAppearanceModel.fromThemeStyles(context, R.style.ShapeAppearance_MaterialComponents, 0, new AbsoluteCornerSize(3)));
        assertCorners(model, bounds, 3, 3, 3, 3);
    }

    @Test
    public void fromAttributes_readsShapeAppearanceAndOverlay() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.Material3.Corner.Full")
                .addAttribute(R.attr.shapeAppearanceOverlay, "@style/ShapeAppearanceOverlay.Material3.Corner.Left")
                .build();
        ShapeAppearanceModel model = new ShapeAppearanceModel(ShapeAppearanceModel.fromAttributes(context, attrs, 0, 0));
        // 50% of the shorter side (40) on the left, 0 on the right.
        assertCorners(model, bounds, 20, 0, 0, 20);
        // The corners differ, so the shape is not a round rect.
        assertFalse(model.isRoundRect(bounds));
        // With the Full style alone, all four corners are 20, so the same bounds count as a round
        // rect.
        assertTrue(new ShapeAppearanceModel(ShapeAppearanceModel.fromThemeStyles(context, R.style.ShapeAppearance_Material3_Corner_Full, 0, null)).isRoundRect(bounds));
    }

    /**
     * Intersects a 1 by 1 square at (left, top) with the path. A non-empty result means the path
     * covers that pixel.
     */
    private static boolean covers(Path path, float left, float top) {
        Path probe = new Path();
        probe.addRect(left, top, left + 1, top + 1, Path.Direction.CW);
        probe.op(path, Path.Op.INTERSECT);
        RectF r = new RectF();
        probe.computeBounds(r, true);
        return !r.isEmpty();
    }

    @Test
    public void buildShapePath_boundsRectangleAndRoundsCorners() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
        builder.topLeftCorner = new AbsoluteCornerSize(10);
        builder.bottomRightCorner = new RelativeCornerSize(0.25f);
        ShapeAppearanceDrawable drawable = new ShapeAppearanceDrawable();
        Path path = new Path();
        // Only two corners are set: top-left at an absolute 10, and bottom-right at 25% of 40,
        // which is also 10.
        new ShapePathBuilder().buildShapePath(new ShapeAppearanceModel(builder), 1f, bounds, new ShapePathListener(drawable), path);

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        // The path bounds still equal the whole rectangle, because the rounded corners leave each
        // edge touching its side.
        assertEquals(bounds.left, pathBounds.left, 0.01f);
        assertEquals(bounds.top, pathBounds.top, 0.01f);
        assertEquals(bounds.right, pathBounds.right, 0.01f);
        assertEquals(bounds.bottom, pathBounds.bottom, 0.01f);
        // The centre of the rectangle, (60, 40), is inside the path.
        assertTrue(covers(path, 60, 40));
        // Rounded corners leave the rectangle's corner out; square ones keep it.
        assertFalse(covers(path, 10, 20));
        // (109, 59) is the bottom-right corner pixel, which the 10 px arc cuts away.
        assertFalse(covers(path, 109, 59));
        // The two unset corners stay square, so their corner pixels are covered.
        assertTrue(covers(path, 109, 20));
        assertTrue(covers(path, 10, 59));
        // Still inside the top-left arc: 4 px in along the diagonal from the corner.
        assertTrue(covers(path, 14, 24));
        // Building the path through the listener fills index 3 of both shadow-operation arrays.
        assertNotNull(drawable.cornerShadowOperations[3]);
        assertNotNull(drawable.edgeShadowOperations[3]);
    }
}
