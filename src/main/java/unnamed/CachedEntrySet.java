/*
 * Persistent map from androidx.compose.runtime.e keys to LocalValue values, held in a MapStorage
 * root with an entry count. The lookups reject keys and values of other types before calling the
 * base class, returning false, null or the given default instead of casting. withEntry never
 * changes this instance; it returns a new one, or this one when the insert reports no change. Both
 * builder methods wrap the map in a MutableStateMap whose base is this map.
 */
package unnamed;

import java.util.Map;

public final class CachedEntrySet extends MapBuilderBase implements LocalMap {

    /**
     * Shared empty instance with empty storage and a count of 0.
     */
    public static final CachedEntrySet EMPTY = new CachedEntrySet(MapStorage.EMPTY, 0);

    public CachedEntrySet(MapStorage mapStorage, int i) {
        super(mapStorage, i);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof androidx.compose.runtime.e)) {
            return false;
        }
        return super.containsKey((androidx.compose.runtime.e) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) obj);
    }

    @Override
    public final BaseMap persistentBuilder() {
        // The builder keeps this map as its base, so it starts from these entries.
        MutableStateMap builder = new MutableStateMap(this);
        builder.base = this;
        return builder;
    }

    @Override
    public final BaseMap mutableCopy() {
        MutableStateMap builder = new MutableStateMap(this);
        builder.base = this;
        return builder;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof androidx.compose.runtime.e)) {
            return null;
        }
        return (LocalValue) super.get((androidx.compose.runtime.e) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof androidx.compose.runtime.e)) {
            return obj2;
        }
        return (LocalValue) super.getOrDefault((androidx.compose.runtime.e) obj, (LocalValue) obj2);
    }

    public final CachedEntrySet withEntry(androidx.compose.runtime.e key, LocalValue value) {
        int hashCode = key.hashCode();
        // The key's hash steers the insert, which starts at depth 0 of the storage tree.
        MutationResult result = root.insert(key, hashCode, value, 0);
        // A null result means the storage is unchanged, so the same instance is returned.
        if (result == null) {
            return this;
        }
        // The new count adds the result's size change, e.g. count 3 with sizeDelta 1 gives 4.
        return new CachedEntrySet((MapStorage) result.node, this.count + result.sizeDelta);
    }
}
