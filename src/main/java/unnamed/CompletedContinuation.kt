/*
 * Holds a resumed result together with optional cancellation data and an idempotent-resume token.
 */
package unnamed

public data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: v70? = null,
    @JvmField val onCancellation: h42? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
