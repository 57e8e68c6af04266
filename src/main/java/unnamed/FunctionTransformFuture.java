/*
 * Transform future whose success path sets the input value as its result. Its failure path applies
 * the stored function to the throwable and returns what the function produces.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FunctionTransformFuture extends AbstractTransformFuture {
    public FunctionTransformFuture(ListenableFuture future, Class exceptionType, Object function) {
        super(future, exceptionType, function);
    }

    @Override
    public final void transformSuccess(Object value) {
        setResult(value);
    }
    
    @Override
    public final Object transformFailure(Object function, Throwable failure) {
        // The stored function is cast to Function here, so a function of any other type throws
        // ClassCastException at this point.
        return ((Function) function).apply(failure);
    }
}
