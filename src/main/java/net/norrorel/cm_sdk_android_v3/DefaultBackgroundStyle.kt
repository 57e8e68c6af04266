/*
 * Supplies the default consent layer background style, adding nothing to its base class.
 */
package net.norrorel.cm_sdk_android_v3

object DefaultBackgroundStyle : ConsentLayerUIConfig.BackgroundStyle()
