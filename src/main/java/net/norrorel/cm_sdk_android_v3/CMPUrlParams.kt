/*
 * Carries every value one consent-page load needs: CMPManager fills the id, domain, use case,
 * stored consent string, language, app name, package name and dark mode, then copies in each
 * call's extras, such as purposes or vendors, and CMPUrlBuilder builds the URL from it.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Everything CMPUrlBuilder puts into one consent-page URL.
 */
@Keep
internal data class CMPUrlParams(
    val id: String,
    val domain: String,
    val useCase: UseCase,
    val consent: String? = null,
    val noHash: Boolean = false,
    val language: String? = null,
    val appName: String? = null,
    val bundleID: String? = null,
    val idfa: String? = null,
    val forceRegulation: String? = null,
    val designId: Int? = null,
    val jumpToSettingsPage: Boolean = false,
    val isTV: Boolean = false,
    val isDebugMode: Boolean = false,
    val darkMode: Boolean = false,
    val attStatus: Int = 0,
    val addPurposes: List<String> = emptyList(),
    val addVendors: List<String> = emptyList(),
    val updateVendors: Boolean = false,
    val sdkVersion: String = SDK_VERSION,
    val platform: String = "android"
) {
    companion object {
        /**
         * The version each params object carries as sdkVersion unless a copy sets its own.
         */
        const val SDK_VERSION = "3.0.0"
    }
}
