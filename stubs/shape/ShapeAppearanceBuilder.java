// Stand-in for Material's ShapeAppearanceModel.Builder: the mutable corners and edges a model is
// made from, starting as square rounded corners (size 0) and straight edges.
package shape;

import o5.TreatmentFactory;

public final class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCornerTreatment = new DefaultCornerTreatment();
    public CornerTreatment topRightCornerTreatment = new DefaultCornerTreatment();
    public CornerTreatment bottomRightCornerTreatment = new DefaultCornerTreatment();
    public CornerTreatment bottomLeftCornerTreatment = new DefaultCornerTreatment();

    public CornerSize topLeftCorner = new AbsoluteCornerSize(0.0f);
    public CornerSize topRightCorner = new AbsoluteCornerSize(0.0f);
    public CornerSize bottomRightCorner = new AbsoluteCornerSize(0.0f);
    public CornerSize bottomLeftCorner = new AbsoluteCornerSize(0.0f);

    public EdgeTreatment topEdge = TreatmentFactory.createDefaultEdgeTreatment();
    public EdgeTreatment rightEdge = TreatmentFactory.createDefaultEdgeTreatment();
    public EdgeTreatment bottomEdge = TreatmentFactory.createDefaultEdgeTreatment();
    public EdgeTreatment leftEdge = TreatmentFactory.createDefaultEdgeTreatment();

    /**
     * Material's compatCornerTreatmentSize: the size a treatment carries of its own, to take over as
     * the corner size; -1 when it carries none, which is always so for these treatments.
     */
    public static float checkCornerTreatment(CornerTreatment treatment) {
        return -1.0f;
    }
}
