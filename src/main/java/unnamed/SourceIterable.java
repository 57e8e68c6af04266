/*
 * An iterable view over a SourceMap; each call to iterator builds a fresh MapEntryIterator over
 * that same map.
 */
package unnamed;

import java.util.Iterator;

public final class SourceIterable extends MapBackedCollection {
    public final SourceMap source;

    public SourceIterable(SourceMap source) {
        super(source, 1);
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(source);
    }
}
