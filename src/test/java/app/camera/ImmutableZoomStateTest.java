/*
 * Checks that ImmutableZoomState equals any androidx ImmutableZoomState holding the same four
 * values, and that its hash is consistent.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ImmutableZoomStateTest {

    @Test
    public void equalityComparesFloatBitsOfAnyZoomState() {
        androidx.camera.core.internal.ImmutableZoomState other = new androidx.camera.core.internal.ImmutableZoomState() {
            public float getZoomRatio() { return 2f; }
            public float getMaxZoomRatio() { return 8f; }
            public float getMinZoomRatio() { return 1f; }
            public float getLinearZoom() { return Float.NaN; }
        };
        ImmutableZoomState state = new ImmutableZoomState(2f, 8f, 1f, Float.NaN);
        // Equality holds although both linear zooms are NaN, so floats are compared by bit
        // pattern, not with ==.
        assertEquals(state, other);
        assertEquals(state.hashCode(), new ImmutableZoomState(2f, 8f, 1f, Float.NaN).hashCode());
        // 0f and -0f have different bits, so these two states differ even though 0f == -0f is
        // true.
        assertNotEquals(new ImmutableZoomState(0f, 8f, 1f, 0f), new ImmutableZoomState(-0f, 8f, 1f, 0f));
    }
}
