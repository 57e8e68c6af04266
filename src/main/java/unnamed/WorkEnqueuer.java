/*
 * Base for objects that enqueue Intents to one component, with empty lifecycle hooks for
 * subclasses and a job ID fixed on first use.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public abstract class WorkEnqueuer {
    public final ComponentName componentName;
    public boolean hasJobId;
    public int jobId;

    public abstract void enqueueWork(Intent intent);

    public void onPrepare() {
    }

    public void onRelease() {
    }

    public void onReset() {
    }

    public WorkEnqueuer(ComponentName componentName) {
        this.componentName = componentName;
    }

    /**
     * The first call records i; a later call with the same ID does nothing, and one with another
     * ID reports both through ErrorReporter.fail.
     */
    public final void ensureJobId(int i) {
        if (!this.hasJobId) {
            this.hasJobId = true;
            this.jobId = i;
        } else if (this.jobId != i) {
            ErrorReporter.fail(Encoder2.format(i, "Given job ID ", " is different than previous "), this.jobId);
        }
    }
}
