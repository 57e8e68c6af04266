/*
 * Declares a serializable sealed base whose subtypes each expose a string form and an optional
 * integer form.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class MetadataValue {
    abstract val stringValue: String
    abstract val intValue: Int?
}
