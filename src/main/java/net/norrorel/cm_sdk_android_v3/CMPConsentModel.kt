/*
 * Holds a snapshot of consent state as a kotlinx-serializable data class; every field is nullable
 * and defaults to null, so an absent key leaves its field null. Getters derive purpose and vendor
 * ID lists from the listed items and from the consent maps. The status lookups map one ID to
 * granted, denied or no recorded choice, and the public boolean checks are built on them. The
 * companion holds a shared Json configuration.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import unnamed.ConsentModeMapSerializer

@Serializable
@Keep
data class CMPConsentModel(
    @SerialName("cmpStringBase64Encoded") val cmpStringBase64Encoded: String? = null,
    @SerialName("additionalConsent") val googleAdditionalConsent: String? = null,
    @SerialName("consent") val consentString: String? = null,
    val gdprApplies: Boolean? = null,
    val googleVendorConsents: Map<String, Boolean>? = null,
    val hasGlobalScope: Boolean? = null,
    val publisherCC: String? = null,
    val regulation: Int? = null,
    val regulationKey: String? = null,
    @SerialName("tcfCompliant") val tcfCompliant: Boolean? = null,
    @SerialName("tcfVersion") val tcfVersion: Int? = null,
    val lastButtonEvent: Int? = null,
    @SerialName("tcfcaVersion") val tcfcaVersion: Int? = null,
    @SerialName("gppVersions") val gppVersions: List<String>? = null,
    @SerialName("uspString") val uspString: String? = null,
    val vendorsList: List<Vendor>? = null,
    val purposesList: List<Purpose>? = null,
    val purposeLI: Map<String, Boolean>? = null,
    val vendorLI: Map<String, Boolean>? = null,
    val vendorConsents: Map<String, Boolean>? = null,
    val purposeConsents: Map<String, Boolean>? = null,
    val metadata: List<CmpMetadata>? = null,
    val userChoiceExists: Boolean? = null,
    val purModeActive: Boolean? = null,
    val purModeLoggedIn: Boolean? = null,
    val purModeLogic: Int? = null,
    val consentExists: Boolean? = null,
    @Serializable(with = ConsentModeMapSerializer::class)
    @SerialName("consentMode") val consentMode: Map<ConsentType, ConsentModeStatus>? = null,
    val gppdata: GPPData? = null
) {

    // Returns an empty string instead of null when the encoded string is absent.
    fun exportCMPInfo(): String = cmpStringBase64Encoded ?: ""

    // Each listed item's id is converted with asString; a null list yields an empty list.
    val allPurposesIDs: List<String>
        get() = purposesList?.map {
            it.id.asString()
        } ?: listOf()
    val allVendorsIDs: List<String>
        get() = vendorsList?.map {
            it.id.asString()
        } ?: listOf()
    // Only keys mapped to true count as enabled, so an entry set to false drops out.
    val enabledPurposesIDs: List<String>
        get() = purposeConsents?.filterValues { it }?.keys?.toList() ?: listOf()
    val enabledVendorsIDs: List<String>
        get() = vendorConsents?.filterValues { it }?.keys?.toList() ?: listOf()
    // Set difference: with listed IDs 1, 2, 3 and consents {1: true, 2: false}, the result holds 2
    // and 3. Duplicate IDs collapse, and consent keys that are not listed are ignored.
    val disabledPurposesIDs: List<String>
        get() = (allPurposesIDs.toSet() - enabledPurposesIDs.toSet()).toList()
    val disabledVendorsIDs: List<String>
        get() = (allVendorsIDs.toSet() - enabledVendorsIDs.toSet()).toList()

    internal fun getStatusForPurpose(id: String): ConsentStatus {
        // The ID is lowercased first, so a mixed-case ID still matches a lowercase key.
        val lowercasedId = id.lowercase()
        // A present map gives GRANTED only for a true entry, and DENIED for a missing or false
        // one. Only a null map gives CHOICE_DOESNT_EXIST.
        return purposeConsents?.let {
            if (it[lowercasedId] == true) ConsentStatus.GRANTED else ConsentStatus.DENIED
        } ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    internal fun getStatusForVendor(id: String): ConsentStatus {
        val lowercasedId = id.lowercase()
        return vendorConsents?.let {
            if (it[lowercasedId] == true) ConsentStatus.GRANTED else ConsentStatus.DENIED
        } ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    fun hasPurposeConsent(id: String): Boolean {
        return getStatusForPurpose(id).toBoolean()
    }

    fun hasUserChoice(): Boolean {
        // A null consent string and an empty one both count as no choice.
        return consentString?.isNotEmpty() ?: false
    }
    fun hasVendorConsent(id: String): Boolean {
        return getStatusForVendor(id).toBoolean()
    }

    companion object {
        /**
         * Unknown keys are skipped and lenient input is accepted, so extra or loosely formatted
         * JSON does not fail decoding.
         */
        internal val json: Json = Json {
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
        }
    }
}
