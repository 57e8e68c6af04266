/*
 * Runnable that copies an inner future's result into its owning BaseFuture, but only while the
 * owner still holds this task as its pending value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompletionTask implements Runnable
{
    public final BaseFuture owner;
    public final ListenableFuture future;

    public CompletionTask(BaseFuture owner, ListenableFuture listenableFuture) {
        this.owner = owner;
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        // If the owner's value is no longer this task, another path already set it, so nothing is
        // done.
        if (this.owner.value == this) {
            Object value = BaseFuture.getFutureValue(this.future);
            // The compare-and-set from this task to the result lets only one writer win, and only
            // the winner calls complete.
            if (BaseFuture.atomicHelper.casValue(this.owner, this, value)) {
                BaseFuture.complete(this.owner, false);
            }
        }
    }
}
