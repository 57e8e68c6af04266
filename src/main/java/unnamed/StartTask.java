/*
 * Creates and starts the manager's in-process session under its lock, at most once, and only while
 * this task is still the manager's pending task.
 */
package unnamed;

/** Starts SecurityServiceManager's in-process session once the service is stopped. */
public final class StartTask implements Runnable {
    public final SecurityServiceManager manager;

    public StartTask(SecurityServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Clearing the pending slot only if it still holds this task makes a replaced or
        // already-run task do nothing.
        if (!manager.pendingTask.compareAndSet(this, null)) {
            return;
        }
        synchronized (manager.lock) {
            if (manager.serviceSession == null) {
                manager.serviceSession = new ServiceSession(manager);
                manager.serviceSession.start();
            }
        }
    }
}
