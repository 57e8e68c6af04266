/*
 * An empty internal object, annotated with Keep so shrinkers retain it.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
internal object CMPConstants
