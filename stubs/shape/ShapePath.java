// Stand-in for Material's ShapePath: lines and arcs in a local frame, placed into a Path by a
// matrix, with the shadow bookkeeping of Material's shadow-compat operations. A path operation is
// {x, y} (line to) or {left, top, right, bottom, startAngle, sweepAngle} (arc); a shadow operation
// is {startX, startY, endX, endY} (line) or an arc in the same form.
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    private float currentShadowAngle;
    public float endShadowAngle;
    private final List<float[]> operations = new ArrayList<>();
    public final List<float[]> shadowOperations = new ArrayList<>();

    /**
     * Starts over at (0, startY); the shadow starts at shadowStartAngle and must end swept by
     * shadowSweepAngle.
     */
    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        startX = 0.0f;
        this.startY = startY;
        endX = 0.0f;
        endY = startY;
        currentShadowAngle = shadowStartAngle;
        endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360;
        operations.clear();
        shadowOperations.clear();
    }

    public void lineTo(float x, float y) {
        operations.add(new float[] {x, y});
        // The shadow of a line falls on its left side, 270 degrees from its direction.
        float angle = (float) Math.toDegrees(Math.atan((y - endY) / (x - endX))) + 270.0f;
        addShadowOperation(new float[] {endX, endY, x, y}, angle, angle);
        endX = x;
        endY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        float[] arc = {left, top, right, bottom, startAngle, sweepAngle};
        operations.add(arc);
        addShadowOperation(arc, startAngle, startAngle + sweepAngle);
        double end = Math.toRadians(startAngle + sweepAngle);
        endX = (left + right) * 0.5f + (right - left) / 2 * (float) Math.cos(end);
        endY = (top + bottom) * 0.5f + (bottom - top) / 2 * (float) Math.sin(end);
    }

    /**
     * Appends the operations to path as placed by transform: the path is taken back into the local
     * frame, extended, and placed again.
     */
    public void applyToPath(Matrix transform, Path path) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        path.transform(inverse);
        for (float[] op : operations) {
            if (op.length == 2) {
                path.lineTo(op[0], op[1]);
            } else {
                path.arcTo(new RectF(op[0], op[1], op[2], op[3]), op[4], op[5], false);
            }
        }
        path.transform(transform);
    }

    /**
     * Turns the shadow to angle with a zero-radius arc at the end point, unless it already points
     * there or would have to turn by more than 180 degrees.
     */
    public void connectShadow(float angle) {
        if (currentShadowAngle == angle) {
            return;
        }
        float sweep = (angle - currentShadowAngle + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        shadowOperations.add(new float[] {endX, endY, endX, endY, currentShadowAngle, sweep});
        currentShadowAngle = angle;
    }

    private void addShadowOperation(float[] operation, float startShadowAngle, float endShadowAngle) {
        connectShadow(startShadowAngle);
        shadowOperations.add(operation);
        currentShadowAngle = endShadowAngle;
    }
}
