/*
 * Coroutine base whose invokeSuspend awaits the job's own result through awaitResult, handing it
 * the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class SuspendingJobBase extends AbstractCoroutineBase implements DeferredValue {
    public SuspendingJobBase(CoroutineContext parentContext, boolean active, boolean waitChildren) {
        super(parentContext, active, waitChildren);
    }

    @Override
    public final Object invokeSuspend(Continuation2 $completion) {
        return awaitResult($completion);
    }
}
