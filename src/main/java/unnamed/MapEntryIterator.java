/*
 * Walks a SortedEntryMap by first draining its extraEntries map and then stepping through its
 * entries list from last to first. index starts at the list size and counts down, and each list
 * step returns the entry at index - 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public Iterator entryIterator;
    public final SortedEntryMap map;
    public int index;

    public MapEntryIterator(SortedEntryMap sortedEntryMap) {
        this.map = sortedEntryMap;
        this.index = sortedEntryMap.entries.size();
    }

    /**
     * The iterator over extraEntries is created on first use and then reused, so the map is read
     * only once.
     */
    public final Iterator entryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = map.extraEntries.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        boolean z;
        // Also rejects an index above the current list size, in case the list shrank after
        // construction.
        if (this.index > 0 && this.index <= this.map.entries.size()) {
            z = true;
        } else {
            z = false;
        }
        if (z || entryIterator().hasNext()) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (entryIterator().hasNext()) {
            return (Map.Entry) entryIterator().next();
        }
        List entries = this.map.entries;
        int i = this.index;
        this.index = i - 1;
        // With three entries, index goes 3, 2, 1, 0, returning positions 2, 1, then 0.
        return (Map.Entry) entries.get(i - 1);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
