package unnamed;

/** A receiver action that sets SecurityServiceManager's retry count (kind 0) from the code the service sent. */
public final class IntValueAction implements Runnable {
    public final int value;
    public final int kind;
    public final SecurityServiceManager manager;

    public IntValueAction(int value, int kind, SecurityServiceManager manager) {
        this.value = value;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Replaces the count outright, e.g. a value of 3 sets retryCount to 3 whatever it was.
        manager.retryCount = value;
    }
}
