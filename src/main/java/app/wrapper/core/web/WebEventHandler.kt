package app.wrapper.core.web

import android.net.Uri

/**
 * Receives the page events of the app's web view, and the app's foreground and visibility changes.
 */
interface WebEventHandler {
    fun onPageLoading(uri: Uri, initialLoadCompleted: Boolean)

    /**
     * Callers that know whether the first load finished can call this; by default the flag is
     * dropped.
     */
    fun onPageLoaded(uri: Uri)

    fun onPageLoaded(uri: Uri, firstLoadFinished: Boolean) = onPageLoaded(uri)

    fun onPageError(uri: Uri)

    fun onForegroundChanged()

    fun onVisibilityChanged()
}
