package unnamed

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/** JSON element helpers for Java callers. */
object JsonElements {
    /** The number as a Long, or null when the primitive is no whole number. */
    @JvmStatic
    fun longOrNull(element: JsonPrimitive): Long? = element.longOrNull

    /**
     * Always a string primitive: "12" is written quoted, not as a number.
     */
    @JvmStatic
    fun primitiveOf(value: String): JsonPrimitive = JsonPrimitive(value)
}
