/*
 * Pairs BaseCache with a HashMap of CacheEntry2 values: getEntry reads only the map, and remove
 * clears the key from the base cache before the map.
 */
package unnamed;

import java.util.HashMap;

public final class EntryCache extends BaseCache {
    public final HashMap entries = new HashMap<>();

    @Override // unnamed.BaseCache
    public final CacheEntry2 getEntry(Object obj) {
        return (CacheEntry2) this.entries.get(obj);
    }

    @Override // unnamed.BaseCache
    public final Object remove(Object obj) {
        Object removed = super.remove(obj);
        this.entries.remove(obj);
        return removed;
    }
}
