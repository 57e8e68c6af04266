package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Consent types relevant to Google Consent Mode v2.
 */
@Keep
@Serializable
enum class ConsentType {
    /**
     * Consent to store and access information on the device, such as cookies,
     * device identifiers, or other types of on-device storage, for the purpose of
     * tracking user interactions and gathering analytics data.
     */
    @SerialName("analytics_storage")
    ANALYTICS_STORAGE,

    /**
     * Consent to use local storage for advertising purposes, such as storing cookies
     * for ad personalization and measurement.
     */
    @SerialName("ad_storage")
    AD_STORAGE,

    /**
     * Consent for data used to reconcile ads across sites, including user data and ad clicks
     * from one domain for ad processing on another.
     */
    @SerialName("ad_user_data")
    AD_USER_DATA,

    /**
     * Consent for data used for ad personalization on Google services and partner sites.
     */
    @SerialName("ad_personalization")
    AD_PERSONALIZATION
}
