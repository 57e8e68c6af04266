/*
 * TimeSource whose clock always returns 0, whatever the actual time.
 */
package unnamed;

public final class ZeroTimeSource implements TimeSource {
    @Override
    public final long getTime() {
        return 0;
    }
}
