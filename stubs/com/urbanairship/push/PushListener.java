// Stand-in for Airship's PushListener: called for each received push.
package com.urbanairship.push;

public interface PushListener {
  void onPushReceived(PushMessage message, boolean notificationPosted);
}
