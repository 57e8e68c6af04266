/*
 * Holds a clock and per-priority delay values, and derives retry delays from them; equality,
 * hashing and printing are based on both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final HashMap values;

    public SchedulerConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Delay is baseDelay × 3^(attempt − 1) times a factor of at least 1, raised to at least the
     * time left until minTimestamp, then capped at maxDelay. For attempt 1, the log of zero is
     * negative infinity, so the factor is 1. For baseDelay 1000 and attempt 3, the factor is ln
     * 10000 / ln 2000 ≈ 1.21, giving about 10905 before clamping.
     */
    public final long computeNextDelay(EventPriority priority, long minTimestamp, int attempt) {
        long untilMinimum = minTimestamp - this.clock.getTime();
        DelayValues delayValues = (DelayValues) this.values.get(priority);
        long baseDelay = delayValues.baseDelay;
        long logBase = 2;
        int exponent = attempt - 1;
        if (baseDelay > 1) {
            logBase = baseDelay;
        }
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(logBase * exponent));
        return Math.min(Math.max((long) (baseDelay * Math.pow(3.0d, exponent) * factor), untilMinimum), delayValues.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal configs hash alike.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
