/*
 * Runs one of three deferred steps on a ProgressiveLoader, chosen by action. Code 0 hands the
 * loader to its callback's e method unless it is released, 1 marks a retry as pending, and any
 * other value calls maybeFinishPrepare.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzzh;

public final class DeferredAction implements Runnable {
    public final int action;
    public final ProgressiveLoader target;

    public DeferredAction(ProgressiveLoader target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        ProgressiveLoader target = this.target;
        switch (action) {
            case 0:
                if (!target.released) {
                    zzzh callback = target.callback;
                    // Throws NullPointerException if no callback was set.
                    callback.getClass();
                    callback.e(target);
                }
                break;
            case 1:
                target.retryPending = true;
                break;
            default:
                target.maybeFinishPrepare();
        }

    }
}
