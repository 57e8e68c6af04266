package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtils {
    public MapUtils() {}

    public static Object getValueOrThrow(Object key, Map map) {
        if (map instanceof DefaultingMap) {
            Object stored = map.get(key);
            return stored != null || map.containsKey(key) ? stored : ((DefaultingMap) map).defaultValue();
        }

        var v = map.get(key);
        if (v == null && !map.containsKey(key))
            throw new NoSuchElementException("Key " + key + " is missing in the map.");

        return v;
    }

    public MapUtils(int i) {}
}
