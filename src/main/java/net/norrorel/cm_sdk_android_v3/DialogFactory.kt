package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog

import androidx.annotation.Keep

/**
 * Factory interface for creating and providing a [Dialog] instance.
 * Users of the cm-sdk can implement this to customize dialog appearance and behavior.
 */
@Keep // Keep for Proguard/R8 on consuming app's side
interface DialogFactory {
    /**
     * Creates and returns a new [Dialog] instance.
     *
     * @param activity The current [Activity] context, useful for theming or parent reference.
     * @return A new [Dialog] instance to be displayed by the SDK.
     */
    fun createDialog(activity: Activity): Dialog
}
