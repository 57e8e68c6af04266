/*
 * Timeline that answers every query by forwarding it to a wrapped delegate. Window and period
 * counts, first and last window, and next and previous navigation are final, so they always match
 * the delegate. Subclasses may override only period index lookup, period and window filling, and
 * period uids.
 */
package unnamed;

public abstract class ForwardingTimeline2 extends Timeline {

    /**
     * Wrapped timeline, set once in the constructor. Every forwarded answer reflects the
     * delegate's state at the time of the call.
     */
    public final Timeline delegate;

    public ForwardingTimeline2(Timeline timeline) {
        this.delegate = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean enabled) {
        return this.delegate.getFirstWindowIndex(enabled);
    }

    @Override
    public int getIndexOfPeriod(Object key) {
        return this.delegate.getIndexOfPeriod(key);
    }

    @Override
    public final int getLastWindowIndex(boolean enabled) {
        return this.delegate.getLastWindowIndex(enabled);
    }

    @Override
    public final int getNextWindowIndex(int index, int mode, boolean enabled) {
        return this.delegate.getNextWindowIndex(index, mode, enabled);
    }

    @Override
    public AdPlaybackPeriod getPeriod(int index, AdPlaybackPeriod adPlaybackPeriod, boolean fill) {
        return this.delegate.getPeriod(index, adPlaybackPeriod, fill);
    }

    @Override
    public final int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int index, int mode) {
        return this.delegate.getPreviousWindowIndex(index, mode);
    }

    @Override
    public Object getUidOfPeriod(int index) {
        return this.delegate.getUidOfPeriod(index);
    }

    /**
     * The window object and offset are passed through unchanged, so a subclass overriding this
     * must keep the same arguments to stay consistent with the delegate.
     */
    @Override
    public Window2 getWindow(int index, Window2 window, long offset) {
        return this.delegate.getWindow(index, window, offset);
    }

    @Override
    public final int getWindowCount() {
        return this.delegate.getWindowCount();
    }
}
