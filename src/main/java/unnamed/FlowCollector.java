/*
 * Collector contract: emit takes a value and a Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    public Object emit(Object value, Continuation continuation);
}
