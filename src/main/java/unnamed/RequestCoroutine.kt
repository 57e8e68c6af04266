/*
 * Stores a double preference as a coroutine. It wraps key in a PreferenceKey, gets the data store
 * for the plugin's context, and runs a DoubleWriteBlock through DataStoreEdits.edit. If the edit
 * suspends, the coroutine resumes at label 1, and it returns Unit once the edit finishes.
 */
package unnamed

/**
 * Suspend block that stores [value] under [key] through the plugin's data store.
 */
class SetDoubleCoroutine(
    @JvmField val key: String,
    @JvmField val plugin: PreferencesPlugin,
    @JvmField val value: Double,
    completion: CoroutineContinuation?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    /**
     * create copies the captured key, plugin and value into a fresh instance, so each invocation
     * runs its own state machine from label 0.
     */
    override fun create(input: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return SetDoubleCoroutine(key, plugin, value, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation) as SetDoubleCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val preferenceKey = PreferenceKey(key)
            val context = plugin.context
            val dataStore = PreferenceStores.forContext(context)
            val writeBlock = DoubleWriteBlock(preferenceKey, value, null)
            this.label = 1
            if (DataStoreEdits.edit(dataStore, writeBlock, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
