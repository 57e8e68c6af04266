/*
 * Holds four nullable Payload slots with value equality: two Quads are equal only when every slot
 * compares equal.
 */
package unnamed

class Quad(
    @JvmField val first: Payload?,
    @JvmField val second: Payload?,
    @JvmField val third: Payload?,
    @JvmField val fourth: Payload?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quad) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    /**
     * Folds the slot hashes left to right with multiplier 31, and a null slot counts as 0.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = result * 31 + (second?.hashCode() ?: 0)
        result = result * 31 + (third?.hashCode() ?: 0)
        result = result * 31 + (fourth?.hashCode() ?: 0)
        return result
    }
}
