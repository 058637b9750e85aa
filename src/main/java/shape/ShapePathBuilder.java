/*
 * Turns a ShapeAppearanceModel into an Android Path for given bounds. buildShapePath first sets up
 * one transform per corner and per edge. It then walks the corners clockwise from top-right,
 * appending each corner's path and a straight edge to the next corner; edges that overlap a corner
 * are collected in a separate path and merged by union at the end. When a listener is given, each
 * corner and edge also stores its shadow operations on the listener's drawable. All paths,
 * matrices and point arrays are fields that every call overwrites, so one instance should build
 * one path at a time.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import shape.CornerTreatment;
import listener.ShapePathListener;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {

    /**
     * Indexed 0 to 3 as top-right, bottom-right, bottom-left and top-left; both matrix arrays use
     * the same order.
     */
    public final ShapePath[] cornerShapes = new ShapePath[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final PointF pointBuffer = new PointF();
    public final Path unionPath = new Path();
    public final Path rectPath = new Path();
    public final ShapePath edgeShape = new ShapePath();
    public final float[] pointsBuffer = new float[2];
    public final float[] secondPoint = new float[2];
    public final Path edgeShapePath = new Path();
    public final Path scratchPath = new Path();

    /**
     * Set to true by the constructor, which turns on the overlap test for edges.
     */
    public final boolean clipEnabled;

    public ShapePathBuilder() {
        clipEnabled = true;

        for (int i = 0; i < 4; ++i) {
            cornerShapes[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    /**
     * Builds the outline of the given shape inside the bounds into path. Corners are placed first,
     * then the corners and the edges between them are appended in order.
     */
    public final void buildShapePath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF bounds,
            ShapePathListener pathListener,
            Path path) {

        // path is rewound, so anything the caller put in it is discarded; rectPath holds the
        // bounds used for the edge difference further down.
        path.rewind();
        unionPath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);

        for (int index = 0; index < 4; ++index) {
            CornerSize cornerSize;
            CornerTreatment cornerTreatment;
            switch (index) {
                case 1:
                    cornerSize = shapeAppearanceModel.bottomRightCorner;
                    cornerTreatment = shapeAppearanceModel.bottomRightCornerTreatment;
                    break;
                case 2:
                    cornerSize = shapeAppearanceModel.bottomLeftCorner;
                    cornerTreatment = shapeAppearanceModel.bottomLeftCornerTreatment;
                    break;
                case 3:
                    cornerSize = shapeAppearanceModel.topLeftCorner;
                    cornerTreatment = shapeAppearanceModel.topLeftCornerTreatment;
                    break;
                default:
                    cornerSize = shapeAppearanceModel.topRightCorner;
                    cornerTreatment = shapeAppearanceModel.topRightCornerTreatment;
            }
            ShapePath cornerShape = cornerShapes[index];
            cornerTreatment.getCornerPath(interpolation, cornerSize.calculate(bounds), cornerShape);

            // The rotation follows the index: 90, 180, 270 and 0 degrees for top-right,
            // bottom-right, bottom-left and top-left, so a corner drawn in local coordinates turns
            // to face its own corner of the bounds.
            float angle = (index + 1) % 4 * 90;
            Matrix cornerMatrix = cornerMatrices[index];
            cornerMatrix.reset();

            float offsetX;
            float offsetY;
            switch (index) {
                case 1:
                    offsetX = bounds.right;
                    offsetY = bounds.bottom;
                    break;
                case 2:
                    offsetX = bounds.left;
                    offsetY = bounds.bottom;
                    break;
                case 3:
                    offsetX = bounds.left;
                    offsetY = bounds.top;
                    break;
                default:
                    offsetX = bounds.right;
                    offsetY = bounds.top;
            }

            pointBuffer.set(offsetX, offsetY);
            // Translating and then calling preRotate means points are rotated first and then moved
            // onto the bounds corner.
            cornerMatrix.setTranslate(pointBuffer.x, pointBuffer.y);
            cornerMatrix.preRotate(angle);

            // The edge starts where the corner ends.
            pointsBuffer[0] = cornerShape.endX;
            pointsBuffer[1] = cornerShape.endY;
            cornerMatrix.mapPoints(pointsBuffer);

            // Each edge matrix uses its corner's rotation, so the edge's local x axis runs along
            // its side; for index 0, the 90 degree turn points it down the right side.
            Matrix edgeMatrix = edgeMatrices[index];
            edgeMatrix.reset();
            edgeMatrix.setTranslate(pointsBuffer[0], pointsBuffer[1]);
            edgeMatrix.preRotate(angle);
        }

        for (int index = 0; index < 4; ++index) {
            ShapePath cornerShape = cornerShapes[index];
            pointsBuffer[0] = cornerShape.startX;
            pointsBuffer[1] = cornerShape.startY;
            cornerMatrices[index].mapPoints(pointsBuffer);

            // Move to the first point.
            if (index == 0) {
                path.moveTo(pointsBuffer[0], pointsBuffer[1]);
            } else {
                path.lineTo(pointsBuffer[0], pointsBuffer[1]);
            }

            cornerShape.applyToPath(cornerMatrices[index], path);
            // The listener's owner must be a ShapeAppearanceDrawable or the cast fails; in
            // shadowOpFlags, bit index is cleared for a corner and bit index + 4 for an edge.
            if (pathListener != null) {
                ShapeAppearanceDrawable drawable = (ShapeAppearanceDrawable) pathListener.owner;
                BitSet flags = drawable.shadowOpFlags;
                flags.set(index, false);
                cornerShape.connectShadow(cornerShape.endShadowAngle);
                // The matrix and the operation list are copied because cornerShapes and
                // cornerMatrices are reused on the next call.
                Matrix matrix = new Matrix(cornerMatrices[index]);
                ArrayList operations = new ArrayList<>(cornerShape.shadowOperations);
                drawable.cornerShadowOperations[index] = new ShadowOperation(operations, matrix);
            }

            // Wraps 3 round to 0, so the last edge joins top-left back to top-right.
            int nextIndex = (index + 1) % 4;

            // End point of this corner.
            pointsBuffer[0] = cornerShape.endX;
            pointsBuffer[1] = cornerShape.endY;
            cornerMatrices[index].mapPoints(pointsBuffer);

            // Start point of the next corner.
            ShapePath nextCornerShape = cornerShapes[nextIndex];
            secondPoint[0] = nextCornerShape.startX;
            secondPoint[1] = nextCornerShape.startY;
            cornerMatrices[nextIndex].mapPoints(secondPoint);

            // The edge length is the gap between this corner's end and the next corner's start,
            // less 0.001 and never negative; ends at (100,0) and (100,100) give 99.999.
            float edgeLength = Math.max(
                    (float) Math.hypot(pointsBuffer[0] - secondPoint[0], pointsBuffer[1] - secondPoint[1]) - 0.001f,
                    0.0f);

            pointsBuffer[0] = cornerShape.endX;
            pointsBuffer[1] = cornerShape.endY;
            cornerMatrices[index].mapPoints(pointsBuffer);

            float center;
            float coordinate;
            if (index != 1 && index != 3) {
                center = bounds.centerY();
                coordinate = pointsBuffer[1];
            } else {
                center = bounds.centerX();
                coordinate = pointsBuffer[0];
            }
            // The distance from the center is not used by straight edges.
            Math.abs(center - coordinate);

            // Each edge is drawn as a straight line between neighbouring corners.
            edgeShape.reset(0.0f, 270.0f, 0.0f);
            // The edge is a line along local x from the origin; the edge matrix places it at the
            // corner's end and turns it to follow the side.
            edgeShape.lineTo(edgeLength, 0.0f);

            edgeShapePath.reset();
            edgeShape.applyToPath(edgeMatrices[index], edgeShapePath);
            // An edge that touches either neighbouring corner goes into unionPath, starting with
            // its own moveTo, instead of continuing the main outline.
            if (clipEnabled
                    && (operatedIntersectsCorner(edgeShapePath, index)
                    || operatedIntersectsCorner(edgeShapePath, nextIndex))) {
                edgeShapePath.op(edgeShapePath, rectPath, Path.Op.DIFFERENCE);
                pointsBuffer[0] = edgeShape.startX;
                pointsBuffer[1] = edgeShape.startY;
                edgeMatrices[index].mapPoints(pointsBuffer);
                unionPath.moveTo(pointsBuffer[0], pointsBuffer[1]);
                edgeShape.applyToPath(edgeMatrices[index], unionPath);
            } else {
                edgeShape.applyToPath(edgeMatrices[index], path);
            }

            if (pathListener != null) {
                ShapeAppearanceDrawable drawable = (ShapeAppearanceDrawable) pathListener.owner;
                drawable.shadowOpFlags.set(index + 4, false);
                edgeShape.connectShadow(edgeShape.endShadowAngle);
                Matrix matrix = new Matrix(edgeMatrices[index]);
                ArrayList operations = new ArrayList<>(edgeShape.shadowOperations);
                drawable.edgeShadowOperations[index] = new ShadowOperation(operations, matrix);
            }
        }

        path.close();
        unionPath.close();

        // The collected overlapping edges are merged into the closed outline only when there are
        // any.
        if (!unionPath.isEmpty()) {
            path.op(unionPath, Path.Op.UNION);
        }
    }

    /**
     * Draws the corner into scratchPath and replaces edgePath with its intersection with that
     * corner, so this call changes the caller's path.
     */
    public final boolean operatedIntersectsCorner(Path edgePath, int cornerIndex) {
        Path cornerPath = scratchPath;
        cornerPath.reset();
        cornerShapes[cornerIndex].applyToPath(cornerMatrices[cornerIndex], cornerPath);

        RectF bounds = new RectF();
        edgePath.computeBounds(bounds, /* unused= */ true);
        cornerPath.computeBounds(bounds, /* unused= */ true);
        edgePath.op(cornerPath, Path.Op.INTERSECT);
        edgePath.computeBounds(bounds, /* unused= */ true);
        // True when the intersection bounds have positive width and height.
        return !bounds.isEmpty()
                || (bounds.width() > 1.0f
                && bounds.height() > 1.0f);
    }
}
