package unnamed;

/** Callback that accepts a single value. */
public abstract class ValueConsumer {
    public abstract void accept(Object value);
}
