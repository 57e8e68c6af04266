/*
 * Exception type that passes its message straight to BaseMessageException.
 */
package unnamed;

public class NamedException extends BaseMessageException {
    public NamedException(String str) {
        super(str);
    }
}
