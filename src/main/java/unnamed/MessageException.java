/*
 * Exception carrying only a message string, handed to BaseMessageException.
 */
package unnamed;

public final class MessageException extends BaseMessageException {
	public MessageException(final String string) {
		super(string);
	}
}
