/*
 * Serializable string metadata value; intValue is its Int parse, e.g. "12" gives 12, "1.5" null.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.Serializable

@Serializable
internal data class StringValue(val value: String) : MetadataValue() {

    override val stringValue: String = value

    override val intValue: Int? = value.toIntOrNull()
}
