/*
 * An error type that only passes its message text to BaseError.
 */
package unnamed;

public final class TextError extends BaseError {

    public TextError(String str) {
        super(str);
    }
}
