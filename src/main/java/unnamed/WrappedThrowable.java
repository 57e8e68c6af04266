/*
 * WrapperException subtype that only carries the given cause.
 */
package unnamed;

public final class WrappedThrowable extends WrapperException
{
    public WrappedThrowable(final Throwable t) {
        super(t);
    }
}
