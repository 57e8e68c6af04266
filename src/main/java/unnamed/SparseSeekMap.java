/*
 * Answers seek requests from per-track arrays stored in two SparseArrays keyed by track id, and
 * reports a fixed duration. The lookup uses trackId's arrays, falls back to the first stored track
 * when that track is missing from either map, and returns a seek point that pairs one entry from
 * each array at the same index.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzfm;

public final class SparseSeekMap implements zzahk {
   public final SparseArray offsetsByTrack;
   public final SparseArray timesByTrack;
   public final long durationUs;
   public final long firstOffset;
   public final int trackId;

   public SparseSeekMap(SparseArray offsetsByTrack, SparseArray timesByTrack, long durationUs, long firstOffset, int trackId) {
      this.offsetsByTrack = offsetsByTrack;
      this.timesByTrack = timesByTrack;
      this.durationUs = durationUs;
      this.firstOffset = firstOffset;
      this.trackId = trackId;
   }

   @Override
   public final zzahi b(long timeUs) {
      SparseArray offsetArrays = this.offsetsByTrack;
      int track = this.trackId;
      long[] offsets = (long[])offsetArrays.get(track);
      SparseArray timeArrays = this.timesByTrack;
      long[] times = (long[])timeArrays.get(track);
      if (offsets == null || times == null) {
         offsets = (long[])offsetArrays.get(track);
         times = (long[])timeArrays.get(track);
         // Fall back to the first track when the selected one has no entries.
         if (offsets == null || times == null) {
            offsets = (long[])offsetArrays.valueAt(0);
            times = (long[])timeArrays.valueAt(0);
         }
      }

      // When the first array is empty or timeUs lies before its first entry, the point is (0,
      // firstOffset). For entries [1000, 5000] and timeUs 500, that branch is taken. Otherwise
      // zzfm.s picks the index, and the same point is passed as both arguments.
      if (offsets.length != 0 && timeUs >= offsets[0]) {
         int index = zzfm.s(offsets, timeUs, true);
         zzahl point;
         return new zzahi(point = new zzahl(offsets[index], times[index]), point);
      } else {
         zzahl point;
         return new zzahi(point = new zzahl(0L, this.firstOffset), point);
      }
   }

   @Override
   public final long zza() {
      return this.durationUs;
   }

   /**
    * Returns true unconditionally.
    */
   @Override
   public final boolean zzb() {
      return true;
   }
}
