/*
 * Wraps one deferred call as a Runnable: the constructor stores four untyped arguments and a type
 * code, and run casts the arguments to the types the chosen branch needs and makes that call.
 * Several branches pass work to the Flutter side, either through a method channel for link clicks
 * or through pigeon message channels for WebView client events. Two branches report their outcome
 * through a TaskCompletionSource instead of throwing. The remaining branches forward the four
 * arguments, in order, to a static method of another library. The caller must pair each type code
 * with arguments of the matching types and order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1rSDK
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ba
import com.ironsource.J2
import com.ironsource.Sc
import com.ironsource.V0
import com.ironsource.Va
import com.ironsource.d3
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.ProfileChunk
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.PerfettoContinuousProfiler
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.core.internal.util.ScreenshotUtils
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * Runs one of several deferred calls, chosen by [type], with up to four arguments.
 */
class DispatchRunnable(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val type: Int
) : Runnable {
    /**
     * Every branch casts its arguments with as, so an argument of the wrong type, or a null where
     * a non-null type is expected, throws on the thread that runs this Runnable rather than when
     * it is constructed.
     */
    override fun run() {
        when (type) {
            // Type 0 forwards all four arguments to Ba.c, with the last one cast to Long.
            0 -> Ba.c(arg0 as Ba, arg1 as J2, arg2 as d3, arg3 as Long)
            1 -> {
                val url = arg0 as String
                val plugin = arg1 as CmpSdkPlugin
                val handled = arg2 as BooleanHolder
                val latch = arg3 as CountDownLatch
                Log.d("CmpSdkPlugin", "Sending link click to Flutter: $url")
                // The url goes into a one-entry map under the key url, and the handled holder and
                // the latch are passed to LinkClickCallback. Nothing in this branch writes the
                // holder or counts the latch down itself.
                plugin.channel.invokeMethod("onClickLink", mapOf(Pair("url", url)), LinkClickCallback(handled, latch))
            }
            2 -> {
                val analyticsWrapper = arg0 as AnalyticsPlugin
                val analyticsEventName = arg1 as String
                val analyticsScope = arg2 as String
                val taskCompletionSource = arg3 as TaskCompletionSource<Void?>
                // On success the task completes with null. Any Exception thrown while reaching the
                // client or handing it the AnalyticsCallTask completes the task exceptionally, so
                // the waiting side sees the failure and this runnable does not throw.
                try {
                    val analytics = analyticsWrapper.analytics
                    val client = analytics.a
                    client.c(AnalyticsCallTask(client, null, analyticsEventName, analyticsScope, false))
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            3 -> {
                val plugin = arg0 as FirebaseCorePlugin
                val sourceOptions = arg1 as FirebaseOptionsMessage
                val appName = arg2 as String
                val taskCompletionSource = arg3 as TaskCompletionSource<AppDetails>
                try {
                    // checkNotEmpty throws when the api key is null or empty, and the outer catch
                    // then fails the task with that message; the application id on the next line
                    // is checked the same way.
                    val apiKey = Preconditions.checkNotEmpty(sourceOptions.apiKey, "ApiKey must be set.")
                    val applicationId = Preconditions.checkNotEmpty(sourceOptions.applicationId, "ApplicationId must be set.")
                    // The remaining option fields are copied as they are and may be null.
                    val messagingSenderId = sourceOptions.messagingSenderId
                    val databaseUrl = sourceOptions.databaseUrl
                    val storageBucket = sourceOptions.storageBucket
                    val gaTrackingId = sourceOptions.gaTrackingId
                    val firebaseProjectId = sourceOptions.firebaseProjectId
                    // AppOptions takes the application id before the api key, and one of its slots
                    // is passed null.
                    val fm = AppOptions(applicationId, apiKey, messagingSenderId, firebaseProjectId, databaseUrl, gaTrackingId, null, storageBucket)
                    try {
                        // Looper.prepare throws when the current thread already has a looper, and
                        // the catch makes the call a no-op in that case.
                        Looper.prepare()
                    } catch (e: Exception) {
                        // The thread may already have a looper.
                    }
                    val authDomain = sourceOptions.authDomain
                    // A custom auth domain is stored under the app name before the app is
                    // initialized. A null domain leaves any earlier entry for that name in place.
                    if (authDomain != null) {
                        FirebaseCorePlugin.customAuthDomains[appName] = authDomain
                    }
                    val fd = FirebaseAppHandle.initialize(fm, plugin.applicationContext, appName)
                    val td = TaskCompletionSource<AppDetails>()
                    // The details are built on the shared cached thread pool, and Tasks.await
                    // blocks this thread until they arrive. Tasks.await throws on the main thread,
                    // so this branch must run on a background thread. A failed inner task surfaces
                    // as an exception, which the catch below passes to the outer task.
                    FlutterFirebasePlugin.cachedThreadPool.execute(AppDetailsTask(plugin, fd, td))
                    taskCompletionSource.setResult(Tasks.await(td.task))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            // Types 4 to 7 forward the four cast arguments, in order, to static methods of ad
            // libraries, so the argument order here must match each method's parameter order.
            4 -> InMobiSdk.a(arg0 as Context, arg1 as String, arg2 as JSONObject, arg3 as SdkInitializationListener)
            5 -> IronSourceNativeAdAdapter.a(arg0 as IronSourceNativeAdAdapter, arg1 as JSONObject, arg2 as NativeAdSmashListener, arg3 as String)
            6 -> LevelPlayNativeAd.b(arg0 as LevelPlayNativeAd, arg1 as AdapterNativeAdData, arg2 as AdapterNativeAdViewBinder, arg3 as AdInfo)
            7 -> Va.f(arg0 as Sc, arg1 as LevelPlayReward, arg2 as String, arg3 as V0.a)
            // Types 8 to 11 follow one pattern: take the wrapper's api registrar, check that the
            // wrapper is registered in the instance manager, and only then send the wrapper, the
            // WebView and the two event arguments over a pigeon channel named after the
            // WebViewClient callback.
            8 -> {
                val wrapper = arg0 as FlutterWebViewClient
                val webView = arg1 as WebView
                val dontResend = arg2 as Message
                val alwaysResend = arg3 as Message
                val api = wrapper.api
                val callback = MergedCallback(25)
                val registrar = api.registrar
                // A wrapper that is not registered leads to a missing-instance error, and no
                // message is sent.
                if (!(registrar.instanceManager as InstanceManager).containsInstance(wrapper)) {
                    ProxyErrors.createError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.binaryMessenger as MessengerHandle
                    val codec = registrar.codec()
                    // A new BasicChannel is built for each event from the registrar's messenger
                    // and codec. The list carries the wrapper, then the WebView, then the
                    // dontResend and alwaysResend messages, in that order.
                    BasicChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null)
                        .send(listOf(wrapper, webView, dontResend, alwaysResend), ReplyCallback(callback, 29))
                }
            }
            9 -> {
                val wrapper = arg0 as FlutterWebViewClient
                val webView = arg1 as WebView
                val handler = arg2 as SslErrorHandler
                val error = arg3 as SslError
                val api = wrapper.api
                val callback = MergedCallback(25)
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(wrapper)) {
                    ProxyErrors.createError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.binaryMessenger as MessengerHandle
                    val codec = registrar.codec()
                    // Unlike the other three WebView events, this one sends its reply to
                    // ErrorReplyCallback instead of ReplyCallback.
                    BasicChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null)
                        .send(listOf(wrapper, webView, handler, error), ErrorReplyCallback(callback, 0))
                }
            }
            10 -> {
                val wrapper = arg0 as FlutterWebViewClient
                val webView = arg1 as WebView
                val request = arg2 as WebResourceRequest
                val error = arg3 as WebResourceError
                val api = wrapper.api
                val callback = MergedCallback(25)
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(wrapper)) {
                    ProxyErrors.createError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.binaryMessenger as MessengerHandle
                    val codec = registrar.codec()
                    BasicChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null)
                        .send(listOf(wrapper, webView, request, error), ReplyCallback(callback, 26))
                }
            }
            11 -> {
                val wrapper = arg0 as FlutterWebViewClient
                val webView = arg1 as WebView
                val request = arg2 as WebResourceRequest
                val response = arg3 as WebResourceResponse
                val api = wrapper.api
                val callback = MergedCallback(25)
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(wrapper)) {
                    ProxyErrors.createError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.binaryMessenger as MessengerHandle
                    val codec = registrar.codec()
                    // The HTTP error event sends a WebResourceResponse as its fourth item, where
                    // the request error event sends a WebResourceError.
                    BasicChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null)
                        .send(listOf(wrapper, webView, request, response), ReplyCallback(callback, 19))
                }
            }
            // Types 12 and 13 call two overloads of the static method a in
            // com.vungle.ads.internal.load.c. The overloads differ only in parameter types, so
            // these casts also decide which overload is called.
            12 -> com.vungle.ads.internal.load.c.a(
                arg0 as com.vungle.ads.internal.downloader.k,
                arg1 as com.vungle.ads.internal.load.g,
                arg2 as com.vungle.ads.internal.load.c,
                arg3 as com.vungle.ads.internal.downloader.b
            )
            13 -> com.vungle.ads.internal.load.c.a(
                arg0 as File,
                arg1 as com.vungle.ads.internal.load.c,
                arg2 as com.vungle.ads.internal.downloader.k,
                arg3 as com.vungle.ads.internal.load.g
            )
            // Types 14 to 20 forward their cast arguments the same way; types 15 to 19 call into
            // Sentry Android classes.
            14 -> AFj1rSDK.f(arg0 as AFj1rSDK, arg1 as Context, arg2 as Runnable, arg3 as AFd1zSDK)
            15 -> EnvelopeFileObserverIntegration.c(arg0 as EnvelopeFileObserverIntegration, arg1 as IScopes, arg2 as SentryOptions, arg3 as String)
            16 -> PerfettoContinuousProfiler.a(arg0 as PerfettoContinuousProfiler, arg1 as IScopes, arg2 as ProfileChunk.Builder, arg3 as SentryOptions)
            17 -> ScreenshotEventProcessor.b(arg0 as ScreenshotEventProcessor, arg1 as AtomicReference<*>, arg2 as Activity, arg3 as CountDownLatch)
            18 -> FirstDrawDoneListener.a(arg0 as Window, arg1 as Window.Callback, arg2 as Runnable, arg3 as BuildInfoProvider)
            19 -> ScreenshotUtils.a(arg0 as View, arg1 as Canvas, arg2 as ILogger, arg3 as CountDownLatch)
            // Type 20 is the last explicit case. Any other value, including negatives and anything
            // above 20, falls through to the else branch below.
            20 -> com.inmobi.media.ub.a(arg0 as com.inmobi.media.ub, arg1 as String, arg2 as String, arg3 as String)
            else -> com.vungle.ads.internal.w2.a(arg0 as com.vungle.ads.internal.w2, arg1 as Context, arg2 as String, arg3 as InitCallback)
        }
    }
}
