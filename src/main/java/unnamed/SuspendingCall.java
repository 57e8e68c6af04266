package unnamed;

public final class SuspendingCall extends ar0 {
    public Object result;
    public int label;
    public SingleElementCollector delegate;
    public CallReceiver receiver;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return nr1.z(null, this);
    }

    public SuspendingCall(Continuation2 continuation) {
        super(continuation);
    }
}
