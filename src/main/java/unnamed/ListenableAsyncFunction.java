/*
 * Extends TransformFuture for asynchronous transforms. doTransform casts its first argument to
 * AsyncFunction, applies it to the second and returns the resulting ListenableFuture. setResult
 * hands that future to setFuture, so this future is tied to another future rather than set to a
 * plain value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class ListenableAsyncFunction extends TransformFuture {

    public ListenableAsyncFunction(ListenableFuture listenableFuture, Object obj) {
        super(listenableFuture, obj);
    }

    @Override
    public final Object doTransform(Object obj, Object obj2) throws IOException {
        AsyncFunction function = (AsyncFunction) obj;
        ListenableFuture listenableFutureApply = function.apply(obj2);
        ViewUtils2.checkNotNull(listenableFutureApply, function, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return listenableFutureApply;
    }

    @Override
    public final void setResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

}
