/*
 * Reads the first value from a data-store-backed flow keyed by the flow string and stores it in
 * the shared ResultHolder, written as a hand-built suspend lambda state machine. invoke makes a
 * fresh copy through create and runs invokeSuspend on it. In state 0, invokeSuspend builds the
 * flow chosen by variant and awaits its first element; in state 1 it picks up the resumed value.
 */
package unnamed

class CacheFetchCoroutine(
    val flow: String,
    val config: ConfigHolder,
    val send: ResultHolder,
    completion: SuspendContinuation?,
    val variant: Int
) : BaseSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var savedSend: ResultHolder? = null
    var label: Int = 0

    /**
     * Any variant other than 0, 1 or 2 yields a copy with variant 3, so an out-of-range value such
     * as 7 behaves like 3.
     */
    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        return when (variant) {
            0 -> CacheFetchCoroutine(flow, config, send, completion, 0)
            1 -> CacheFetchCoroutine(flow, config, send, completion, 1)
            2 -> CacheFetchCoroutine(flow, config, send, completion, 2)
            else -> CacheFetchCoroutine(flow, config, send, completion, 3)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as ScopeHandle
        val continuation = completion as SuspendContinuation
        return (create(coroutineScope, continuation) as CacheFetchCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result = value
        var target = send
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val cacheEntry = CacheEntry(flow)
                val dataStore = config.context.dataStoreOf()
                val data = dataStore.data
                val currentFlow = when (variant) {
                    0 -> CacheFetchFlow(data, cacheEntry, 0)
                    1 -> TimeAwareFlow(data, cacheEntry, config, 1)
                    2 -> CacheFetchFlow(data, cacheEntry, 1)
                    else -> CacheFetchFlow(data, cacheEntry, 2)
                }
                // Both fields are written before first() is called, because if it suspends, the
                // resumed call enters branch 1 and reads the target back from savedSend.
                savedSend = target
                label = 1
                result = FlowTerminals.first(currentFlow, this)
                if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // resumed once the flow delivered its first value
                target = savedSend!!
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when first() returns at once in branch 0 and after a resume in branch 1.
        target.value = result
        return Unit
    }
}
