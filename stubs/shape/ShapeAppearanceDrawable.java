// Stand-in for the shadow state of Material's MaterialShapeDrawable that its path listener fills:
// flags of shadow operations that cannot be drawn (bits 0-3 corners, 4-7 edges) and the shadow
// operations of each corner and edge.
package shape;

import java.util.BitSet;

public final class ShapeAppearanceDrawable {
    public final BitSet shadowOpFlags = new BitSet(8);
    public final ShadowOperation[] cornerShadowOperations = new ShadowOperation[4];
    public final ShadowOperation[] edgeShadowOperations = new ShadowOperation[4];
}
