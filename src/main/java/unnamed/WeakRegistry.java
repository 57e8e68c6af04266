/*
 * Process-wide map with weakly held keys, where every call is synchronized through
 * Collections.synchronizedMap.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map REGISTRY;

    static {
        REGISTRY = Collections.synchronizedMap(new WeakHashMap());
    }
}
