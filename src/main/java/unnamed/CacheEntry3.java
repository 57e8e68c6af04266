package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class CacheEntry3 {
    public final int id;
    public final String key;
    public final ArrayList restrictions;
    public final TreeSet spans;
    public EntryMetadata metadata;

    public CacheEntry3(int id, String key, EntryMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
        this.spans = new TreeSet();
        restrictions = new ArrayList();
    }

    /**
     * Returns the length of cached data starting at position 0, capped at {@code limit}. If
     * position 0 is not cached, the negated length of the hole (also capped at {@code limit}) is
     * returned.
     *
     * @param limit The maximum length to return; must not be negative.
     */
    public final long getCachedLength(long limit) {
        Preconditions2.checkArgument(limit >= 0);
        CacheSpan span = findSpan(0, limit);
        if (span.isCached) {
            long limit1;
            if (limit >= 0) {
                limit1 = limit;
            } else {
                limit1 = Long.MAX_VALUE;
            }
            long end = span.position + span.length;
            if (end < limit1) {
                TreeSet<CacheSpan> treeSet = this.spans;
                for (CacheSpan current : treeSet.tailSet(span, false)) {
                    if (current.position > end) {
                        break;
                    }
                    long end2 = current.position + current.length;
                    if (end2 > end) {
                        end = end2;
                    }
                    if (end >= limit1) {
                        break;
                    }
                }
            }
            return Math.min(end, limit);
        }
        long holeLength = span.length;
        return -Math.min(holeLength == -1 ? Long.MAX_VALUE : holeLength, limit);
    }

    public final CacheSpan findSpan(long position, long length) {
        CacheSpan lookup = new CacheSpan(this.key, position, -1, -9223372036854775807L, null);
        TreeSet treeSet = this.spans;
        CacheSpan floor = (CacheSpan) treeSet.floor(lookup);
        if (floor == null || floor.position + floor.length <= position) {
            CacheSpan ceiling = (CacheSpan) treeSet.ceiling(lookup);
            if (ceiling != null) {
                long gap = ceiling.position - position;
                if (length != -1) {
                    gap = Math.min(gap, length);
                }
                length = gap;
            }
            return new CacheSpan(this.key, position, length, -9223372036854775807L, null);
        }
        return floor;
    }

    public final boolean isRangeRestricted(long position, long length) {
        for (int i = 0; i < this.restrictions.size(); i++) {
            CachedRange range = (CachedRange) this.restrictions.get(i);
            long rangeStart = range.position;
            long rangeLength = range.length;
            if (rangeLength == -1) {
                if (position >= rangeStart) {
                    return true;
                }
            } else if (length != -1 && rangeStart <= position && position + length <= rangeStart + rangeLength) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheEntry3.class != obj.getClass()) {
            return false;
        }
        CacheEntry3 cacheEntry3 = (CacheEntry3) obj;
        return this.id == cacheEntry3.id && this.key.equals(cacheEntry3.key) && this.spans.equals(cacheEntry3.spans) && this.metadata.equals(cacheEntry3.metadata);
    }

    @Override
    public final int hashCode() {
        int partial = StringFormat.combineHash(this.id * 31, 31, this.key);
        return this.metadata.hashCode() + partial;
    }
}
