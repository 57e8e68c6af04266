package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtils {
    public MapUtils() {}

    public static Object getValueOrThrow(Object key, Map map) {
        var v = map.get(key);
        if (v == null && !map.containsKey(key)) {
            if (map instanceof DefaultingMap) {
                return ((DefaultingMap) map).defaultValue();
            }
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }

        return v;
    }

    public MapUtils(int i) {}
}
