package app.wrapper.core

import android.app.Activity
import android.content.DialogInterface

/**
 * Closes the dialog it is set on, and also the activity when [finishActivity] is set.
 */
class DialogClickListener(private val finishActivity: Boolean, private val activity: Activity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismisses first in every case. The same listener can serve any button, because which is
        // not read.
        dialog.dismiss()
        if (finishActivity) {
            activity.finish()
        }
    }
}
