/*
 * CoroutineContext that keeps a Throwable next to a wrapped context and forwards every context
 * operation to that context unchanged. The cause is never exposed as a context element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowableCoroutineContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable cause;

    public ThrowableCoroutineContext(CoroutineContext context, Throwable cause) {
        this.context = context;
        this.cause = cause;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final Element get(Key key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        // Returns the wrapped context's sum, so the result no longer carries the cause.
        return context.plus(other);
    }
}
