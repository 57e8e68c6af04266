/*
 * Id serialized under the name string, keyed by its raw text.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("string")
data class StringId(
    private val value: String
) : IdType() {

    private val key: String = value

    /**
     * "12" gives 12; "1.5" or out-of-range digits give null.
     */
    val number: Int? = value.toIntOrNull()

    override fun getKey(): String = key
}
