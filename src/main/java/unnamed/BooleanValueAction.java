package unnamed;

/** A receiver action that sets whether SecurityServiceManager's session token is valid (kind 1). */
public final class BooleanValueAction implements Runnable {
    public final int kind;
    public final SecurityServiceManager manager;
    public final boolean value;

    public BooleanValueAction(int kind, SecurityServiceManager manager, boolean value) {
        this.kind = kind;
        this.manager = manager;
        this.value = value;
    }

    @Override
    public final void run() {
        // Overwrites any earlier value, so the last action run decides tokenValid.
        manager.tokenValid = value;
    }
}
