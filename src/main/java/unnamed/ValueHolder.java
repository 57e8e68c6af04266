/*
 * Holder around a WrappedValue whose toString delegates to it.
 */
package unnamed;

public final class ValueHolder {
    public final WrappedValue delegate;

    public ValueHolder(WrappedValue delegate) {
        this.delegate = delegate;
    }



    @Override
    public final String toString() {
        return delegate.toString();
    }
}
