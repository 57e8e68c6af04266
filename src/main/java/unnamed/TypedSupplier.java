/*
 * A Provider whose get result depends on kind. Kind 0 returns the value held by the ConfigHolder
 * that the wrapped provider supplies. Any other kind schedules a no-op DelayedTask 10 seconds
 * ahead on the wrapped executor and returns a future that pairs the task with its schedule handle.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzqm;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TypedSupplier implements Provider {
    public final int kind;
    public final Provider provider;

    public TypedSupplier(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider provider = this.provider;
        switch (kind) {
            case 0:
                {
                    Object flag = zzlk.j;
                    return (zzqm) ((ConfigHolder) provider.get()).value();
                }
            default:
                {
                    ScheduledExecutorWrapper wrapper = (ScheduledExecutorWrapper) provider.get();
                    Noop noop = Noop.INSTANCE;
                    DelayedTask task = new DelayedTask(noop);
                    // Every call schedules a new task; nothing is reused between calls.
                    ScheduledFuture future = wrapper.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS);
                    return new ScheduledTaskFuture(task, future);
                }
        }
    }
}
