/*
 * An IllegalStateException that carries only a message, with no cause.
 */
package unnamed;

public final class StateFailureException extends IllegalStateException {
    public StateFailureException(String msg) {
        super(msg);
    }
}
