/*
 * Immutable holder pairing the entry at listIndex in a TokenList's entries with a separate index
 * and tag.
 */
package unnamed;

public final class IndexedEntry {

    public final TokenItem item;
    public final int index;
    public final String tag;

    public IndexedEntry(final TokenList list, final int listIndex, final int index, final String tag) {
        this.item = list.entries.get(listIndex);
        this.index = index;
        this.tag = tag;
    }
}
