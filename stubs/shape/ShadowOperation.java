// Stand-in for Material's ShapePath.ShadowCompatOperation: a shape path's shadow operations and the
// matrix that places them on the shape.
package shape;

import android.graphics.Matrix;

import java.util.List;

public final class ShadowOperation {
    public final List<float[]> operations;
    public final Matrix matrix;

    public ShadowOperation(List<float[]> operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
}
