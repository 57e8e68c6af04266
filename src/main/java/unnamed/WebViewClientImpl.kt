package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.norrorel.cm_sdk_android_v3.CMPError
import net.norrorel.cm_sdk_android_v3.WebViewManager

/**
 * The consent WebView's client: hands an import consent to the page as it starts, sets up the
 * page's messages to the bridge once it has loaded, gives link clicks to the link callback and
 * reports a page that fails to load. [mode] tells apart the clients made from one class; the
 * manager makes mode 1.
 */
class WebViewClientImpl(private val manager: WebViewManager, val mode: Int) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Injects only while a consent value is pending; null skips the injection.
        manager.pendingConsentValue?.let { manager.injectConsentVariableEarly(it) }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // The init call runs after the bridge script is injected; keep this order.
        manager.injectJavaScript()
        manager.injectInitCMP()
    }

    /** A link the user follows goes to the link callback; true keeps it out of the layer. */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // With no delegate or no link callback this returns false, and the WebView loads the link
        // itself.
        val callback = manager.getDelegate()?.getOnClickLinkCallback() ?: return false
        return callback.onClickLink(request.url.toString())
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources are ignored; only the main page failing ends the load.
        if (!request.isForMainFrame) return
        // Launched on main because failLoad touches the WebView and the delegate.
        manager.coroutineScope.launch(Dispatchers.Main) {
            manager.failLoad(CMPError.NetworkError("Failed to load consent page: ${error.description}"))
        }
    }
}

/**
 * Ends the current load with an error: stops loading, tells the delegate and fails the completion.
 */
internal fun WebViewManager.failLoad(error: Exception) {
    webView?.stopLoading()
    // A null message reaches the delegate as "Unknown error occurred"; the completion still gets
    // the original exception.
    getDelegate()?.didReceiveError(error.message ?: "Unknown error occurred")
    executeCompletion(Result.failure(error))
}
