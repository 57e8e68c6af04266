/*
 * Turns the data map of a Firebase RemoteMessage into a posted notification on the "CmAppChannel"
 * channel. It reads id, title and text, and if an image URL is present, downloads and decodes it
 * on the IO dispatcher as the large icon. After posting, a non-null id also has its
 * pending-notification entry removed from the app's store on the IO dispatcher.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.quameren.cm_app.MainApp
import com.quameren.cm_app.NotificationService
import com.quameren.wrapper.hongkongcupid.R
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

// 导致通知显示的主要函数。
suspend fun showNotification(remoteMessage: RemoteMessage, notificationService: NotificationService) {
    val id = remoteMessage.data["id"]
    val notificationManager = notificationService.baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val builder = NotificationBuilder(notificationService.baseContext, "CmAppChannel")

    // 从data字段中提取所有亮点
    val title = remoteMessage.data["title"]
    val text = remoteMessage.data["text"]
    val group = "MARKETING"

    if (remoteMessage.data.containsKey("image")) {
        val image = remoteMessage.data["image"]!!
        // 检索要显示的图像
        val bm = withContext(Dispatchers.IO) {
            // The URL content is cast to an InputStream and decoded; a download error throws out
            // of this function before anything is posted.
            BitmapFactory.decodeStream(URL(image).content as InputStream)
        }

        builder.setLargeIcon(bm)
    }

    builder.setAutoCancel(true)
    builder.setDefaults(Notification.DEFAULT_ALL)

    // 将数据写入通知生成器
    val notification = builder.notification
    notification.`when` = System.currentTimeMillis()
    notification.icon = R.drawable.ic_notification_logo
    builder.setContentTitle(title)



    builder.setContentText(text)
    builder.setCategory(group)
    builder.priority = Notification.PRIORITY_MAX
    builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)

    builder.contentIntent = notificationService.buildContentIntent(remoteMessage, 0)

    //建造
    notificationManager.notify(id?.hashCode() ?: 0, builder.build())
    Log.d("NotificationService", "Display Notification: $id - $title - $text")

    // 如果id存在，再次从store中删除预约通知
    if (id != null) {
        // Remove pending notification
        (notificationService.applicationContext as MainApp).store.value.also {
            withContext(Dispatchers.IO) {
                it.dispatch(RemovePendingRemoteNotificationAction(id))
            }
        }
    }
}
