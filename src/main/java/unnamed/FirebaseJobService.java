/*
 * Job engine that passes job start and stop to the wrapped service. onStartJob stores the
 * parameters and calls a(false) on the service. onStopJob calls c() on the processor's service
 * when a processor exists, then clears the parameters under lock. Both return true.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;

public final class FirebaseJobService extends JobServiceEngine {
    public final io.flutter.plugins.firebase.messaging.a service;
    public final Object lock = new Object();
    public JobParameters jobParams;
    public FirebaseJobService(io.flutter.plugins.firebase.messaging.a service) {
        super(service);
        this.service = service;
    }

    public final boolean onStartJob(JobParameters params) {
        this.jobParams = params;
        this.service.a(false);
        return true;
    }

    public final boolean onStopJob(JobParameters params) {
        WorkProcessor processor = this.service.c;
        if (processor != null) {
            ((io.flutter.plugins.firebase.messaging.a) processor.service).c();
        }

        synchronized (this.lock) {
            this.jobParams = null;
            return true;
        }
    }
}
