// Stand-in for Material's MaterialShapeUtils treatment factories: cornerFamily 1 (cut) gives a
// straight cut across the corner, any other family the rounded default; edges are straight.
package o5;

import shape.CornerTreatment;
import shape.DefaultCornerTreatment;
import shape.EdgeTreatment;
import shape.ShapePath;

public final class TreatmentFactory {
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily == 1) {
            return new CornerTreatment() {
                @Override
                public void getCornerPath(float interpolation, float size, ShapePath shapePath) {
                    shapePath.reset(size * interpolation, 180.0f, 90.0f);
                    shapePath.lineTo(size * interpolation, 0.0f);
                }
            };
        }
        return new DefaultCornerTreatment();
    }

    public static EdgeTreatment createDefaultEdgeTreatment() {
        return new EdgeTreatment();
    }
}
