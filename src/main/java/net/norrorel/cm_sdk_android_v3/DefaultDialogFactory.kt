package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog

import androidx.annotation.Keep

/**
 * Default implementation of [DialogFactory] that creates a full-screen, translucent [Dialog].
 */
@Keep // Keep for Proguard/R8 on consuming app's side
class DefaultDialogFactory : DialogFactory {
    /**
     * Creates a full-screen, translucent [Dialog] instance without a title bar.
     *
     * @param activity The current host [Activity]. Used as the owner of the dialog.
     * @return A new instance of [Dialog].
     */
    override fun createDialog(activity: Activity): Dialog {
        // Every call builds a new dialog owned by the activity. The translucent full-screen theme
        // lets content behind it show through and drops the title bar.
        return Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }
}
