/*
 * Runnable that applies one of two static Va operations to a stored target, chosen by kind.
 */
package unnamed;

import com.ironsource.Va;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Va target;

    public ActionRunnable(Va target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = kind;
        Va va = this.target;
        // Kind 0 calls Va.j; every other value, negatives included, calls Va.g.
        switch (i) {
            case 0: {
                Va.j(va);
                return;
            }
            default: {
                Va.g(va);
                return;
            }
        }
    }
}
