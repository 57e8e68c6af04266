package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import net.norrorel.cm_sdk_android_v3.MetadataValue
import net.norrorel.cm_sdk_android_v3.StringValue

/**
 * A metadata value arrives as a JSON string or number; either is kept as its text, which also
 * gives its Int where it is one.
 */
object MetadataValueSerializer : KSerializer<MetadataValue> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MetadataValue", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MetadataValue {
        // Reading the element accepts a quoted or a bare value and keeps its text, e.g. 42 becomes
        // "42". An object or array gives empty text, and JSON null, being a primitive, gives
        // "null".
        val text = if (decoder is JsonDecoder) {
            (decoder.decodeJsonElement() as? JsonPrimitive)?.content ?: ""
        } else {
            decoder.decodeString()
        }
        return StringValue(text)
    }

    /**
     * Always written as a JSON string, whatever form it was read in.
     */
    override fun serialize(encoder: Encoder, value: MetadataValue) = encoder.encodeString(value.stringValue)
}
