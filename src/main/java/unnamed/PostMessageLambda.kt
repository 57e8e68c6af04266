package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.norrorel.cm_sdk_android_v3.CMPError
import net.norrorel.cm_sdk_android_v3.WebViewManager

/**
 * The work of one page message that CmpJavascriptBridge launches: it goes on to the main thread,
 * where the manager and its delegate are used. The completion and arity arguments are those of a
 * suspend lambda and unused here.
 */
class PostMessageLambda(
    private val type: String,
    private val manager: WebViewManager,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Switches to the main thread before the manager is touched, whichever dispatcher launched
     * this.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = withContext(Dispatchers.Main) {
        // Types match exactly and are case-sensitive; an unknown type is only logged and never
        // fails the load.
        when (type) {
            "consent" -> manager.handleConsentMessage(message)
            "open" -> manager.handleOpenMessage()
            "error" -> manager.failLoad(CMPError.ConsentLayerError(message))
            else -> Log.w("CMPWebViewManager", "Unknown message type: $type")
        }
    }
}
