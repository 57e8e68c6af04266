package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id of a purpose or vendor, which the server sends as a string or as a number.
 * IdTypeTransformer wraps the raw id as {"type": "string" | "int", "value": id}, and the type
 * picks the subclass: StringId or IntId.
 */
@Serializable
sealed class IdType {
    abstract fun getKey(): String

    /** The id as the consent maps key it. */
    fun asString(): String = getKey()
}

@Serializable
@SerialName("int")
data class IntId(private val value: Long) : IdType() {
    /**
     * A Long holds large numeric ids whole, e.g. 12 gives the key "12".
     */
    override fun getKey(): String = value.toString()
}

/**
 * IdTypeTransformer as the serialization plugin can name it in @Serializable(with = ...): the
 * plugin makes serializers through a primary constructor or an object, which a Java class lacks.
 */
object IdTypeSerializer : KSerializer<IdType> by IdTypeTransformer.INSTANCE
