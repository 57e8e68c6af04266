/*
 * Describes one playback period: its identity, window index, duration, offset in the window and
 * its ad groups, with queries that pick an ad group for a position and read ad durations from
 * AdGroups. Fields are mutable and are refilled together by set, and equals and hashCode cover all
 * seven of them.
 */
package unnamed;

public final class AdPlaybackPeriod extends Object {
   public Object id;
   public AdGroups adGroups = AdGroups.NONE;
   public long durationUs;
   public boolean isPlaceholder;
   public long positionInWindowUs;
   public Object uid;
   public int windowIndex;

   public final long getAdDurationUs(int adGroupIndex, int adIndexInGroup) {
      AdGroup group = this.adGroups.get(adGroupIndex);
      long adDurationUs;
      // A count of -1 means the ad count is unknown, so no per-ad duration exists and the
      // Long.MIN_VALUE + 1 sentinel is returned instead of reading durationsUs.
      if (group.count != -1) {
         adDurationUs = group.durationsUs[adIndexInGroup];
      } else {
         adDurationUs = -9223372036854775807L;
      }

      return adDurationUs;
   }

   public final int getAdGroupIndexAfterPositionUs(long positionUs) {
      AdGroups groups = this.adGroups;
      // Starts at the last group. A position of 0 or more breaks the loop at once and
      // Long.MIN_VALUE skips it, so both examine the last group; any other negative position runs
      // the index down to -1 and yields -1.
      int index = groups.count - 1;
      groups.checkIndex(index);
      for (; index >= 0 && positionUs != Long.MIN_VALUE; index--) {
         groups.get(index).getClass();
         if (positionUs >= 0L) {
            break;
         }
      }

      if (index >= 0) {
         AdGroup group = groups.get(index);
         int adCount = group.count;
         if (adCount != -1) {
            // A group with a known count qualifies only if some ad has state 0 or 1: states {2, 3,
            // 1} return the index, states {2, 2} return -1. An unknown count returns the index
            // unchecked.
            for (int i = 0; i < adCount; i++) {
               int state = group.states[i];
               if (state == 0 || state == 1) {
                  return index;
               }
            }

            return -1;
         }

         return index;
      }

      return -1;
   }

   public final int getAdGroupIndexForPositionUs(long positionUs) {
      AdGroups groups = this.adGroups;
      long durationUs = this.durationUs;
      int groupCount = groups.count;
      // Rejects Long.MIN_VALUE and positions at or past a known duration, e.g. durationUs
      // 10,000,000 with positionUs 12,000,000 gives -1; a duration of Long.MIN_VALUE + 1 sets no
      // upper bound.
      if (positionUs != Long.MIN_VALUE && (durationUs == -9223372036854775807L || positionUs < durationUs)) {
         int index;
         for (index = 0; index < groupCount; index++) {
            groups.get(index).getClass();
            groups.get(index).getClass();
            // Only a negative position can match: the first group whose count is unknown or whose
            // nextIndex(-1) is below its count wins; otherwise the scan ends with -1.
            if (0L > positionUs) {
               AdGroup group = groups.get(index);
               int adCount = group.count;
               if (adCount == -1 || group.nextIndex(-1) < adCount) {
                  break;
               }
            }
         }

         if (index < groupCount) {
            return index;
         }

         return -1;
      } else {
         return -1;
      }
   }

   public final long getAdGroupTimeUs(int adGroupIndex) {
      this.adGroups.get(adGroupIndex).getClass();
      return 0L;
   }

   public final int getAdCountInAdGroup(int adGroupIndex) {
      return this.adGroups.get(adGroupIndex).nextIndex(-1);
   }

   public final boolean isServerSideInsertedAdGroup(int adGroupIndex) {
      this.adGroups.get(adGroupIndex).getClass();
      return false;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && AdPlaybackPeriod.class.equals(o.getClass())) {
         AdPlaybackPeriod other = (AdPlaybackPeriod)o;
         if (ObjectUtils.areEqual(this.id, other.id) && ObjectUtils.areEqual(this.uid, other.uid) && this.windowIndex == other.windowIndex && this.durationUs == other.durationUs && this.positionInWindowUs == other.positionInWindowUs && this.isPlaceholder == other.isPlaceholder && ObjectUtils.areEqual(this.adGroups, other.adGroups)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Object id = this.id;
      int idHash;
      if (id == null) {
         idHash = 0;
      } else {
         idHash = id.hashCode();
      }

      Object uid = this.uid;
      int uidHash = 0;
      if (uid != null) {
         uidHash = uid.hashCode();
      }

      long duration = this.durationUs;
      long position = this.positionInWindowUs;
      // Starts at 217 (7 * 31) and multiplies by 31 per field; a null id or uid adds 0, and each
      // long folds its halves by XOR, e.g. 0x100000005 gives 1 ^ 5 = 4.
      return ((((((217 + idHash) * 31 + uidHash) * 31 + this.windowIndex) * 31 + (int)(duration ^ duration >>> 32)) * 31 + (int)(position ^ position >>> 32)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31 + this.adGroups.hashCode();
   }

   public final boolean discardAdGroupIfLast(int adGroupIndex) {
      AdGroups groups = this.adGroups;
      if (adGroupIndex == groups.count - 1) {
         groups.checkIndex(adGroupIndex);
         return false;
      } else {
         return false;
      }
   }

   public final void set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdGroups adGroups, boolean isPlaceholder) {
      this.id = id;
      this.uid = uid;
      this.windowIndex = windowIndex;
      this.durationUs = durationUs;
      this.positionInWindowUs = positionInWindowUs;
      this.adGroups = adGroups;
      this.isPlaceholder = isPlaceholder;
   }

   static {
      IntLists.create(0, 1, 2, 3, 4);
   }
}
