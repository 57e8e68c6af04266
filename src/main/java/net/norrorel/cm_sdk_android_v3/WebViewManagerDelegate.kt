/*
 * Receives parsed consent data, error texts and open notifications from WebViewManager, and
 * supplies a link-click callback.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
interface WebViewManagerDelegate {
    fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any>)
    fun didReceiveError(error: String)
    fun didReceiveOpenMessage()
    fun getOnClickLinkCallback(): OnClickLinkCallback?
}
