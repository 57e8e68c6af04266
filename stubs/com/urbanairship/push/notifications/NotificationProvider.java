// Stand-in for Airship's NotificationProvider: builds the notification Airship posts for a push.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;

public interface NotificationProvider {
  /** The notification for the push, or null to post none. */
  Notification onCreateNotification(Context context, PushMessage message);
}
