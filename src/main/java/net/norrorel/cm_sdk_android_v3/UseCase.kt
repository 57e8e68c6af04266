package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * What one load of the consent page is for; CMPUrlBuilder adds the parameters of each.
 * WebViewManager names three of them by the way it answers the page's `open` message.
 */
@Keep
enum class UseCase {
    CHECK_CONSENT,
    OPEN_CONSENT,
    PERFORM_DRY_CHECK_CONSENT,
    PERFORM_DRY_CHECK_WITH_CACHE,
    IMPORT_CONSENT,
    VERIFY_CONSENT_ON_INITIALIZE,
    RESET_CONSENT_SETTINGS,
    ACCEPT_ALL_CONSENT,
    REJECT_ALL_CONSENT,
    ENABLE_CONSENT_PURPOSES,
    DISABLE_CONSENT_PURPOSES,
    ENABLE_CONSENT_VENDORS,
    DISABLE_CONSENT_VENDORS;

    companion object {
        /** Check and open: `open` completes with true and the caller shows the layer itself. */
        @JvmField
        val IfNecessary = CHECK_CONSENT

        /** Dry check: `open` means consent is required; a consent answer is not stored. */
        @JvmField
        val OptIn = PERFORM_DRY_CHECK_CONSENT

        /** Open on demand: `open` completes with true and tells the delegate to show the layer. */
        @JvmField
        val OptOut = OPEN_CONSENT
    }
}
