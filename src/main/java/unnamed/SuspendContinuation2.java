/*
 * Continuation that stores the resumed value, marks labelBits, then re-enters handler.execute with
 * itself and returns its result.
 */
package unnamed;

public final class SuspendContinuation2 extends ar0 {
    public SuspendHandler owner;

    public final SuspendHandler handler;

    public Object result;

    /**
     * Only the top bit is set on resume; the lower bits are left unchanged.
     */
    public int labelBits;

    public SuspendContinuation2(SuspendHandler handler, ar0 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag marks that this continuation resumed
        labelBits |= Integer.MIN_VALUE;

        return handler.execute(this);
    }
}
