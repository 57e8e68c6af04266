package unnamed;

/**
 * Exception carrying only a message string.
 */
public final class NamedException extends BaseMessageException {
    public NamedException(String str) {
        super(str);
    }
}
