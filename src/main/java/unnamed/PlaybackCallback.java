/*
 * Declares three callbacks that take times in milliseconds; the buffer callback returns a boolean.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagi;

public interface PlaybackCallback {
    void onPositionChanged(long timeMs);
    void onTrackEvent(int memeIndex, long durationMs);
    boolean onBufferUpdate(zzagi data, long timeMs);
}
