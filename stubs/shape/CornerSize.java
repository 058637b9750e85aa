// Stand-in for Material's CornerSize: the size of one corner for the given bounds.
package shape;

import android.graphics.RectF;

public interface CornerSize {
    float calculate(RectF bounds);
}
