/*
 * Groups optional fade, slide, size-change and scale specs, a hold flag and extra effects keyed by
 * type.
 */
package unnamed

data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: Side? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: ScaleSpec? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Type, Any?> = mapOf()
)
