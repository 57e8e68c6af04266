/*
 * Continuation state for IoTask.execute: it stores the resumed result and a state label, then
 * re-enters execute with itself.
 */
package unnamed;

import java.io.IOException;

public final class SuspendingContinuation extends ContinuationImpl
{
    public final IoTask owner;
    public Object result;
    public int label;

    public SuspendingContinuation(IoTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // The sign bit is set on label while its lower bits keep the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
