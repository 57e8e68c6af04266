package app.shared.core.push

import android.content.Context
import com.quameren.wrapper.notifications.UAAutopilot
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage

/**
 * Posts the app's own notification for each received push, through [UAAutopilot.NotificationTask].
 */
class PushNotificationListener(private val context: Context) : PushListener {
    /**
     * Runs for every push, whether or not the library already posted a notification;
     * notificationPosted is not read.
     */
    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        UAAutopilot.NotificationTask(context, message.pushBundle).execute()
    }
}
