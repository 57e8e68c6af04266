package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import java.lang.ref.WeakReference

/**
 * Puts the manager's consent WebView, the one that loaded the page, into a new container for the
 * consent layer dialog.
 */
@Keep
class WebViewContainer(private val webViewManager: WebViewManager) {
    fun createContainer(activity: Activity): ViewGroup {
        val container = FrameLayout(activity)
        // When the manager has none, one is made for this activity; if that is null too, the
        // container stays empty.
        val webView = webViewManager.webView ?: webViewManager.createWebView(WeakReference(activity))
        webView?.let {
            // A WebView has one parent: it leaves the container of an earlier layer first.
            (it.parent as? ViewGroup)?.removeView(it)
            container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Returned even when empty, so the dialog always gets a view.
        return container
    }
}
