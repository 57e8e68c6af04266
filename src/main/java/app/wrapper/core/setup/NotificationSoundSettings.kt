package app.wrapper.core.setup

import android.content.Context
import android.net.Uri
import android.provider.Settings

/**
 * Sound and vibration shared by the app's notification channels.
 */
open class NotificationSoundSettings(context: Context) {
    @JvmField
    val sound: Uri = Settings.System.DEFAULT_NOTIFICATION_URI

    @JvmField
    val vibrationPattern: LongArray = longArrayOf(0, 300, 200, 300)
}
