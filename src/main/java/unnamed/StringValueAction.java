package unnamed;

/** A receiver action that hands SecurityServiceManager the session token the service sent. */
public final class StringValueAction implements Runnable {
    public final SecurityServiceManager manager;
    public final String value;
    // The caller's default-argument form: mask 4 leaves flag at its default.
    public final boolean flag;
    public final int mask;

    public StringValueAction(SecurityServiceManager manager, String value, boolean flag, int mask) {
        this.manager = manager;
        this.value = value;
        this.flag = flag;
        this.mask = mask;
    }

    @Override
    public final void run() {
        // Passes the value as sent, null included; flag and mask are carried but not read here.
        manager.setSessionToken(value);
    }
}
