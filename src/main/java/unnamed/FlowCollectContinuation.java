/*
 * Resumes a suspended collect of a transform flow. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters the flow's collect with this object as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
    public CollectorState collectorState;
    public final TransformFlow flow;
    public int label;
    public Object result;

    public FlowCollectContinuation(TransformFlow transformFlow, Continuation2 continuation) {
        super(continuation);
        this.flow = transformFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
