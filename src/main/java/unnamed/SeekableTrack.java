/*
 * One mutable record whose meaning depends on which constructor built it, marked by kind. payload,
 * link, start and position are reused for each use. In the seek-point uses, seekTo or seekToTimeUs
 * stores a timestamp in position, and getNextSeekPosition hands it out once and then clears it. In
 * the engagement use, recordEngagement measures time against start and position and reschedules
 * the task held in payload. fromBytes fills a session from bytes and builds the kind-5 form from
 * what that session returns.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzabn;
import com.google.android.gms.internal.ads.zzabo;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzagt;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzavj;
import com.google.android.gms.internal.ads.zzavn;
import com.google.android.gms.internal.ads.zzavo;
import com.google.android.gms.internal.ads.zzavp;
import com.google.android.gms.internal.ads.zzawe;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhah;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzpp;

import java.util.List;
import java.util.Optional;

public final class SeekableTrack implements Source2,
        Sink3,
        GmsSeeker,
        zzabo {
    /**
     * Picks the branch in seekTo. Each constructor fixes it, so the casts of payload and link
     * depend on it.
     */
    public final int kind;
    public Object payload;
    public Object link;
    public long start;
    public long position;

    public SeekableTrack(zzagu dataCollector, zzagt utcTimestamps) {
        this.kind = 4;
        this.payload = dataCollector;
        this.link = utcTimestamps;
        this.start = -1L;
        this.position = -1L;
    }

    public SeekableTrack(zzavp fileContext, long videoStartMs, long adLimitMs, String sequenceMap) {
        this.kind = 5;
        this.payload = fileContext;
        this.start = videoStartMs;
        this.position = adLimitMs;
        this.link = sequenceMap;
    }

    /**
     * The width argument becomes kind: 3 checks the payload with one precondition helper and any
     * other value uses a different one. Both paths set start to duration and position to duration
     * plus frameCount; for example, frameCount 10 and duration 100 give start 100 and position
     * 110.
     */
    public SeekableTrack(int frameCount, int width, long duration) {
        this.kind = width;
        if (width != 3) {
            ViewHierarchyUtil.checkState(((Allocation) this.payload) == null);
            this.start = duration;
            this.position = duration + frameCount;
            return;
        }
        Preconditions2.checkState(((SampleAllocation) this.payload) == null);
        this.start = duration;
        this.position = duration + frameCount;
    }

    /**
     * Reads three values from the session's list: element 1 goes into start and element 2 into
     * position. Element 0 is passed back to the session through c before the sequence string is
     * built.
     */
    public static SeekableTrack fromBytes(zzavp session, byte[] data, boolean serverMode) throws zzavj, zzavn {
        session.a();
        session.a.d.b = zzawe.e(data);
        List timestampData = (List) session.b(Optional.empty());
        long serverTimestampMs = (long) timestampData.get(0);
        long prevAdLimitMs = (Long) timestampData.get(1);
        long videoStartMs = (Long) timestampData.get(2);
        session.c(serverTimestampMs, Optional.empty());
        byte[] sequenceBytes = zzavo.a();
        String sequence = zzhah.a.f(sequenceBytes.length, sequenceBytes);
        // serverMode adds "-s" after the encoded sequence. The builder is sized for the prefix,
        // the sequence and this suffix.
        String suffix = true != serverMode ? "" : "-s";
        String sequenceString = TextConcat.build("3.904631200.", sequence, new StringBuilder(suffix.length() + sequence.length() + 12), suffix);
        return new SeekableTrack(session, prevAdLimitMs, videoStartMs, sequenceString);
    }

    @Override
    public final PlayerTimeline createSeekMap() {
        // start must have been set away from -1. With the kind-4 constructor, that happens only if
        // start is assigned after construction.
        ViewHierarchyUtil.checkState(this.start != -1L);
        return new PlaceholderTimelineA((Media) this.payload, this.start,
            1);
    }

    @Override
    public final void seekTo(long timeUs) {
        // Kind 0 reads its timestamps from an InputReader link and any other kind from a
        // SessionState link. In each case position takes the array entry at the index the search
        // returns.
        switch (this.kind) {
            case 0 -> {
                long[] timestamps = ((InputReader) this.link).timestamps;
                int keyframeIndex = ClampLow.binarySearchFloor(timestamps, timeUs, true);
                this.position = timestamps[keyframeIndex];
            }
            default -> {
                long[] timestamps = ((SessionState) this.link).timestamps;
                int keyframeIndex = Util.binarySearchFloor(timestamps, timeUs, true);
                this.position = timestamps[keyframeIndex];
            }
        }
    }

    @Override
    public final void seekToTimeUs(long timeUs) {
        zzagt seekPoints = (zzagt) this.link;
        long[] timestamps = seekPoints.a;
        int keyframeIndex = zzfm.s(timestamps, timeUs,
            true);
        this.position = timestamps[keyframeIndex];
    }

    @Override
    public final zzahk zzc() {
        zzguk.f(this.start != -1L);
        return new zzags(((zzagu) this.payload), this.start);
    }

    // Returns a pending seek target once, encoded as -(position + 2), or -1 when none is pending.
    @Override
    public final long getNextSeekPosition(ExtractorInput input) {
        long position = this.position;
        if (position >= 0) {
            this.position = -1L;
            return -(position + 2L);
        }
        return -1L;
    }

    @Override
    public final long getNextSeekPosition(ExtractorInputCompat input) {
        long position = this.position;
        if (position >= 0) {
            this.position = -1L;
            return -(position + 2L);
        }
        return -1L;
    }

    @Override
    public final long getNextSeekPosition(zzagi input) {
        long position = this.position;
        if (position >= 0) {
            this.position = -1L;
            return -(position + 2L);
        }
        return -1L;
    }

    @Override
    public final PlayerTimelineB createSeekMapDefault() {
        Preconditions2.checkState(this.start != -1L);
        return new SeekMapAdapter((Media) this.payload, this.start,
            1);
    }

    @Override
    public final zzabn zzd() {
        return ((zzabn) this.payload);
    }

    @Override
    public final SeekableTrack zze() {
        SeekableTrack sibling = (SeekableTrack) this.link;
        // Returns the linked sibling only when both it and its payload are non-null, and null
        // otherwise.
        return (sibling == null || (zzabn) sibling.payload == null) ? null : sibling;
    }

    /**
     * Returns false and changes nothing when the time since start is under 1000 ms and the event
     * is not external. For example, start 4500 and elapsed 5000 gives 500, which is rejected.
     * Otherwise, and unless this is a double count, the reported duration becomes the time since
     * position, and position moves to now. The duration goes into "_et". Only when the event is
     * not a double count is the "_e" event sent, with origin "auto". start then moves to now and
     * the timeout task is cancelled and scheduled again.
     */
    public boolean recordEngagement(long elapsedTimeMs, boolean isExternalEvent, boolean isDoubleCount) {
        zzoc audioEngine =
            (zzoc) this.link;
        audioEngine.F();
        audioEngine.G();
        zzic app = (zzic) audioEngine.a;
        // When the app check passes, the stored preference timestamp is set to the current
        // wall-clock time before any duration is measured.
        if (app.a()) {
            MeasurementPrefs preferences = app.e;
            zzic.e(preferences);
            preferences.timestamp.set(app.k.currentTimeMillis());
        }
        long durationMs =
            elapsedTimeMs - this.start;
        if (!isExternalEvent && durationMs < 1000) {
            zzgu logger = app.f;
            zzic.h(logger);
            logger.n.b(durationMs, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        if (!isDoubleCount) {
            long elapsedTimeMs2 = elapsedTimeMs - this.position;
            this.position = elapsedTimeMs;
            durationMs = elapsedTimeMs2;
        }
        zzgu logger = app.f;
        zzic.h(logger);
        logger.n.b(durationMs, "Recording user engagement, ms");
        Bundle params = new Bundle();
        params.putLong("_et", durationMs);
        boolean serviceFlag = !app.d.U();
        zzmb serviceBundleManager =
            app.l;
        zzic.f(serviceBundleManager);
        zzpp.z0(serviceBundleManager.J(
            serviceFlag), params, true);
        if (!isDoubleCount) {
            zzlj messageChannel = app.m;
            zzic.f(messageChannel);
            messageChannel.M("auto", params, "_e");
        }
        this.start = elapsedTimeMs;
        ScheduledTask releaseTimeoutTask = (EngagementTask) this.payload;
        releaseTimeoutTask.cancel();
        releaseTimeoutTask.schedule((Long) zzfy.p0.a(null));
        return true;
    }

    /**
     * For example, 1000 gives start 1000 and position 66536, because position is the duration plus
     * 65536.
     */
    public SeekableTrack(long videoDurationUs) {
        this.kind = 7;
        zzguk.f(((zzabn) this.payload) == null);
        this.start = videoDurationUs;
        this.position = 65536L + videoDurationUs;
    }

    public SeekableTrack(zzoc audioEngine) {
        this.kind = 6;
        this.link = audioEngine;
        // Both start and position take the same elapsed-realtime reading, so the first
        // recordEngagement measures from construction.
        this.payload = new EngagementTask(this, (zzic) audioEngine.a, 0);
        long currentTimeMs = ((zzic) audioEngine.a)
            .k.elapsedRealtime();
        this.position = currentTimeMs;
        this.start = currentTimeMs;
    }

    public SeekableTrack(int kind) {
        this.kind = kind;
    }
}
