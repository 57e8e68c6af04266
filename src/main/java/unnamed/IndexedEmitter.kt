/*
 * Wraps each emitted value in an IndexedValue tagged with this emitter's fixed index, passes it to
 * source.n, then yields to other coroutines.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class IndexedEmitter<T>(
    @JvmField val source: kz,
    @JvmField val index: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        source.n(IndexedValue(index, value))
        yield()
    }
}
