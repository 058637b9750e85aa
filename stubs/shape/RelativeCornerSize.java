// Stand-in for Material's RelativeCornerSize: a fraction of the shorter side of the bounds, so 0.5
// gives a full pill.
package shape;

import android.graphics.RectF;

public final class RelativeCornerSize implements CornerSize {
    private final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float calculate(RectF bounds) {
        return percent * Math.min(bounds.width(), bounds.height());
    }
}
