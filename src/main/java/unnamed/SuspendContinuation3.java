/*
 * Keeps the state of a suspended SuspendableOwner call, and when resumed re-enters owner.suspendOn
 * with false and itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public boolean flag;
    public final SuspendableOwner owner;

    public SuspendContinuation3(SuspendableOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit is set in resultState before re-entering, so the state records that this is
        // a resumed call.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.suspendOn(false, this);
    }
}
