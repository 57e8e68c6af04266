package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps [upstream] in one of three ways chosen by [variant]:
 * 0 runs [action] after the upstream finishes (with the failure cause on error),
 * 1 hands an upstream failure to [action],
 * any other value collects the upstream until [action] aborts it.
 */
class TransformFlow(
    private val upstream: Flow<Any?>,
    private val action: Function<*>,
    private val variant: Int) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                val onCompletion = action as suspend FlowCollector<Any?>.(Throwable?) -> Unit
                try {
                    upstream.collect(collector)
                } catch (e: Throwable) {
                    // The action receives the failure cause, and then the original exception is
                    // rethrown unchanged.
                    invokeSafely(FailedFlowCollector(e), onCompletion, e)
                    throw e
                }
                // On normal completion the action gets null; the intercepted state is released
                // even if the action throws.
                val checkedCollector = ContextCheckingCollector(collector, currentCoroutineContext())
                try {
                    checkedCollector.onCompletion(null)
                } finally {
                    checkedCollector.releaseIntercepted()
                }
            }
            1 -> {
                // A failure comes back as a value rather than being thrown, and null means the
                // upstream completed normally.
                val exception = collectCatching(upstream, collector)
                if (exception != null) {
                    val onError = action as suspend FlowCollector<Any?>.(Throwable) -> Unit
                    collector.onError(exception)
                }
            }
            else -> {
                val whileCollector = WhileCollector(0, action as CollectPredicate, collector)
                try {
                    upstream.collect(whileCollector)
                } catch (e: FlowAbortedException) {
                    // Only the abort raised by this collector ends collection quietly
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    // Even after a quiet abort, a cancelled coroutine still ends with
                    // cancellation.
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }
}
