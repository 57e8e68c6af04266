package unnamed;

/** Reports an exception the module caught: written to the log with its stack trace. */
public final class ErrorReporter {
    public static final String TAG = ErrorReporter.class.getSimpleName();

    public static void report(Throwable error) {
        // The message is the error's toString, e.g. "java.io.IOException: timeout".
        Logger2.error(TAG, String.valueOf(error), error);
    }
}
