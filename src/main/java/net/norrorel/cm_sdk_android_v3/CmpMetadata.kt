/*
 * Holds one metadata entry's name, type tag and value, with the value serialized through
 * MetadataValueSerializer.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import unnamed.MetadataValueSerializer

@Keep
@Serializable
data class CmpMetadata(
    val name: String,
    val type: String,
    @Serializable(with = MetadataValueSerializer::class)
    val value: MetadataValue
)
