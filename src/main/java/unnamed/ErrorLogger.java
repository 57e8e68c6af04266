package unnamed;

/** The service side's name for ErrorReporter. */
public final class ErrorLogger {
    public static void report(Throwable error) {
        // Passes straight on, so both names report the same way.
        ErrorReporter.report(error);
    }
}
