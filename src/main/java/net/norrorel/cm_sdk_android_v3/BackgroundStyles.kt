package net.norrorel.cm_sdk_android_v3

import androidx.annotation.ColorInt
import androidx.annotation.Keep

/** A solid colour behind the consent layer. */
@Keep
data class Solid(@ColorInt val color: Int) : ConsentLayerUIConfig.BackgroundStyle()

/** The colour at the given alpha (0..1) behind the consent layer. */
@Keep
data class Dimmed(@ColorInt val color: Int, val alpha: Float) : ConsentLayerUIConfig.BackgroundStyle()

/** The screen blurred behind the layer where the device allows it, else dimmed with the colour. */
@Keep
data class Blur(@ColorInt val color: Int, val alpha: Float) : ConsentLayerUIConfig.BackgroundStyle()

/** No background: the stateless style is the one DefaultBackgroundStyle declares. */
typealias None = DefaultBackgroundStyle
