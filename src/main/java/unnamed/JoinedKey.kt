/*
 * Pairs a nullable Int with any nullable value as a composite key with value equality.
 */
package unnamed

class JoinedKey(
    private val left: Int?,
    private val right: Any?
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is JoinedKey -> false
        else -> left == other.left && right == other.right
    }

    override fun hashCode(): Int {
        val leftHashCode = left?.hashCode() ?: 0
        // Enum values hash by ordinal, so left=2 with an enum of ordinal 1 gives 31*2+1=63; either
        // null part counts as 0.
        val rightHashCode = when (right) {
            is Enum<*> -> right.ordinal
            null -> 0
            else -> right.hashCode()
        }
        return 31 * leftHashCode + rightHashCode
    }

    override fun toString(): String {
        return "JoinedKey(left=$left, right=$right)"
    }
}
