package unnamed;

/** The time the module was loaded, in milliseconds, sent to the service with each start. */
public final class TimeSource {
    /**
     * Set once when the class initializes, so it stays the same for the whole process.
     */
    public static final long timestamp = System.currentTimeMillis();
}
