/*
 * Holds the state of a suspended BufferChannel operation and re-enters it through
 * BufferChannel.resume when the coroutine resumes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public ByteBuffer buffer;
    public final BufferChannel owner;
    public BufferSuspendContinuation(BufferChannel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) throws ClosedException, CancelledException {
        this.result = value;
        // The sign bit is set in resultState before re-entering resume with this continuation, so
        // resumeState records that a resume happened.
        this.resultState |= Integer.MIN_VALUE;
        return BufferChannel.resume(this.owner, null, this);
    }
}
