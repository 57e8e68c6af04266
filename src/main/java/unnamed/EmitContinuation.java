/*
 * Holds the saved state of a suspended EmittingCollector.emit call. Resuming stores the result,
 * sets the sign bit of label and calls emit again with this object.
 */
package unnamed;

public final class EmitContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final EmittingCollector collector;
    public Object savedValue;
    public ValueCollector savedFlow;
    public int savedIndex;

    public EmitContinuation(EmittingCollector collector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
