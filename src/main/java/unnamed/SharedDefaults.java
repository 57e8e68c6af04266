/*
 * Holds one shared instance and Reporter.DEFAULT as the default logger, both set at class load.
 */
package unnamed;

public final class SharedDefaults {
    public static final Reporter defaultLogger;
    public static final SharedDefaults INSTANCE;

    static {
        INSTANCE = new SharedDefaults();
        defaultLogger = Reporter.DEFAULT;
    }
}
