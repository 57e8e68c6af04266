/*
 * Read-only string-keyed parameters with a readiness check and iteration over each entry.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface ParamsMap {
    boolean isReady();

    boolean isEmpty();

    Set keySet();

    String get(String str);

    void forEachEntry(Function2 action);
}
