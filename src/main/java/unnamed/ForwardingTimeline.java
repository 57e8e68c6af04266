/*
 * Abstract Timeline that passes each overridden query straight to a wrapped delegate Timeline, so
 * a subclass changes only the calls it needs. Window navigation and the window and period counts
 * are final and always answer from the delegate. getIndexOfPeriod, getPeriod, getUidOfPeriod and
 * getWindow stay open for subclasses to override. All arguments, including the caller's period and
 * window objects, are forwarded unchanged.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline
{
    /**
     * Source of every answer unless a subclass overrides one of the non-final methods.
     */
    public final Timeline delegate;

    public ForwardingTimeline(Timeline timeline) {
        this.delegate = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean b) {
        return this.delegate.getFirstWindowIndex(b);
    }

    @Override
    public int getIndexOfPeriod(Object o) {
        return this.delegate.getIndexOfPeriod(o);
    }

    @Override
    public final int getLastWindowIndex(boolean b) {
        return this.delegate.getLastWindowIndex(b);
    }

    @Override
    public final int getNextWindowIndex(int n, int n2, boolean b) {
        return this.delegate.getNextWindowIndex(n, n2, b);
    }

    @Override
    public TimelinePeriod getPeriod(int n, TimelinePeriod period, boolean b) {
        return this.delegate.getPeriod(n, period, b);
    }

    @Override
    public final int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int n, int n2, boolean b) {
        return this.delegate.getPreviousWindowIndex(n, n2, b);
    }

    @Override
    public Object getUidOfPeriod(int n) {
        return this.delegate.getUidOfPeriod(n);
    }

    @Override
    public TimelineWindow getWindow(int n, TimelineWindow window, long n2) {
        return this.delegate.getWindow(n, window, n2);
    }

    @Override
    public final int getWindowCount() {
        return this.delegate.getWindowCount();
    }
}
