/*
 * A continuation that resumes by handing itself back to FlowOwner.doResume for its owner.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationImpl {
    public Object lastResult;
    public final FlowOwner owner;
    public Mutex pendingJob;
    public int stateBits;

    public ResumingContinuation(FlowOwner flowOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // The result is stored and the top bit of stateBits is set before the call, so doResume
        // sees both.
        this.stateBits |= 0x80000000;
        return FlowOwner.doResume(this.owner, this);
    }
}
