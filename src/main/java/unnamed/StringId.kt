package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class StringId(
    private val value: String
) : Id() {

    private val key: String = value

    /**
     * This is null when the value is not an integer, so "12" gives 12 and "a1" gives null.
     */
    val number: Int? = value.toIntOrNull()

    override fun getKey(): String = key
}
