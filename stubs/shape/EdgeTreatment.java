// Stand-in for Material's EdgeTreatment: the plain straight edge, which ShapePathBuilder draws
// itself as a line between neighbouring corners.
package shape;

public class EdgeTreatment {
}
