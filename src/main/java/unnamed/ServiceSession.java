package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SecurityServiceManager's session in its own process, used when the service is not. The session
 * core that would collect and send is not here: the session only keeps whether it runs.
 */
public final class ServiceSession {
    public final SecurityServiceManager manager;
    public final AtomicBoolean running = new AtomicBoolean(false);

    public ServiceSession(SecurityServiceManager manager) {
        this.manager = manager;
    }

    /**
     * Only flips the flag, so start and shutdown may repeat, and a shut-down session can start
     * again.
     */
    public void start() {
        running.set(true);
    }

    public void shutdown() {
        running.set(false);
    }
}
