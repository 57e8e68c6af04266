/*
 * Methods the page's JavaScript can call; each one hands its work to the UI thread with
 * runOnUiThread, since these calls do not arrive on that thread.
 */
package app.wrapper.core.bridge

import android.content.Intent
import android.webkit.JavascriptInterface
import com.quameren.wrapper.BillingActivity
import com.quameren.wrapper.Main

/**
 * The page's `Android` object: opens the upgrade screen and shows error messages.
 */
class AndroidBridge(private val main: Main) {
    @JavascriptInterface
    fun showErrorDialog(message: String) {
        main.runOnUiThread { main.showErrorDialog(message) }
    }

    @JavascriptInterface
    fun showBilling(memberId: Int, memberLang: String) {
        main.runOnUiThread {
            // The member id and language travel as extras under these keys.
            main.startActivity(Intent(main, BillingActivity::class.java)
                .putExtra("com.quameren.memberId", memberId)
                .putExtra("com.quameren.memberLang", memberLang))
        }
    }
}
