/*
 * Key made of an optional font source, a weight, a style and an optional enabled flag. equals
 * requires all four to match, and hashCode folds them together with a distinct multiplier after
 * each field.
 */
package unnamed

class CacheKey(
        @JvmField val fontFamily: FontSource?,
        @JvmField val weight: Int,
        @JvmField val style: Int,
        @JvmField val enabled: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && fontFamily == other.fontFamily && weight == other.weight &&
                style == other.style && enabled == other.enabled
    }

    override fun hashCode(): Int {
        // 0 marks an absent weight or style
        var result = (fontFamily?.hashCode() ?: 0) * 31
        // A zero weight or style adds nothing before its multiplier, the same as a null font
        // source or flag.
        result = (result + (if (weight != 0) EnumCodes.hashCodeOf(weight) else 0)) * 887503681
        result = (result + (if (style != 0) EnumCodes.hashCodeOf(style) else 0)) * 961
        return (result + (enabled?.hashCode() ?: 0)) * 923521
    }
}
