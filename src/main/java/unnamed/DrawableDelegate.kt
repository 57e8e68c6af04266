/*
 * Draws subclass content into a Compose DrawScope at a given size with alpha and a color filter. A
 * subclass can apply alpha or filter itself by returning true from applyAlpha or applyColorFilter;
 * otherwise the value is put on a shared Paint and the content is drawn through an offscreen
 * layer. draw caches the last alpha, filter and layout direction, so these hooks run only when a
 * value changes, then insets the canvas to the requested size, calls onDraw and undoes the inset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

abstract class DrawableDelegate {
        private var shaderBrush: Paint? = null
        private var shaderDirty = false
        private var colorFilter: ColorFilter? = null
        private var alpha = 1f
        private var layoutDirection = LayoutDirection.Ltr

        abstract fun applyAlpha(alpha: Float): Boolean

        abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

        open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

        abstract val intrinsicSize: Size

        abstract fun DrawScope.onDraw()

        fun DrawScope.draw(
            size: Size,
            alpha: Float,
            colorFilter: ColorFilter?
        ) {
            // When applyAlpha returns false, alpha 1 needs no layer, so the dirty flag is cleared;
            // any other alpha is stored on the lazily created paint and forces a layer.
            if (this@DrawableDelegate.alpha != alpha) {
                if (!applyAlpha(alpha)) {
                    if (alpha == 1f) {
                        shaderBrush?.alpha = alpha
                        shaderDirty = false
                    } else {
                        val paint = shaderBrush ?: Paint().also { shaderBrush = it }
                        paint.alpha = alpha
                        shaderDirty = true
                    }
                }
                this@DrawableDelegate.alpha = alpha
            }
            if (this@DrawableDelegate.colorFilter != colorFilter) {
                if (!applyColorFilter(colorFilter)) {
                    if (colorFilter == null) {
                        shaderBrush?.colorFilter = null
                        shaderDirty = false
                    } else {
                        val paint = shaderBrush ?: Paint().also { shaderBrush = it }
                        paint.colorFilter = colorFilter
                        shaderDirty = true
                    }
                }
                this@DrawableDelegate.colorFilter = colorFilter
            }

            // Here this is the DrawScope, so its layout direction is compared with the cached one
            // and onLayoutDirectionChanged fires only on a change.
            val  layoutDirection = this.layoutDirection
            if (this@DrawableDelegate.layoutDirection != layoutDirection) {
                this@DrawableDelegate.onLayoutDirectionChanged(layoutDirection)
                this@DrawableDelegate.layoutDirection = layoutDirection
            }

            // These are passed as right and bottom insets: a 100x80 scope drawn at 60x50 gives 40
            // and 30, which keeps drawing in the top-left 60x50 area.
            val left = this.size.width - size.width
            val top = this.size.height - size.height

            drawContext.transform.inset(
                0f,
                0f,
                left,
                top
            )

            try {
                // Nothing is drawn at zero alpha or an empty size; with a dirty paint the content
                // goes into a layer of the requested size so alpha and filter apply once to the
                // result, and restore sits in finally so a throwing onDraw still leaves save and
                // restore balanced.
                if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                    if (shaderDirty) {
                        val layerRect = Rect(Offset.Zero, size)
                        val canvas = drawContext.canvas
                        val paint = shaderBrush ?: Paint().also { shaderBrush = it }
                        try {
                            canvas.saveLayer(layerRect, paint)
                            onDraw()
                        } finally {
                            canvas.restore()
                        }
                    } else {
                        onDraw()
                    }
                }
            } finally {
                // Undone in finally so the scope's transform is restored even if drawing throws.
                drawContext.transform.inset(
                    -0.0f,
                    -0.0f,
                    -left,
                    -top
                )
            }
        }
    }
