/*
 * Value object wrapping a set of updated keys; equality, hashing and text all come from that set.
 */
package unnamed;

import java.util.HashSet;

public final class ConfigUpdate {
    public final HashSet updatedKeys;

    public ConfigUpdate(HashSet updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof ConfigUpdate && updatedKeys.equals(((ConfigUpdate) obj).updatedKeys));
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes the set's hash, and updates with equal sets still hash equal.
        return updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(updatedKeys);
        // The prefix is 25 characters and the brace adds one, so 31 extra characters of capacity
        // is enough.
        StringBuilder sb = new StringBuilder(valueOf.length() + 31);
        sb.append("ConfigUpdate{updatedKeys=");
        sb.append(valueOf);
        sb.append('}');
        return sb.toString();
    }
}
