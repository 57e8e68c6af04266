package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Where the consent the page answers is kept: its JSON, its consent string and its metadata.
 */
@Keep
interface CMPUserPreferencesService {
    /** The stored consent JSON and consent string, each null when none is stored. */
    fun getConsentData(): Pair<String?, String?>

    fun getMetadataValue(key: String): Any?

    fun resetConsentManagementData()

    /**
     * The JSON and string are kept together; getConsentData hands them back as first and second.
     */
    fun saveConsentData(json: String, consentString: String)
}
