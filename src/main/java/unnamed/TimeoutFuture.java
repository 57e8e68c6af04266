/*
 * Pairs an input future with a scheduled timeout future. e() describes the pending input and the
 * remaining delay, and f() cancels both and releases the references.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcr;
import com.google.android.gms.internal.play_billing.zzcz;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture extends zzcr implements zzcz {
    public zzcz inputFuture;
    public ScheduledFuture timeoutFuture;

    @Override
    public final String e() {
        zzcz input = this.inputFuture;
        Delayed delayed = this.timeoutFuture;
        if (input != null) {
            String str = "inputFuture=[" + input.toString() + "]";
            if (delayed != null) {
                long delay = delayed.getDelay(TimeUnit.MILLISECONDS);
                if (delay > 0) {
                    return str + ", remaining delay=[" + delay + "";
                }
            }
            return str;
        }
        return null;
    }

    @Override
    public final void f() {
        Future future = this.inputFuture;
        boolean z = false;
        // The input is cancelled only when the inherited field a holds a CancellationFlag and an
        // input exists; interruption follows that flag's mayInterrupt.
        boolean cancelInput = (this.a instanceof CancellationFlag) & (future != null);
        if (cancelInput) {
            Object value = this.a;
            if ((value instanceof CancellationFlag) && ((CancellationFlag) value).mayInterrupt) {
                z = true;
            }
            future.cancel(z);
        }
        future = this.timeoutFuture;
        if (future != null) {
            // The timeout task is cancelled without interruption whenever it is still set.
            future.cancel(false);
        }
        // Clearing both fields drops the references, and afterward e() returns null.
        this.inputFuture = null;
        this.timeoutFuture = null;
    }
}
