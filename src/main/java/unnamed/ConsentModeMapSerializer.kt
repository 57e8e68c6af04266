/*
 * Reads and writes Google consent mode as a plain JSON object of strings, matching each name to a
 * ConsentType or ConsentModeStatus entry by the serial name that entry's own serializer gives it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import net.norrorel.cm_sdk_android_v3.ConsentModeStatus
import net.norrorel.cm_sdk_android_v3.ConsentType

/**
 * Google consent mode as the page sends it, e.g. {"analytics_storage": "granted"}. Types and
 * states this library does not know are skipped rather than failing the whole consent.
 */
object ConsentModeMapSerializer : KSerializer<Map<ConsentType, ConsentModeStatus>> {
    private val names = MapSerializer(String.serializer(), String.serializer())
    private val types = ConsentType.entries.associateBy { ConsentType.serializer().descriptor.getElementName(it.ordinal) }
    private val states = ConsentModeStatus.entries.associateBy { ConsentModeStatus.serializer().descriptor.getElementName(it.ordinal) }

    override val descriptor = names.descriptor

    override fun deserialize(decoder: Decoder): Map<ConsentType, ConsentModeStatus> =
        decoder.decodeSerializableValue(names).mapNotNull { (type, state) ->
            val t = types[type] ?: return@mapNotNull null
            // The state is lowercased before lookup and the type is not; e.g. {"ad_storage":
            // "Denied", "x": "granted"} keeps ad_storage, when ad_storage and denied are known
            // names, and drops x.
            val s = states[state.lowercase()] ?: return@mapNotNull null
            t to s
        }.toMap()

    override fun serialize(encoder: Encoder, value: Map<ConsentType, ConsentModeStatus>) {
        // Inverted name maps: getValue cannot miss, because each entry got a name above.
        val type = types.entries.associate { (k, v) -> v to k }
        val state = states.entries.associate { (k, v) -> v to k }
        encoder.encodeSerializableValue(names, value.entries.associate { (t, s) -> type.getValue(t) to state.getValue(s) })
    }
}
