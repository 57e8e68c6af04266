/*
 * Wraps another CoroutineContext as a single coroutine context element that always reports the
 * shared KEY. get, minusKey and plus use the standard Element defaults, so a lookup by KEY finds
 * this element and removing KEY leaves the empty context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {
    /**
     * One key is shared by every instance, so adding a second ContextElement to a context replaces
     * the first.
     */
    public static final ContextElementKey KEY = new ContextElementKey();
    public final CoroutineContext context;

    public ContextElement(CoroutineContext coroutineContext) {
        // getClass() makes a null context fail with a NullPointerException at construction.
        coroutineContext.getClass();
        this.context = coroutineContext;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // A lone element is its whole context, so the fold applies the operation exactly once, to
        // the initial value and this element.
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
