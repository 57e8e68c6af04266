/*
 * Reads a Short's bits as unsigned 0..65535 for ordering and text, so -1 shows as 65535.
 */
package unnamed

inline class UShort(val value: Short) : Comparable<UShort> {

    override operator fun compareTo(other: UShort): Int {
        return value.toInt().and(0xFFFF).compareTo(other.value.toInt().and(0xFFFF))
    }

    override fun toString(): String = value.toInt().and(0xFFFF).toString()

    companion object
}
