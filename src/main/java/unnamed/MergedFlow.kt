/*
 * Makes a Flow whose collect depends on mode. Mode 0 combines the source with other1, used as a
 * second flow, through other2 as the suspend transform; any other mode collects the source through
 * a FlowCollectorWrapper built from code 3, the downstream collector and both extra values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

    internal class MergedFlow(
        private val flow: Flow<Any?>,
        private val other1: Any,
        private val other2: Any,
        private val mode: Int
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            when (mode) {
                0 -> {
                    // Combines both flows with the stored transform and emits into the collector
                    flow.combine(
                        other1 as Flow<Any?>,
                        other2 as suspend (Any?, Any?) -> Any?
                    ).collect(collector)
                }
                else -> {
                    // Values reach the caller's collector only through the wrapper.
                    flow.collect(FlowCollectorWrapper(3, collector, other1, other2))
                }
            }
        }
    }
