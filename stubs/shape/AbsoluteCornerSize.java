// Stand-in for Material's AbsoluteCornerSize: a fixed corner size in pixels, whatever the bounds.
package shape;

import android.graphics.RectF;

public final class AbsoluteCornerSize implements CornerSize {
    private final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float calculate(RectF bounds) {
        return size;
    }
}
