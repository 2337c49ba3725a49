package matrix;

/**
 * A 3x3 matrix in android.graphics.Matrix's value order (row by row). The editors use its inverse
 * to take what is drawn over the view back onto the bitmap under it.
 */
public class MatrixHelper {

    private final float[] values;

    public MatrixHelper(float[] values) {
        this.values = values.clone();
    }

    /** The inverse matrix: the adjugate over the determinant. */
    public MatrixHelper inverse() {
        float[] m = values;
        float[] a = {
                m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        float det = m[0] * a[0] + m[1] * a[3] + m[2] * a[6];
        for (int i = 0; i < 9; i++) {
            a[i] /= det;
        }
        return new MatrixHelper(a);
    }

    public float[] getValues() {
        return values.clone();
    }
}
