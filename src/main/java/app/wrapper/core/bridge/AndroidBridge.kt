package app.wrapper.core.bridge

import android.webkit.JavascriptInterface
import com.quameren.wrapper.Main

/**
 * The page's `Android` object: opens the upgrade screen and shows error messages.
 */
class AndroidBridge(private val main: Main) {
    @JavascriptInterface
    fun showErrorDialog(message: String) {
        main.runOnUiThread { main.showErrorDialog(message) }
    }
}
