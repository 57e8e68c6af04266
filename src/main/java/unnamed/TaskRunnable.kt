/*
 * Packs one of several deferred actions into a Runnable: each constructor stores an untyped
 * target, argument and flag plus a kind number, and run switches on the kind and casts the stored
 * values back to the types that branch needs. Kinds 0 and 6 have their own constructors, while
 * other kinds come from the two generic constructors. A kind whose stored values do not match its
 * casts fails with a cast error when run.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.Lj
import com.inmobi.media.Mj
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.mediation.LevelPlayAdInfo
import java.util.HashMap

class TaskRunnable : Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 5 falls to the last branch.
     */
    val kind: Int
    val target: Any?
    val argument: Any?
    val flag: Boolean

    /**
     * Builds kind 0, where flag says whether the native library is available; options is not
     * stored.
     */
    constructor(initializerRef: ValueRef, available: Boolean, options: SdkInitOptions?, callback: SdkInitCallback) {
        kind = 0
        target = initializerRef
        flag = available
        argument = callback
    }

    constructor(target: Any?, argument: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.flag = flag
    }

    constructor(target: Any?, flag: Boolean, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.argument = argument
    }

    constructor(flag: Boolean, adInfo: LevelPlayAdInfo, listener: com.ironsource.za) {
        kind = 6
        this.flag = flag
        target = adInfo
        argument = listener
    }

    override fun run() {
        when (kind) {
            0 -> {
                val initializerRef = target as ValueRef
                val callback = argument as SdkInitCallback
                // When available, wraps the host held by the reference in an adapter and installs
                // it as a static callback. Otherwise the callback gets a map with status -1 right
                // away.
                if (flag) {
                    val initializer = initializerRef.value as SdkInitHost
                    Log.d("SDKInit", "initSdkCallback set callback")
                    val initCallback = InitCallbackAdapter(3, initializer, callback)
                    SdkInitInfo.tag
                    com.lormeto.cyfsecurity.e.H = initCallback
                } else {
                    val map = HashMap<String, String>()
                    map["sdkInitstatus"] = "-1"
                    map["message"] = "Akamai BAP native library unavailable"
                    callback.onResult(map)
                }
            }
            1 -> {
                val wrapper = target as AnalyticsWrapper
                val source = argument as TaskCompletionSource<Void?>
                // Any exception from enabling collection fails the task instead of escaping run.
                // On success the task completes with null.
                try {
                    val analytics = wrapper.analytics
                    val measurement = analytics.a
                    measurement.c(AnalyticsCollectionTask(measurement, flag))
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            2 -> Lj.a(target as Mj, argument as com.inmobi.media.fk, flag)
            3 -> {
                val context = target as Context
                val source = argument as TaskCompletionSource<Void?>
                try {
                    // Proceeds only when the calling uid is the app's own. Otherwise it logs and
                    // leaves preferences and the delegate untouched.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context.packageName
                        )
                    } else {
                        val editor = MessagingPreferences.getPreferences(context).edit()
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        val notificationManager = context.getSystemService(NotificationManager::class.java)
                        // True enables the proxy. False removes it only if the current delegate is
                        // the Google Play services package, so any other delegate stays.
                        if (flag) {
                            NotificationDelegates.enableProxy(notificationManager)
                        } else if ("com.google.android.gms" == notificationManager!!.notificationDelegate) {
                            NotificationDelegates.disableProxy(notificationManager)
                        }
                    }
                } finally {
                    // Runs in finally, so the task completes even after a failed uid check or an
                    // exception, and does nothing if the task is already complete.
                    source.trySetResult(null)
                }
            }
            4 -> TTAppEventLogger.k(target as TTAppEventLogger, argument as List<Any?>, flag)
            5 -> com.ironsource.sdk.controller.v.s.c(
                target as com.ironsource.sdk.controller.v.s,
                flag,
                argument as String
            )
            else -> com.ironsource.za.k(flag, target as LevelPlayAdInfo, argument as com.ironsource.za)
        }
    }
}
