/*
 * Runs one of two suspendable jobs, chosen by the variant its constructor sets: posting a chat
 * notification, or reading a VAST wrapper element from an XmlPullParser. The two jobs share the
 * primary constructor's slots, so each one casts them back to its own types. The push constructor
 * stores the service, the image URL holder, the type, the message and the title and body holders.
 * The parser constructor stores errors in primary, impressions in kind and creatives in message.
 * Parse results go back through the ValueHolder arguments and the caller's lists, while posting
 * writes nothing back.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.quameren.cm_app.MainApp
import com.quameren.cm_app.NotificationService
import com.quameren.wrapper.hongkongcupid.R
import com.google.firebase.messaging.RemoteMessage
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Coroutine body with two variants: variant 0 posts a push notification,
 * variant 1 reads the children of a VAST wrapper element.
 */
class NotificationPoster private constructor(
  val variant: Int,
  val primary: Any?,
  val followHolder: ValueHolder,
  val kind: Serializable?,
  val message: Any?,
  val tagHolder: ValueHolder,
  val adSystemHolder: ValueHolder,
  val notificationId: Int,
  val parser: XmlPullParser?
) {

    /**
     * Sets variant 0; the image URL goes in followHolder, the title in tagHolder and the body in
     * adSystemHolder, and post reads them from there.
     */
    constructor(
        service: NotificationService,
        imageUrlHolder: ValueHolder,
        type: String?,
        message: RemoteMessage,
        titleHolder: ValueHolder,
        bodyHolder: ValueHolder,
        notificationId: Int
    ) : this(0, service, imageUrlHolder, type, message, titleHolder, bodyHolder, notificationId, null)

    /**
     * Sets variant 1 with notificationId 0, so the lists sit in slots whose names do not match
     * them.
     */
    constructor(
        parser: XmlPullParser,
        followHolder: ValueHolder,
        tagHolder: ValueHolder,
        adSystemHolder: ValueHolder,
        impressions: ArrayList<Any?>,
        errors: ArrayList<Any?>,
        creatives: ArrayList<Any?>
    ) : this(1, errors, followHolder, impressions, creatives, tagHolder, adSystemHolder, 0, parser)

    /**
     * Any variant other than 0 takes the parse path, which needs a non-null parser.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            post()
        } else {
            parse(scope)
        }
    }

    /**
     * Builds the notification on the caller's dispatcher and switches to Dispatchers.IO only for
     * the bitmap decode and the chat lookup.
     */
    private suspend fun post() {
        val service = primary as NotificationService
        val remoteMessage = message as RemoteMessage
        val localNotificationBuilder = NotificationCompatBuilder(service.baseContext, "CmAppChannel")

        val imageUrl = followHolder.value
        if (imageUrl != null) {
            // Only the decode runs on Dispatchers.IO; the builder is updated back on the calling
            // dispatcher.
            val bitmap = withContext(Dispatchers.IO) {  decodeBitmap(imageUrl as String) }
            localNotificationBuilder.setLargeIcon(bitmap)
        }

        // Only the exact type INTEREST.SENT keeps its own channel; any other value, null included,
        // maps to MAIL.SENT.
        val channel = when(kind as String?){
            "INTEREST.SENT" -> "INTEREST.SENT"
            else -> "MAIL.SENT"
        }

        // A disabled channel ends the job here, so neither the lookup nor notify runs.
        if(!service.isChannelEnabled(channel)){
          Log.d("NotificationService", "User has notification channel $channel disabled!")
          return
        }

        // Runs only when the message data carries an id entry.
        remoteMessage.data["id"]?.let { senderId ->
            val chat = (service.applicationContext as MainApp).chat.value

            withContext(Dispatchers.IO) {
                chat.lookup(senderId)
            }
        }

        localNotificationBuilder.setAutoCancel(true)
        localNotificationBuilder.setDefaults(Notification.DEFAULT_ALL)

        val timeStamp = System.currentTimeMillis()
        localNotificationBuilder.notification.`when` = timeStamp
        localNotificationBuilder.notification.icon = R.drawable.ic_notification_logo

        // The casts accept null holder values, so a missing title or body still builds.
        localNotificationBuilder.setContentTitle(tagHolder.value as CharSequence?)
        localNotificationBuilder.setContentText(adSystemHolder.value as CharSequence?)
        localNotificationBuilder.setChannelId(channel)

        localNotificationBuilder.setPriority(Notification.PRIORITY_MAX)
        localNotificationBuilder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
        // The intent uses the same message and notification id that notify uses below.
        localNotificationBuilder.setContentIntent(NotificationService.buildContentIntent(service, remoteMessage, notificationId))

        val notificationManager = service.baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Log.d("NotificationService", "Notification($notificationId): ${tagHolder.value} - ${adSystemHolder.value}")
        // On Android, posting with an id already in use replaces the earlier notification with
        // that id.
        notificationManager.notify(notificationId, localNotificationBuilder.build())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun parse(scope: CoroutineScope) {
        val xmlPullParser = parser!!
        val impressions = kind as ArrayList<Any?>
        val errors = primary as ArrayList<Any?>
        val creatives = message as ArrayList<Any?>

        // Stops here if the scope was cancelled, before the parser moves.
        scope.ensureActive()
        if (k1.i(xmlPullParser)) {
            xmlPullParser.nextTag()
        }
        // An exhausted document returns with nothing filled in.
        if (xmlPullParser.eventType == XmlPullParser.END_DOCUMENT) {
            return
        }
        if (xmlPullParser.eventType != XmlPullParser.START_TAG) {
            throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
        }

        // Depth of the wrapper's start tag; the loop runs while the parser stays inside that
        // element.
        val startDepth: Int = xmlPullParser.depth

        while (xmlPullParser.depth >= startDepth) {
            // Offset 0 is the wrapper, 1 a direct child, and deeper events match neither; with
            // startDepth 3, a child tag at depth 4 is read but a grandchild at depth 5 is not.
            when (xmlPullParser.depth - startDepth) {
                // The wrapper element itself: its attribute, text and end tag
                0 -> {
                    if (xmlPullParser.eventType == XmlPullParser.START_TAG) {
                        val follow = k1.f(xmlPullParser, "followAdditionalWrappers")
                        // A missing attribute gives null, "TRUE" or "true" gives true, and any
                        // other text gives false.
                        followHolder.value = follow?.toBoolean()
                    } else if (xmlPullParser.eventType == XmlPullParser.TEXT && xmlPullParser.text.let { it != null && !it.isBlank() }) {
                        xmlPullParser.text.trim()
                    } else if (xmlPullParser.eventType == XmlPullParser.END_TAG) {
                        // The wrapper's own end tag is the normal exit.
                        return
                    }
                }
                // Direct children of the wrapper element
                1 -> {
                    if (xmlPullParser.eventType == XmlPullParser.START_TAG) {
                        // Unknown child names are ignored; Error and Impression entries are added
                        // only when the reader returns non-null.
                        when (xmlPullParser.name) {
                            "Creatives" -> creatives.addAll(k1.e(xmlPullParser, false))
                            "AdSystem" -> adSystemHolder.value = k1.d(xmlPullParser)
                            "VASTAdTagURI" -> tagHolder.value = k1.a(xmlPullParser)
                            "Error" -> k1.a(xmlPullParser)?.let { errors.add(it) }
                            "Impression" -> k1.u(xmlPullParser)?.let { impressions.add(it) }
                        }
                    }
                }
            }

            // Advances one event per pass, so every event inside the wrapper gets a depth check.
            xmlPullParser.next()
        }
    }
}
