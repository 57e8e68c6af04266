package unnamed;

/**
 * Posted when SecurityServiceManager starts the service: if the service runs by then the start
 * is done, else the manager stops it and falls back to its own session.
 */
public final class StartTimeoutTask implements Runnable {
    public final SecurityServiceManager manager;

    public StartTimeoutTask(SecurityServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Clears the slot only if it still holds this task, so a newer timeout stays pending.
        if (manager.startTimeout == this) {
            manager.startTimeout = null;
        }
        if (manager.isServiceRunning()) {
            manager.markStopped();
        } else {
            manager.stop(true);
        }
    }
}
