/*
 * Wraps a timeline and hides one real window uid and one real period uid behind fixed
 * placeholders. Matching period uids are reported as PLACEHOLDER_UID and a matching window uid as
 * Window2.DEFAULT_UID, while lookups by PLACEHOLDER_UID are mapped back to the stored real period
 * uid.
 */
package unnamed;

public final class PlaceholderUidTimeline extends ForwardingTimeline2
{
    public static final Object PLACEHOLDER_UID;
    public final Object windowUid;
    public final Object periodUid;

    static {
        // A fresh Object equals only itself, so it never matches any real uid.
        PLACEHOLDER_UID = new Object();
    }

    public PlaceholderUidTimeline(final Timeline timeline, final Object windowUid, final Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public final int getIndexOfPeriod(final Object uid) {
        Object periodUid = uid;
        if (PlaceholderUidTimeline.PLACEHOLDER_UID.equals(uid)) {
            periodUid = this.periodUid;
            // With no stored period uid, the placeholder is passed through unchanged to the
            // wrapped timeline.
            if (periodUid == null) {
                periodUid = uid;
            }
        }
        return this.timeline.getIndexOfPeriod(periodUid);
    }

    @Override
    public final AdPlaybackPeriod getPeriod(final int n, final AdPlaybackPeriod adPlaybackPeriod, final boolean b) {
        this.timeline.getPeriod(n, adPlaybackPeriod, b);
        // The uid is replaced only when b asks for uids; with b false the period is left exactly
        // as the wrapped timeline filled it.
        if (Util.areEqual(adPlaybackPeriod.uid, this.periodUid) && b) {
            adPlaybackPeriod.uid = PlaceholderUidTimeline.PLACEHOLDER_UID;
        }
        return adPlaybackPeriod;
    }

    @Override
    public final Object getUidOfPeriod(final int n) {
        final Object uid = this.timeline.getUidOfPeriod(n);
        if (Util.areEqual(uid, this.periodUid)) {
            return PlaceholderUidTimeline.PLACEHOLDER_UID;
        }
        return uid;
    }

    @Override
    public final Window2 getWindow(final int n, final Window2 window, final long n2) {
        this.timeline.getWindow(n, window, n2);
        if (Util.areEqual(window.uid, this.windowUid)) {
            window.uid = Window2.DEFAULT_UID;
        }
        return window;
    }
}
