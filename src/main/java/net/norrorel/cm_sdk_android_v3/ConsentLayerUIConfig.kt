package net.norrorel.cm_sdk_android_v3

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
class ConsentLayerUIConfig @JvmOverloads constructor(
    val position: Position = Position.FULL_SCREEN,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.dimmed(Color.BLACK, 0.5f),
    val cornerRadius: Float = 0f,
    val respectsSafeArea: Boolean = true,
    val isCancelable: Boolean = true,
    val allowsOrientationChanges: Boolean = true,
    val darkMode: Boolean = false,
    val navigationBarColor: Int? = null
) {
    /**
     * Defines the position and layout style for the consent dialog.
     * Supports standard positions and custom sizing with gravity control.
     *
     * Use predefined companion objects or [custom] factory method to create instances.
     *
     * Custom position example:
     * [Position.custom] with [Gravity.TOP] for 80% width and 30% height at top with rounded bottom corners.
     * ```kotlin
     * val config = ConsentLayerUIConfig(
     *     position = Position.custom(
     *         width = (screenWidth * 0.8).toInt(),
     *         height = (screenHeight * 0.3).toInt(),
     *         gravity = Gravity.TOP
     *     ),
     *     cornerRadius = 24f
     * )
     * ```
     */
    @Keep
    class Position {
        companion object {
            @JvmField
            val FULL_SCREEN = Position(0) // Full screen dialog
            @JvmField
            val HALF_SCREEN_TOP = Position(1) // Dialog appears in the top half
            @JvmField
            val HALF_SCREEN_BOTTOM = Position(2) // Dialog appears in the bottom half

            /**
             * Creates a custom position with specified width, height, and gravity.
             * This allows for flexible positioning: top, bottom, center (modal-style), or any other position.
             *
             * @param width Width of the dialog container in pixels
             * @param height Height of the dialog container in pixels
             * @param gravity Gravity for positioning (e.g., [Gravity.TOP], [Gravity.BOTTOM], [Gravity.CENTER])
             */
            @JvmStatic
            @JvmOverloads
            fun custom(width: Int, height: Int, gravity: Int = Gravity.CENTER) =
                Position(3, width, height, gravity)
        }

        val value: Int // Integer representation of position
        var gravity: Int = Gravity.CENTER
            private set
        var width: Int = 0
            private set
        var height: Int = 0
            private set

        /**
         * Preset positions keep width and height 0, which setupContainer reads as fill the parent,
         * and CENTER gravity.
         */
        private constructor(value: Int) {
            this.value = value
        }

        private constructor(value: Int, width: Int, height: Int, gravity: Int = Gravity.CENTER) {
            this.value = value
            this.width = width
            this.height = height
            this.gravity = gravity
        }
    }


    @Keep
    public sealed class BackgroundStyle {

        public companion object {
            @JvmStatic
            public fun solid(@ColorInt color: Int): BackgroundStyle = Solid(color)

            @JvmStatic
            public fun dimmed(@ColorInt color: Int, alpha: Float): BackgroundStyle = Dimmed(color, alpha)

            @JvmStatic
            @JvmOverloads
            public fun blur(
                @ColorInt color: Int = Color.BLACK,
                alpha: Float = 0.5f
            ): BackgroundStyle = Blur(color, alpha)

            @JvmStatic
            public fun none(): BackgroundStyle = None
        }
    }

}
