/*
 * Every instance equals every other and hashes the same way, so any instance stands for the same
 * key; the entries buffer belongs to each instance and plays no part in equality.
 */
package unnamed;

public final class SingletonKey {

    public final EntryBuffer entries;

    public SingletonKey() {
        int i = EntryBufferDefaults.initialValue;
        this.entries = new EntryBuffer(4);
    }

    public final boolean equals(Object obj) {
        return obj instanceof SingletonKey;
    }

    /**
     * Uses the class object's hash, so all instances share it, as equals requires.
     */
    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
