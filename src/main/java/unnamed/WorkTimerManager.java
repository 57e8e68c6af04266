/*
 * Tracks per-WorkSpec timers and their start times in two maps guarded by mLock; stopTimer drops
 * both entries under that lock.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimerManager {
    public static final String TAG = Logger3.tagWithPrefix("WorkTimer");
    public final StateHolder mScheduler;
    public final HashMap mTimers = new HashMap();
    public final HashMap mStartTimes = new HashMap();
    public final Object mLock = new Object();

    public WorkTimerManager(StateHolder stateHolder) {
        this.mScheduler = stateHolder;
    }

    public final void stopTimer(WorkSpec workSpec) {
        synchronized (this.mLock) {
            // The start time is removed only when a timer entry existed; an unknown WorkSpec
            // changes nothing and logs nothing.
            TimeoutTask timeoutTask = (TimeoutTask) this.mTimers.remove(workSpec);
            if (timeoutTask != null) {
                Logger3.get().debug(TAG, "Stopping timer for " + workSpec);
                this.mStartTimes.remove(workSpec);
            }
        }
    }
}
