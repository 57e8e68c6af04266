package unnamed;

/** A receiver action that applies the URL and device id the service sent (kind 0) to SecurityServiceManager. */
public final class KeyValueAction implements Runnable {
    public final int kind;
    public final SecurityServiceManager manager;
    public final String key;
    public final String value;

    public KeyValueAction(int kind, SecurityServiceManager manager, String key, String value) {
        this.kind = kind;
        this.manager = manager;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // Key then value, in the order applyConfig takes them; swapping them would apply each in
        // the other's place.
        manager.applyConfig(key, value);
    }
}
