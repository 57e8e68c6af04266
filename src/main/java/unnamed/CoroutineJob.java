/*
 * Declares the contract of a job held in a coroutine context: starting, cancelling and joining it,
 * querying whether it is active, cancelled or completed, attaching children, and registering
 * handlers that run on cancellation or completion.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public interface CoroutineJob extends CoroutineContext.Element {
    ChildJobHandle attachChild(JobRef jobRef);

    void cancel(CancellationException cancellationException);

    Sequence getChildren();

    CancellationException getCancellationException();

    JobHandle invokeOnCancel(Function1 handler);

    JobHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    Object join(ContinuationImpl continuationImpl);

    boolean start();
}
