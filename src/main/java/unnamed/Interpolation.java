/*
 * Holds a linear mapping from an input range that starts at 0 to an output range. The constructor
 * computes currentValue once by mapping targetValue through that range, subtracting an offset and
 * about a twentieth of the scaled amount, and clamping the result into the output range. The two
 * static helpers have identical bodies, so the variant only chooses which one is called.
 */
package unnamed;

import com.google.common.primitives.Longs;

public final class Interpolation {
    public final long startTime;
    public final long targetValue;
    public long inputStart;
    public long inputEnd;
    public long outputStart;
    public long outputEnd;
    public final long offset;
    public long currentValue;

    /**
     * Variant 1 uses clampInterpolateAlt and any other value uses clampInterpolate; both branches
     * set the same fields, with inputStart fixed at 0.
     */
    public Interpolation(long startTime, long targetValue, long inputEnd, long outputStart, long outputEnd, long offset, int variant) {
        switch (variant) {
            case 1:
                this.startTime = startTime;
                this.targetValue = targetValue;
                this.inputStart = 0L;
                this.inputEnd = inputEnd;
                this.outputStart = outputStart;
                this.outputEnd = outputEnd;
                this.offset = offset;
                this.currentValue = clampInterpolateAlt(targetValue, 0L, inputEnd, outputStart, outputEnd, offset);
                return;
            default:
                this.startTime = startTime;
                this.targetValue = targetValue;
                this.inputStart = 0L;
                this.inputEnd = inputEnd;
                this.outputStart = outputStart;
                this.outputEnd = outputEnd;
                this.offset = offset;
                this.currentValue = clampInterpolate(targetValue, 0L, inputEnd, outputStart, outputEnd, offset);
                return;
        }
    }

    // Maps value from the input range onto the output range, then clamps it into the output range
    public static long clampInterpolate(long value, long inputBegin, long inputEnd, long outputBegin, long outputEnd, long offset) {
        // A range that covers fewer than two values returns outputBegin, which also prevents
        // division by a zero input width.
        if (outputBegin + 1 >= outputEnd || inputBegin + 1 >= inputEnd) {
            return outputBegin;
        }
        // Example: value 50, input 0..100, output 0..200, offset 10 gives scaled = 50 * 2 = 100,
        // then 100 + 0 - 10 - 5 = 85, which lies inside 0..199 and is returned unchanged; float
        // math can lose precision for large longs.
        long scaled = (long) (((float) (value - inputBegin)) * (((float) (outputEnd - outputBegin)) / ((float) (inputEnd - inputBegin))));
        // outputEnd is exclusive, so the upper clamp bound is outputEnd - 1; scaled / 20 is
        // integer division, so scaled values below 20 lose nothing.
        return Longs.constrainToRange(scaled + outputBegin - offset - scaled / 20, outputBegin, outputEnd - 1);
    }

    /**
     * Computes exactly what clampInterpolate computes, step for step.
     */
    public static long clampInterpolateAlt(long value, long inputBegin, long inputEnd, long outputBegin, long outputEnd, long offset) {
        if (outputBegin + 1 >= outputEnd || inputBegin + 1 >= inputEnd) {
            return outputBegin;
        }
        long scaled = (long) (((float) (value - inputBegin)) * (((float) (outputEnd - outputBegin)) / ((float) (inputEnd - inputBegin))));
        return Longs.constrainToRange(scaled + outputBegin - offset - scaled / 20, outputBegin, outputEnd - 1);
    }
}
