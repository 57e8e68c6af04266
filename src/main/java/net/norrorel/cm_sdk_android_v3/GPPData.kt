package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * Represents the data returned by the window.__gpp interface.
 */
@Serializable
@Keep // Keep for Proguard/R8 on consuming app's side
data class GPPData(
    val applicableSections: List<Int>? = null, // An array of integer values representing the GPP sections that are applicable for the media associated with the GPP string.
    val cmpDisplayStatus: String? = null, // A string indicating the CMP display status of ‘hidden’, ‘visible’, or ‘disabled’ if known.
    val cmpId: Int? = null, // The CMP ID of the CMP that is providing the other values.
    val cmpStatus: String? = null, // A string representing the CMP’s current status of ‘error’, ‘loading’, or ‘loaded’
    val gppString: String? = null, // The current GPP string if known.
    val gppVersion: String? = null, // A string representing the current GPP version.
    val parsedSections: Map<String, List<TCFSection>>? = null, // An object with keys for each section string name and the parsed sections.
    val sectionList: List<String>? = null, // A full list of IDs and section names the CMP supports.
    val signalStatus: String? = null, // The actions or record-keeping of the client have been received and processed. A string with the possible values of ‘ready’, ‘not ready’, or ‘error’.
    val supportedAPIs: List<String>? = null // A list containing all method names the CMP is currently able to handle
)
