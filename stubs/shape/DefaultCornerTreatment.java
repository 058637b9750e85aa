// Stand-in for Material's RoundedCornerTreatment, the default corner: a quarter circle of radius
// size (scaled by interpolation).
package shape;

public class DefaultCornerTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(float interpolation, float size, ShapePath shapePath) {
        float radius = size * interpolation;
        shapePath.reset(radius, 180.0f, 90.0f);
        shapePath.addArc(0.0f, 0.0f, 2 * radius, 2 * radius, 180.0f, 90.0f);
    }
}
