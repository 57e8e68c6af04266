/*
 * An operation result that carries a code and prints as SUCCESS.
 */
package unnamed;

public final class SuccessResult extends OperationResult {
    @Override
    public final String toString() {
        return "SUCCESS";
    }

    public SuccessResult(int code) {
        super(code);
    }
}
