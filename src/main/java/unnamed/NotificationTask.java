/*
 * Completes a TaskCompletionSource with one of three results chosen by taskType. Type 0 finds the
 * message that launched the app, type 1 requests notification permission, and any other type
 * reports whether notifications are allowed. Each branch catches its own exceptions and passes
 * them to setException. Type 0 reads and clears the plugin's initial-message fields and records
 * ids in its handledMessageIds map, so a launch message is reported once.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.RemoteMessage;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver;

import java.util.HashMap;
import java.util.Map;

public final class NotificationTask implements Runnable {
    public final MessagingPlugin plugin;
    public final TaskCompletionSource taskSource;
    public final int taskType;

    /**
     * The int parameter is the branch selector stored as taskType.
     */
    public NotificationTask(MessagingPlugin plugin, TaskCompletionSource taskSource, int i) {
        this.taskType = i;
        this.plugin = plugin;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                HashMap handledIds = this.plugin.handledMessageIds;
                try {
                    // A pending initialMessage takes priority and is returned with any
                    // initialNotification merged under "notification"; both fields are then
                    // cleared, so a later call falls through to the launch intent.
                    RemoteMessage initialMessage = this.plugin.initialMessage;
                    if (initialMessage != null) {
                        Map messageMap = ResultKt.remoteMessageToMap(initialMessage);
                        Map notification = this.plugin.initialNotification;
                        if (notification != null) {
                            messageMap.put("notification", notification);
                        }
                        this.taskSource.setResult(messageMap);
                        this.plugin.initialMessage = null;
                        this.plugin.initialNotification = null;
                        return;
                    } else if (this.plugin.activity == null) {
                        this.taskSource.setResult(null);
                        return;
                    } else {
                        Intent intent = this.plugin.activity.getIntent();
                        if (intent == null || intent.getExtras() == null) {
                            this.taskSource.setResult(null);
                            return;
                        }
                        // The id is read from "google.message_id" with "message_id" as fallback; a
                        // missing id, or one already in handledIds, yields null.
                        String messageId = intent.getExtras().getString("google.message_id");
                        if (messageId == null) {
                            messageId = intent.getExtras().getString("message_id");
                        }
                        if (messageId == null || handledIds.get(messageId) != null) {
                            this.taskSource.setResult(null);
                            return;
                        }
                        // The receiver's static map is checked first; otherwise the copy held by
                        // InitRequest2 is used, and that stored copy is removed whether or not it
                        // was found. A notification map can only come from the stored copy.
                        RemoteMessage message = (RemoteMessage) FlutterFirebaseMessagingReceiver.a.get(messageId);
                        Map notificationMap;
                        if (message == null) {
                            HashMap storedMessage = InitRequest2.getInstance().getStoredMessage(messageId);
                            if (storedMessage != null) {
                                message = ResultKt.remoteMessageFromMap(storedMessage);
                                if (storedMessage.get("notification") != null) {
                                    notificationMap = (Map) storedMessage.get("notification");
                                } else {
                                    notificationMap = null;
                                }
                            } else {
                                notificationMap = null;
                            }
                            InitRequest2.getInstance().removeStoredMessage(messageId);
                        } else {
                            notificationMap = null;
                        }
                        if (message == null) {
                            this.taskSource.setResult(null);
                            return;
                        }
                        // The id is marked only after a message is found, so an id with no message
                        // is not recorded and can be looked up again later.
                        handledIds.put(messageId, Boolean.valueOf(true));
                        Map resultMap = ResultKt.remoteMessageToMap(message);
                        // The stored notification map is added only when message.h0() returns
                        // null.
                        if (message.h0() == null && notificationMap != null) {
                            resultMap.put("notification", notificationMap);
                        }
                        this.taskSource.setResult(resultMap);
                        return;
                    }
                } catch (Exception e) {
                    this.taskSource.setException(e);
                    return;
                }
            case 1:
                HashMap result = new HashMap();
                try {
                    boolean granted;
                    // checkSelfPermission returns 0 when the permission is held; in that case the
                    // result is authorizationStatus 1 with no prompt.
                    if (PreferenceProvider.applicationContext.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                    if (granted) {
                        result.put("authorizationStatus", Integer.valueOf(1));
                        this.taskSource.setResult(result);
                        return;
                    }
                    // This branch returns without completing the source itself; the source is
                    // handed to both PermissionCallback, together with the result map, and
                    // CallbackAdapter.
                    this.plugin.permissionRequester.requestPermissions(this.plugin.activity, new PermissionCallback(5, result, this.taskSource), new CallbackAdapter(this.taskSource, 8));
                    return;
                } catch (Exception e2) {
                    this.taskSource.setException(e2);
                    return;
                }
            default:
                try {
                    HashMap status = new HashMap();
                    boolean granted = false;
                    int i;
                    // From API 33 the POST_NOTIFICATIONS runtime permission decides the status;
                    // below 33 areNotificationsEnabled on the wrapper's manager, built on the
                    // plugin's activity, decides it. Status 1 means allowed and 0 means not
                    // allowed.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (PreferenceProvider.applicationContext.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                            granted = true;
                        }
                        if (granted) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                    } else if (new NotificationManagerWrapper(this.plugin.activity).manager.areNotificationsEnabled()) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    status.put("authorizationStatus", Integer.valueOf(i));
                    this.taskSource.setResult(status);
                    return;
                } catch (Exception e3) {
                    this.taskSource.setException(e3);
                    return;
                }
        }
    }
}
