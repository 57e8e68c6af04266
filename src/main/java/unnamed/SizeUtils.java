/*
 * Wraps a long holding two floats as raw bits, width in the high 32 bits and height in the low 32
 * bits; the static helpers read those halves without creating an object.
 */
package unnamed;

public final class SizeUtils {

    public final long packedValue;

    public SizeUtils(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long v1, long v2) {
        return v1 == v2;
    }

    public static final float getHeight(long v) {
        return Float.intBitsToFloat((int) (v & 0xFFFFFFFF));
    }

    public static final float getMinDimension(long v) {
        // Clearing the sign bits compares magnitudes, e.g. width -3 and height 2 give 2.
        return Math.min(Float.intBitsToFloat((int) (v >> 32) & Integer.MAX_VALUE), Float.intBitsToFloat((int) (v & Integer.MAX_VALUE)));
    }

    public static final float getWidth(long v) {
        return Float.intBitsToFloat((int) (v >> 32));
    }

    // 9205357640488583168L is the packed value of an unspecified size.
    public static final boolean isEmpty(long v) {
        // NaN compares false with 0, so a NaN dimension alone does not make a size empty.
        return v == 9205357640488583168L | Float.intBitsToFloat((int) (v & 0xFFFFFFFF)) <= 0.0f | Float.intBitsToFloat((int) (v >> 32)) <= 0.0f;
    }

    public static String asString(long v) {
        if (v == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        // Prints width first, then height.
        return "Size(" + FloatFormat.format(Float.intBitsToFloat((int) (v >> 32))) + ", " + FloatFormat.format(Float.intBitsToFloat((int) (v & 0xFFFFFFFF))) + ')';
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SizeUtils)) {
            return false;
        }
        return this.packedValue == ((SizeUtils) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return asString(this.packedValue);
    }
}
