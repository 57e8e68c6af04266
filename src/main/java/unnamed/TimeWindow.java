/*
 * Immutable value that holds a start, an end and a duration in microseconds, plus a minimum and a
 * maximum speed. Changed copies are made through buildUpon, and equality compares all five fields.
 */
package unnamed;

public final class TimeWindow implements Callback {
    /**
     * Every field of this sentinel holds the lowest-but-one long or the most negative finite
     * float, which sets it apart from windows built from real times and speeds.
     */
    public static final TimeWindow UNSET = new TimeWindow(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
    public final long durationUs;
    public final long endTimeUs;
    public final float maxSpeed;
    public final float minSpeed;
    public final long startTimeUs;

    public TimeWindow(long startTimeUs, long endTimeUs, long durationUs, float minSpeed, float maxSpeed) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.durationUs = durationUs;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    /**
     * Copies all five fields, so the builder starts from this window's values instead of defaults.
     * This instance stays unchanged.
     */
    public final TimeWindowBuilder buildUpon() {
        TimeWindowBuilder builder = new TimeWindowBuilder(0);
        builder.startTimeUs = this.startTimeUs;
        builder.endTimeUs = this.endTimeUs;
        builder.durationUs = this.durationUs;
        builder.minSpeed = this.minSpeed;
        builder.maxSpeed = this.maxSpeed;
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TimeWindow)) {
            return false;
        }
        TimeWindow timeWindow = (TimeWindow) object;
        // Speeds are compared with ==, so 0.0f and -0.0f count as equal.
        return this.startTimeUs == timeWindow.startTimeUs && this.endTimeUs == timeWindow.endTimeUs && this.durationUs == timeWindow.durationUs && this.minSpeed == timeWindow.minSpeed && this.maxSpeed == timeWindow.maxSpeed;
    }

    @Override
    public final int hashCode() {
        long start = this.startTimeUs;
        int hash = ((int) (start ^ (start >>> 32))) * 31;
        long end = this.endTimeUs;
        int hash2 = (hash + ((int) (end ^ (end >>> 32)))) * 31;
        long duration = this.durationUs;
        // Each long is folded to 32 bits by XOR with its upper half before the multiply-by-31
        // chaining. A zero speed, including -0.0f, contributes 0, which matches equals treating
        // both zeros as the same.
        return ((((hash2 + ((int) ((duration >>> 32) ^ duration))) * 31) + (this.minSpeed != 0.0f ? Float.floatToIntBits(this.minSpeed) : 0)) * 31) + (this.maxSpeed != 0.0f ? Float.floatToIntBits(this.maxSpeed) : 0);
    }
}
