package unnamed;

/** Reports an exception thrown while IntegrityChecker sets itself up. */
public final class IPLParseException {
    public static void parseException(Exception exception) {
        // Only reported; nothing is rethrown here.
        ErrorReporter.report(exception);
    }
}
