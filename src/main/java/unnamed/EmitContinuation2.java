/*
 * Holds continuation state for a suspended emit on EmitCollector. On resume it stores the result,
 * sets the sign bit of label, and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl {
    public final EmitCollector owner;
    public Object pending;
    public Object result;
    public int label;
    public EmitContinuation2(EmitCollector uFlow, Continuation2 continuation) {
        super(continuation);
        this.owner = uFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
