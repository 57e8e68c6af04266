/*
 * Keeps timestamped entries oldest first, with a size and an age limit. evictExpired drops expired
 * entries from the head and counts each drop in a stats holder.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzfnu;
import com.google.android.gms.internal.ads.zzfoi;

import java.util.LinkedList;

public final class TimedEntryQueue {
    public final LinkedList entries = new LinkedList<>();
    public final int maxAgeMs;
    public final int maxSize;
    public final StatsHolder statsCounter;

    public TimedEntryQueue(int maxSize, int maxAgeMs) {
        this.maxSize = maxSize;
        this.maxAgeMs = maxAgeMs;
        this.statsCounter = new StatsHolder(1);
    }

    // Removes entries from the head while they are at least maxAgeMs old, counting each removal.
    public final void evictExpired() {
        while (true) {
            LinkedList entries = this.entries;
            if (entries.isEmpty()) {
                return;
            }
            zzfnu first = (zzfnu) entries.getFirst();
            // Stops at the first entry younger than maxAgeMs, relying on entries being ordered
            // oldest first; e.g. with maxAgeMs 1000, an entry 1500 ms old is removed and one 999
            // ms old stops the loop.
            if (zzt.zzk().currentTimeMillis() - first.d < maxAgeMs) {
                break;
            }
            StatsHolder statsCounter = this.statsCounter;
            // Each removal increments both the holder's own count and the b counter of its target.
            statsCounter.count++;
            ((zzfoi) statsCounter.target).b++;
            entries.remove();
        }
    }
}
