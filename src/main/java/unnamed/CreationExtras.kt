/*
 * Gives subclasses an insertion-ordered extras map; equality, hashing and text come from that map
 * alone.
 */
package unnamed

abstract class  CreationExtras {

    val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * Final and checked against the base type, so instances of different subclasses with equal
     * maps are equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (other is CreationExtras) {
            val otherExtras = other.extras
            return this.extras == otherExtras
        }
        return false
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String = "CreationExtras(extras=$extras)"

}
