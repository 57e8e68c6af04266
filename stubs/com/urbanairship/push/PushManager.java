// Stand-in for Airship's PushManager: settings, channel, notification provider and
// listeners. No push service here: a push arrives only when a test or the start command hands one to
// deliverPush.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.urbanairship.PreferenceDataStore;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.notifications.NotificationProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {
  public static final String USER_NOTIFICATIONS_ENABLED_KEY = "com.urbanairship.push.USER_NOTIFICATIONS_ENABLED";
  public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";

  /** The preference data store. */
  public final PreferenceDataStore preferenceDataStore;
  /** The channel. */
  public final AirshipChannel channel;
  /** The notification provider; null posts no notification of Airship's own. */
  public NotificationProvider notificationProvider = (context, message) ->
      new Notification.Builder(context, DEFAULT_NOTIFICATION_CHANNEL)
          .setSmallIcon(android.R.drawable.stat_notify_chat)
          .setContentText(message.getAlert())
          .build();
  /** The push listeners. */
  public final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();

  private final Context context;
  private int notificationId = 1000;

  public PushManager(Context context, PreferenceDataStore dataStore, AirshipChannel channel) {
    this.context = context;
    preferenceDataStore = dataStore;
    this.channel = channel;
  }

  public boolean getUserNotificationsEnabled() {
    return preferenceDataStore.getBoolean(USER_NOTIFICATIONS_ENABLED_KEY, false);
  }

  /**
   * Handles a received push: posts the provider's notification when user notifications are
   * enabled, then calls each listener.
   */
  public void deliverPush(PushMessage message) {
    boolean posted = false;
    // Only the stored user setting decides posting here, unlike Airship, whose opt-in also
    // requires the system's notification permission.
    if (notificationProvider != null && getUserNotificationsEnabled()) {
      Notification notification = notificationProvider.onCreateNotification(context, message);
      if (notification != null) {
        context.getSystemService(NotificationManager.class).notify(notificationId++, notification);
        posted = true;
      }
    }
    for (PushListener listener : pushListeners) {
      listener.onPushReceived(message, posted);
    }
  }
}
