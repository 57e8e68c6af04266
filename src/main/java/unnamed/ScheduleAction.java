/*
 * Captures the arguments of a periodic schedule request and, when given a StateHolder, submits the
 * runnable to the holder's executor wrapped in a TaskWrapper. kind 0 schedules at a fixed rate,
 * with period measured between starts. Any other kind uses a fixed delay from one run's end to the
 * next start, and tags the wrapper with 2 instead of 0.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleAction implements ScheduleFactory
{
    public final int kind;
    public final ScheduledExecutorHolder holder;
    public final Runnable runnable;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduleAction(final ScheduledExecutorHolder holder, final Runnable runnable, final long initialDelay, final long period, final TimeUnit unit, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.runnable = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final StateHolder stateHolder) {
        final ScheduledExecutorHolder holder = this.holder;
        switch (this.kind) {
            default: {
                return holder.executor.scheduleWithFixedDelay(new TaskWrapper(holder, this.runnable, stateHolder, 2), this.initialDelay, this.period, this.unit);
            }
            case 0: {
                return holder.executor.scheduleAtFixedRate(new TaskWrapper(holder, this.runnable, stateHolder, 0), this.initialDelay, this.period, this.unit);
            }
        }
    }
}
