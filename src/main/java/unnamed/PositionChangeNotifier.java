/*
 * Tracks whether the player's position stays the same across calls to checkPosition. While
 * player.a() is true, each call takes a snapshot of period uid, window index, item index and
 * position. A first snapshot, or one that differs from the stored one, is stored with the current
 * time and followed by sink j(2) and p(2, reportIntervalMs). A matching snapshot taken at least
 * reportIntervalMs after the stored time gives owner.c a new zzfe(2, reportIntervalMs). When a()
 * is false, j(2) runs only if a snapshot was pending, and the pending state is reset.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzfd;
import com.google.android.gms.internal.ads.zzfe;
import com.google.android.gms.internal.ads.zzfm;

import java.util.Objects;

public final class PositionChangeNotifier {

    public final zzfd owner;
    public final int reportIntervalMs;
    public boolean hasPendingReport;
    public Object lastPeriod;
    public int lastWindowIndex;
    public int lastItemIndex;
    public long lastPositionUs;
    public long lastReportTimeMs;

    public PositionChangeNotifier(zzfd owner, int reportIntervalMs) {
        this.owner = owner;
        this.reportIntervalMs = reportIntervalMs;
    }

    public final void checkPosition() {
        zzfd owner = this.owner;
        PlayerHandle player = owner.a;
        zzea sink = owner.e;
        if (!player.a()) {
            if (this.hasPendingReport) {
                sink.j(2);
            }

            this.hasPendingReport = false;
        } else {
            zzbf timeline = player.zzq();
            Object periodUid;
            // When timeline.g() is true the period uid is null. Otherwise it comes from f at the
            // index given by q().
            if (timeline.g()) {
                periodUid = null;
            } else {
                int periodIndex = player.q();
                periodUid = timeline.f(periodIndex);
            }

            int windowIndex = player.w();
            int itemIndex = player.x();
            long positionUs = player.s();
            // With a known period but a window index of -1, o is first called with the period uid
            // and owner.d, and then zzfm.t(0L) is subtracted from the position.
            if (periodUid != null && windowIndex == -1) {
                zzfd v = owner;
                timeline.o(periodUid, v.d);
                positionUs -= zzfm.t(0L);
                windowIndex = -1;
            }

            long now = SystemClock.elapsedRealtime();
            boolean pending = this.hasPendingReport;
            int reportIntervalMs = this.reportIntervalMs;
            // All four values must match. Objects.equals treats two null period uids as equal, so
            // an empty timeline can still count as unchanged.
            if (pending && Objects.equals(periodUid, this.lastPeriod)
                    && windowIndex == this.lastWindowIndex && itemIndex == this.lastItemIndex
                    && positionUs == this.lastPositionUs) {
                // lastReportTimeMs is not updated here, so once the interval has passed every
                // later unchanged call also sends a zzfe. For example, with a 1000 ms interval and
                // a snapshot stored at 5000, calls at 6000 and 6500 both send one.
                if (now - this.lastReportTimeMs >= reportIntervalMs) {
                    owner.c.g(new zzfe(2, reportIntervalMs));
                }

            } else {
                // Any change restarts the timing window from now, so a position that keeps moving
                // never reaches the send branch.
                this.hasPendingReport = true;
                this.lastReportTimeMs = now;
                this.lastPeriod = periodUid;
                this.lastWindowIndex = windowIndex;
                this.lastItemIndex = itemIndex;
                this.lastPositionUs = positionUs;
                sink.j(2);
                sink.p(2, reportIntervalMs);
            }
        }
    }
}
