package app.wrapper.core.web

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.wrapper.core.network.ConnectivityReceiver
import com.quameren.wrapper.Main
import com.quameren.wrapper.webview.CMWebView

/**
 * Turns the web view's page callbacks into the page events of its [WebEventHandler]: a page that
 * failed while the network is down is offline, any other failure is an error.
 */
class CMWebViewClient(private val main: Main, private val webView: CMWebView) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Reset at every start, so a failure of the previous page does not carry over.
        webView.loadStatus = "ok"
        webView.eventHandler.onPageLoading(Uri.parse(url), webView.firstLoadFinished)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame failures change the status; failed subresources leave the page ok.
        if (request.isForMainFrame) {
            val connectivityManager = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Offline or error is decided from the network at the moment of failure.
            webView.loadStatus = if (ConnectivityReceiver.isConnected(connectivityManager)) "error" else "offline"
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        val uri = Uri.parse(url)
        // onPageFinished also fires after a failed load, so the stored status picks the event.
        when (webView.loadStatus) {
            "ok" -> webView.handlePageLoaded(uri)
            "offline" -> main.onPageOffline(uri)
            else -> webView.eventHandler.onPageError(uri)
        }
    }
}
