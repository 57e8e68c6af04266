/*
 * Completes a shared future state at most once, with a direct value, a failure or the outcome of
 * another ListenableFuture. Each path tries a compare-and-set from null on the value field, so
 * only the first completion wins, and later calls return false. A winning set then runs
 * BaseFuture.complete. When the other future is still pending, a SetFutureTask placeholder is
 * stored, and a listener on that future copies its result across later.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompleter extends BaseFuture
{
    public final boolean completeWithValue(Object value)
    {
        // A null result is replaced by a marker object, because null in the value field means the
        // future is not yet completed.
        if(value == null)
        {
            value = BaseFuture.NULL_VALUE;
        }

        if(BaseFuture.CAS_HELPER.casValue(this, null, value))
        {
            BaseFuture.complete(this);
            return true;
        }

        return false;
    }

    public final boolean completeWithException(Throwable exception)
    {
        Object failure = new FailureValue(exception);
        if(BaseFuture.CAS_HELPER.casValue(this, null, failure))
        {
            BaseFuture.complete(this);
            return true;
        }

        return false;
    }

    public final boolean completeWithFuture(ListenableFuture future)
    {
        future.getClass();
        Object newValue;
        Object current = this.value;
        // Already completed or delegated: if this future was cancelled, the incoming future is
        // cancelled too, with the same interrupt flag.
        if(current != null)
        {
            if(current instanceof CancellationValue)
            {
                future.cancel(((CancellationValue)current).wasInterrupted);
            }

            return false;
        }

        if(future.isDone())
        {
            newValue = BaseFuture.getFutureValue(future);
            if(BaseFuture.CAS_HELPER.casValue(this, null, newValue))
            {
                BaseFuture.complete(this);
                return true;
            }

            return false;
        }

        // The placeholder marks this future as set but pending; if another completion wins the
        // race, a cancellation is forwarded just as above.
        SetFutureTask setFuture = new SetFutureTask(this, future);
        if(!BaseFuture.CAS_HELPER.casValue(this, null, setFuture))
        {
            Object latest = this.value;
            if(latest instanceof CancellationValue)
            {
                future.cancel(((CancellationValue)latest).wasInterrupted);
            }

            return false;
        }

        try
        {
            future.addListener(setFuture, ImmediateExecutor.INSTANCE);
        }
        catch(Throwable throwable)
        {
            try
            {
                newValue = new FailureValue(throwable);
            }
            catch(Throwable unused_ex)
            {
                newValue = FailureValue.FALLBACK;
            }

            // If the listener cannot be attached, the failure replaces the placeholder, but only
            // while the placeholder is still in place; the method still returns true because the
            // placeholder was set.
            BaseFuture.CAS_HELPER.casValue(this, setFuture, newValue);
        }

        return true;
    }
}
