// Stand-in for Material's ShapeAppearancePathProvider.PathListener as MaterialShapeDrawable makes
// it: owner is the drawable that receives each corner's and edge's shadow operations.
package listener;

public final class ShapePathListener {
    public final Object owner;

    public ShapePathListener(Object owner) {
        this.owner = owner;
    }
}
