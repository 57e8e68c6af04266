package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterpolationTest {
    @Test
    public void mapsIntoTheOutputRangeLessOneTwentiethAndClamps() {
        // 50 of 0..100 maps to 500 of 0..1000, less 500/20.
        assertEquals(475, new Interpolation(0, 50, 100, 0, 1000, 0, 0).currentValue);
        assertEquals(465, new Interpolation(0, 50, 100, 0, 1000, 10, 1).currentValue);
        // Past the input range it stops at the last output value.
        assertEquals(999, Interpolation.clampInterpolate(200, 0, 100, 0, 1000, 0));
        // Below the input range the alternate form stops at the first output value.
        assertEquals(0, Interpolation.clampInterpolateAlt(-10, 0, 100, 0, 1000, 0));
        // A range of one value gives its start.
        assertEquals(7, Interpolation.clampInterpolate(50, 0, 100, 7, 8, 0));
    }
}
