/*
 * Continuation frame that stores the resumed result and calls its owner's execute again with
 * itself.
 */
package unnamed;

public final class SuspendingWrapper extends ContinuationImpl {
    public final SuspendingTarget owner;
    public int label;
    public Object result;

    public SuspendingWrapper(SuspendingTarget owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering execute; for example, label 1 becomes
        // 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner.execute(0, this);
    }
}
