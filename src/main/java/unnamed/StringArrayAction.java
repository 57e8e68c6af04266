package unnamed;

/** A receiver action that keeps the parts the service sent on SecurityServiceManager. */
public final class StringArrayAction implements Runnable {
    public final SecurityServiceManager manager;
    public final String[] values;
    // The caller's default-argument form: mask 4 leaves flag at its default.
    public final boolean flag;
    public final int mask;

    public StringArrayAction(SecurityServiceManager manager, String[] values, boolean flag, int mask) {
        this.manager = manager;
        this.values = values;
        this.flag = flag;
        this.mask = mask;
    }

    @Override
    public final void run() {
        // Keeps the sender's array itself, not a copy, so later changes to it show on the manager;
        // flag and mask go unread.
        manager.cachedParts = values;
    }
}
