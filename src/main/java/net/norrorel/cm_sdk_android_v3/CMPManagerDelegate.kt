package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * This interface defines the methods that a CMP class should implement to interact with a CMPManager.
 */
@Keep
interface CMPManagerDelegate {
    /**
     * Called when consent data has been received.
     *
     * @param consent The consent string.
     * @param jsonObject A map containing consent-related data as key-value pairs.
     */
    fun didReceiveConsent(consent: String, jsonObject: Map<String, Any>)

    /**
     * Called when the consent layer is shown.
     */
    fun didShowConsentLayer()

    /**
     * Called when the consent layer is closed.
     */
    fun didCloseConsentLayer()

    /**
     * Called when an error occurs.
     *
     * @param error A description of the error.
     */
    fun didReceiveError(error: String)
}
