package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import unnamed.IdType
import unnamed.IdTypeSerializer

/**
 * A vendor that consent can be given to or withheld from.
 */
@Keep
@Serializable
data class Vendor(
    @Serializable(with = IdTypeSerializer::class)
    val id: IdType,
    val name: String
)
