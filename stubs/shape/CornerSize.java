package shape;

import android.graphics.RectF;

/**
 * Stand-in for Material's CornerSize: the size of one corner for the given bounds.
 */
public interface CornerSize {
    float calculate(RectF bounds);
}
