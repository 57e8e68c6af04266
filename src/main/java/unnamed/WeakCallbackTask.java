/*
 * A Runnable that holds its source only through a WeakReference, so the task does not keep the
 * source alive. When run, it does nothing if the source has been collected. Otherwise it calls n0
 * with ListenerAction.NOTIFY for mode 0, or with ListenerSignal.NOTIFY for any other mode.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdgq;
import com.google.android.gms.internal.ads.zzdjn;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakCallbackTask implements Runnable {
    public final int mode;
    public final WeakReference ref;

    public WeakCallbackTask(zzdgq source, int i) {
        this.mode = i;
        // Both branches build the same weak reference; the mode only matters later, in run.
        switch (i) {
            case 1:
                this.ref = new WeakReference<zzdgq>(source);
                return;
            default:
                this.ref = new WeakReference<zzdgq>(source);
                return;
        }
    }

    @Override
    public final void run() {
        int i = this.mode;
        Reference reference = this.ref;
        switch (i) {
            case 0:
                // get() returns null once the source has been collected, and the run then ends
                // without notifying.
                zzdjn listener = (zzdgq)reference.get();
                if (listener != null) {
                    listener.n0(ListenerAction.NOTIFY);
                    return;
                }
                return;
            default:
                zzdjn target = (zzdgq)reference.get();
                if (target != null) {
                    target.n0(ListenerSignal.NOTIFY);
                }
        }
    }
}
