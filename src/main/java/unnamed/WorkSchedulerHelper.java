/*
 * Hands pending work specs to a list of schedulers. Between c() and j() it reads the enqueued and
 * eligible specs and marks the enqueued ones scheduled. Afterwards, enqueued specs go to
 * schedulers reporting limited slots and eligible specs to the others.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkSchedulerHelper {
    public static final String TAG = Logger3.tagFor("Schedulers");

    public static void schedule(PcmFilter pcmFilter, WorkDatabase database, List list) {
        // A null or empty scheduler list returns before any database call.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = database.u();
        // c(), n() and j() bracket the reads and updates. j() is in finally, so it runs even when
        // a DAO call throws, and then n() is skipped.
        database.c();
        ArrayList enqueued;
        ArrayList eligible;
        try {
            enqueued = workSpecDao.getEnqueued(pcmFilter.bestLag);
            eligible = workSpecDao.getEligible();
            if (enqueued.size() > 0) {
                // All enqueued specs get the same timestamp from one clock read.
                long currentTimeMillis = System.currentTimeMillis();
                for (WorkSpec workSpec : (ArrayList<WorkSpec>) enqueued) {
                    workSpecDao.markScheduled(currentTimeMillis, workSpec.id);
                }
            }
            database.n();
        } finally {
            database.j();
        }
        // Schedulers are called only after the database bracket has closed.
        if (enqueued.size() > 0) {
            WorkSpec[] enqueuedSpecs = (WorkSpec[]) enqueued.toArray(new WorkSpec[enqueued.size()]);
            for (Scheduler scheduler : (List<Scheduler>) list) {
                if (scheduler.hasLimitedSlots()) {
                    scheduler.schedule(enqueuedSpecs);
                }
            }
        }
        if (eligible.size() > 0) {
            WorkSpec[] eligibleSpecs = (WorkSpec[]) eligible.toArray(new WorkSpec[eligible.size()]);
            for (Scheduler scheduler : (List<Scheduler>) list) {
                if (!scheduler.hasLimitedSlots()) {
                    scheduler.schedule(eligibleSpecs);
                }
            }
        }
    }
}
