package app.shared.core.settings

import android.content.Context
import android.net.Uri
import app.wrapper.core.setup.NotificationSoundSettings

/**
 * The notification sound and vibration of [NotificationSoundSettings], under the names the push
 * notifications read.
 */
class NotificationSettings(context: Context) : NotificationSoundSettings(context) {
    /**
     * These only forward the inherited fields under the upper-case names the push notifications
     * read.
     */
    val SOUND: Uri get() = sound

    val VIBRATIONPATTERN: LongArray get() = vibrationPattern
}
