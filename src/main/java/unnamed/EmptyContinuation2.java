/*
 * Implements Continuation2 with the shared EmptyCoroutineContext instance as its context, and its
 * resumeWith drops whatever result object it is given.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A continuation that does nothing when it completes.
 */
public final class EmptyContinuation2 implements Continuation2 {

    public final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
