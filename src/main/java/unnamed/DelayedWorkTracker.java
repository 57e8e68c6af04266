package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String LOG_TAG;

    public final HashMap delayedWork;
    public final WorkScheduler scheduler;
    public final StateHolder clock;

    static {
        String id = "DelayedWorkTracker";
        LOG_TAG = Logger3.tagFor(id);
    }

    public DelayedWorkTracker(WorkScheduler scheduler, StateHolder clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        delayedWork = new HashMap();
    }
}
