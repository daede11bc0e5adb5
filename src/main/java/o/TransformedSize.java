/*
 * Pairs a Matrix with a Size, storing both references exactly as given.
 */
package o;

import android.graphics.Matrix;
import android.util.Size;

public final class TransformedSize {
    final Matrix matrix;
    final Size size;

    public TransformedSize(Matrix matrix, Size size) {
        this.matrix = matrix;
        this.size = size;
    }
}
