/*
 * Catching future whose fallback is asynchronous: the AsyncFallback is applied to the error, and
 * this future is then completed by forwarding to the future that the fallback returned.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class FutureTransformer extends CatchingFuture
{
    @Override
    public final Object transformWithFuture(Object input, Throwable error) throws IOException {
        AsyncFallback fallback = (AsyncFallback) input;
        ListenableFuture future = fallback.apply(error);
        // A null from the fallback is checked here, with the fallback named in the message, before
        // it can reach complete.
        ViewUtils2.checkNotNull(future, fallback, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return future;
    }

    @Override
    public final void complete(Object input) {
        // setFuture ties this future's outcome to the fallback's future rather than to a plain
        // value.
        setFuture((ListenableFuture) input);
    }

    public FutureTransformer(ListenableFuture listenableFuture, Class cls, Object input) {
        super(listenableFuture,cls,input);
    }
}
