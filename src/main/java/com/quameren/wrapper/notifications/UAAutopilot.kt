/*
 * Sets up Urban Airship at startup and shows pushed messages as notifications with a downloaded or
 * placeholder photo. The autopilot builds a production config from the default properties. Once
 * the airship is ready, it writes the user-notifications flag into the push manager's preference
 * store, refreshes the channel registration, sets the notification provider to null and adds a
 * PushNotificationListener. NotificationTask gets a context and a push extras bundle. Its
 * background step downloads a thumbnail into a shared field, and its post-execute step reads that
 * field, builds a notification keyed by mType and mId, and posts it with an intent that opens
 * Main.
 */
package com.quameren.wrapper.notifications

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import app.shared.core.push.PushNotificationListener
import app.shared.core.settings.NotificationSettings
import com.quameren.wrapper.Main
import com.quameren.wrapper.hongkongcupid.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Custom class orchestrating and defining Urban Airship behaviour.
 */
@Suppress("unused")
class UAAutopilot : Autopilot() {

    /**
     * Urban Airship default behaviour override.
     *
     * After confirming the [airship] configuration, notifications are automatically enabled for the user.
     */
    @SuppressLint("LogNotTimber")
    override fun onAirshipReady(airship: UAirship) {
        val context = UAirship.getApplicationContext()

        airship.pushManager.also { the_push_manager ->

            the_push_manager.preferenceDataStore.run {
                get("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED").put(true.toString())
            }

            the_push_manager.channel.updateRegistration()

            the_push_manager.notificationProvider = null

            // A new listener is added on each call, built from the application context taken
            // above.
            the_push_manager.pushListeners.add(PushNotificationListener(context))
        }
    }

    /**
     * Builds the config from the default properties, in production mode.
     */
    override fun createAirshipConfigOptions(context: Context) = (AirshipConfigOptions.Builder().run {
        applyDefaultProperties(context)
        // This is called after applyDefaultProperties, so production mode is set to true whatever
        // the default properties say.
        setInProduction(true)
        build()
    })

    /**
     * Customized Airship Notifications. Including photo thumbnails.
     */
    class NotificationTask(val context: Context, val extras: Bundle)
        : AsyncTask<String, Any, Bitmap>() {

        // Carries the bitmap from doInBackground to onPostExecute, because doInBackground always
        // returns null.
        var thumbnail: Bitmap? = null

        override fun doInBackground(vararg params: String?): Bitmap? {

            val mainThumbUrl = extras.get("fallbackThumbLink") as String?

            val thumbLink = if (extras.containsKey("memberThumbLink")) {
                // The member link wins whenever the key exists, even if its value is null.
                // URL(null) then throws MalformedURLException, which is an IOException, so the
                // thumbnail stays null.
                extras.get("memberThumbLink") as String?
            } else {
                mainThumbUrl
            }

            try {
                val url = URL(thumbLink)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream

                // decodeStream returns null for data it cannot decode, which leaves the thumbnail
                // null and later triggers the placeholder.
                thumbnail = BitmapFactory.decodeStream(input)
            } catch (e: IOException) {
                Log.e("UAAutopilot", "IOException, notification photo thumbnail can't be loaded at all.")
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)

            // Any exception in here is printed and no notification is posted. This includes a
            // missing mType or mId and a non-numeric mId.
            try {
                val aps_title = extras.getString("heading")
                val aps_body = extras.getString("com.urbanairship.push.ALERT")

                // Fall back to a placeholder photo by gender when no thumbnail could be loaded.
                if (thumbnail == null) {
                    // A missing key defaults to "female". Any value other than "male", for example
                    // "unknown", also gets the female placeholder.
                    val gender = extras.getString("gender", "female")
                    val photo = when (gender) {
                        "male" -> R.drawable.nophoto_male
                        else -> R.drawable.nophoto_female
                    }

                    thumbnail = BitmapFactory.decodeResource(context.resources, photo)
                }

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                /**
                 * mType
                 * Message type, used as the notification channel id and tag.
                 */
                val mType = extras.getString("mType")
                val mId = extras.getString("mId")

                // From API level 26 the builder sets no vibration, sound or priority, because
                // those come from the channel named by mType. Older versions take them from
                // NotificationSettings.
                val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationCompat.Builder(context, mType!!).apply {
                        setSmallIcon(R.drawable.ic_notification_transparent)
                        setContentTitle(aps_title)
                        setContentText(aps_body)
                        // Layout of image inside of notification
                        setLargeIcon(thumbnail)
                        setAutoCancel(true)
                    }
                } else {
                    val settings = NotificationSettings(context)

                    NotificationCompat.Builder(context, mType!!).apply {
                        setSmallIcon(R.drawable.ic_notification_transparent)
                        setContentTitle(aps_title)
                        setContentText(aps_body)
                        // Layout of image inside of notification
                        setLargeIcon(thumbnail)

                        /**
                         * Automatically dismiss notification from being shown
                         * after it is clicked once by the user
                         */
                        setAutoCancel(true)

                        setVibrate(settings.VIBRATIONPATTERN)
                        setSound(settings.SOUND)
                        setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    }
                }

                /**
                 * Intent opening [Main], carrying the notification's link when one is present.
                 */
                val notificationIntent = Intent(context, Main::class.java)
                // The link is passed to Main under the extra key "com.quameren.url".
                if (extras.containsKey("notificationLink")) {
                    val notificationLink: String? = extras.get("notificationLink") as String?
                    notificationIntent.putExtra("com.quameren.url", notificationLink)
                }

                /**
                 * Bind deeplinks with notification intent, the request code depending on the message type.
                 */
                val pendingIntent: PendingIntent = PendingIntent.getActivity(context,
                        when {
                            // MAIL.SENT gives request code 1, INTEREST.SENT gives 2, and every
                            // other type gives 0. With FLAG_UPDATE_CURRENT, notifications that
                            // share a code also share one PendingIntent. So two MAIL notifications
                            // both open the link from the newer one.
                            mType == Notifications.MAIL -> 1
                            mType == Notifications.INTEREST -> 2
                            else -> 0
                        },
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                notification.setContentIntent(pendingIntent)

                // Tag and id together identify the notification: mId "42" with tag "MAIL.SENT"
                // replaces an earlier one posted with the same pair.
                notificationManager.notify(mType, mId!!.toInt(), notification.build())
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
    }

    /**
     * These values are compared with mType only to choose the PendingIntent request code.
     */
    private interface Notifications {
        companion object {
            /**
             * `MAIL` - Message type of a sent mail.
             */
            const val MAIL = "MAIL.SENT"
            /**
             * `INTEREST` - Message type of a sent interest.
             */
            const val INTEREST = "INTEREST.SENT"
        }
    }
}
