package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import unnamed.IdType
import unnamed.IdTypeSerializer

/**
 * Represents a specific purpose for which consent can be given or denied.
 *
 * @property id Unique identifier for this purpose.
 * @property name Human-readable name of the purpose.
 */
@Keep // Keep for Proguard/R8 on consuming app's side
@Serializable
data class Purpose(
    @Serializable(with = IdTypeSerializer::class)
    val id: IdType,
    val name: String
)
