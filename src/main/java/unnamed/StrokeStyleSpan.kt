/*
 * Applies a fill or stroke style to text paint when the span draws. The shared FillStyle instance
 * selects fill, and a Brush selects stroke and copies its width, miter, join and cap. Any other
 * style reaches Failures.unreachable().
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(@JvmField val style: PreferenceProvider) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return

        if (style == FillStyle.instance) {
            paint.style = Paint.Style.FILL

        } else if (style is Brush) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = style.width
            paint.strokeMiter = style.miter
            // Codes 0, 1 and 2 map in order. Any other join code falls back to MITER, and any
            // other cap code below falls back to BUTT.
            paint.strokeJoin = when (style.join) {
                0 -> Paint.Join.MITER
                1 -> Paint.Join.ROUND
                2 -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            paint.strokeCap = when (style.cap) {
                0 -> Paint.Cap.BUTT
                1 -> Paint.Cap.ROUND
                2 -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            paint.pathEffect = null
        } else {
            Failures.unreachable()
        }
    }
}
