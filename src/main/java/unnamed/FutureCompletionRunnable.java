/*
 * Completes an owner future with the value of another future once that future finishes, but only
 * while the owner is still waiting on this runnable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionRunnable implements Runnable {

    public final ListenableFuture future;
    public final FutureCompleter owner;

    public FutureCompletionRunnable(FutureCompleter owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // If pending no longer refers to this runnable, the owner has moved on and nothing is
        // written.
        if (this.owner.pending == this) {
            Object value = FutureOps.getFutureValue(this.future);
            // The compare-and-set from this runnable to the value lets only one writer succeed;
            // complete runs just for that writer.
            if (FutureOps.atomicHelper.casValue(this.owner, this, value)) {
                FutureOps.complete(this.owner);
            }
        }
    }
}
