// Stand-in for Material's CornerTreatment: draws one corner into a ShapePath in the corner's own
// frame, where the corner point is the origin and the shape lies towards +x and +y. The path runs
// from the left edge (0, size) to the top edge (size, 0).
package shape;

public abstract class CornerTreatment {
    public abstract void getCornerPath(float interpolation, float size, ShapePath shapePath);
}
