package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * One parsed section of a GPP string, as the page's `__gpp` interface gives it.
 */
@Keep
@Serializable
data class TCFSection(
    val Version: Int? = null,
    val CmpId: Int? = null,
    val CmpVersion: Int? = null,
    val ConsentLanguage: String? = null,
    val PurposeConsents: List<Boolean>? = null,
    val VendorConsents: List<Int>? = null
)
