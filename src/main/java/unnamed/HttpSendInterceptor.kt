package unnamed

import kotlinx.coroutines.cancel

/**
 * Sends a request through the send pipeline. The previous call is cancelled before each send,
 * and at most 20 sends are allowed.
 */
class HttpSendInterceptor(private val config: HttpSendPipeline) : Interceptor {
    private var sendCount = 0
    private var lastCall: HttpClientCall? = null

    override suspend fun intercept(context: PipelineContext): HttpClientCall {
        // Cancels the call from the previous send before sending again; on the first send there is
        // none.
        lastCall?.cancel(null)

        // Checked before counting, so sends one to twenty go through and the twenty-first throws.
        if (sendCount >= 20) {
            throw SendLimitException(
                "Max send count 20 exceeded. " + "Consider increasing the property maxSendCount if more is required."
            )
        }
        sendCount++

        val currentCall = config.executor.execute(context, context.subject)
        if (currentCall !is HttpClientCall) {
            error("Failed to execute send pipeline. Expected [HttpClientCall], but received $currentCall")
        }

        // Kept so the next send can cancel it.
        lastCall = currentCall
        return currentCall
    }
}
