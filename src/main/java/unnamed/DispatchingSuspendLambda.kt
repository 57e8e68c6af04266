/*
 * Runs one of seventeen short, non-suspending actions chosen by the integer kind, always casting
 * the shared receiver to the type that action needs. create copies the instance with the same
 * receiver and a new completion: kinds 0 to 15 are kept, and any other value becomes 16, which
 * invokeSuspend handles in its else branch anyway. invoke goes through create and then runs
 * invokeSuspend at once, so each call works on a fresh instance. Most branches return Unit; kind 1
 * returns the Callable's result, kind 10 returns the resolved creative type, and kind 8 can return
 * null.
 */
package unnamed

import android.util.Log
import com.moloco.sdk.acm.eventprocessing.EventLambda
import com.moloco.sdk.acm.eventprocessing.EventProcessor
import com.moloco.sdk.acm.eventprocessing.LifecycleTracker
import com.moloco.sdk.acm.eventprocessing.ProcessingTask
import com.moloco.sdk.acm.services.LifecycleEventListener
import com.moloco.sdk.acm.services.ServiceLog
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.CrashExceptionHandler
import com.moloco.sdk.internal.error.crash.CrashHandlerInstaller
import com.moloco.sdk.internal.ilrd.IlrdAvailable
import com.moloco.sdk.internal.ilrd.IlrdInactive
import com.moloco.sdk.internal.ilrd.IlrdProvider
import com.moloco.sdk.internal.ilrd.IlrdService
import com.moloco.sdk.internal.ilrd.IlrdUnavailable
import com.moloco.sdk.internal.services.init.InitPreferences
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CreativeTypeResolver
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTracking
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.CompanionScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.LinearScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearEvent
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import net.norrorel.cm_sdk_android_v3.CMPManager

class DispatchingSuspendLambda(
    val receiver: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<*>, Any?> {
    /**
     * The incoming value is ignored, so a copy depends only on receiver and kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> DispatchingSuspendLambda(receiver, completion, 0)
        1 -> DispatchingSuspendLambda(receiver, completion, 1)
        2 -> DispatchingSuspendLambda(receiver, completion, 2)
        3 -> DispatchingSuspendLambda(receiver, completion, 3)
        4 -> DispatchingSuspendLambda(receiver, completion, 4)
        5 -> DispatchingSuspendLambda(receiver, completion, 5)
        6 -> DispatchingSuspendLambda(receiver, completion, 6)
        7 -> DispatchingSuspendLambda(receiver, completion, 7)
        8 -> DispatchingSuspendLambda(receiver, completion, 8)
        9 -> DispatchingSuspendLambda(receiver, completion, 9)
        10 -> DispatchingSuspendLambda(receiver, completion, 10)
        11 -> DispatchingSuspendLambda(receiver, completion, 11)
        12 -> DispatchingSuspendLambda(receiver, completion, 12)
        13 -> DispatchingSuspendLambda(receiver, completion, 13)
        14 -> DispatchingSuspendLambda(receiver, completion, 14)
        15 -> DispatchingSuspendLambda(receiver, completion, 15)
        else -> DispatchingSuspendLambda(receiver, completion, 16)
    }

    /**
     * The Unit passed as the result is never read by any branch.
     */
    override fun invoke(invoke: Any?, p2: Continuation<*>): Any? =
        (create(invoke, p2) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val manager = receiver as CMPManager
                // With no usable activity, the error goes to the delegate instead of an exception,
                // and the consent layer is not shown.
                if (manager.getSafeActivityContext() == null) {
                    Log.w("CMPManager", "Cannot show consent layer: Invalid activity state")
                    manager.delegate.didReceiveError("Activity context is not available")
                } else {
                    manager.showConsentLayer()
                }
                return Unit
            }
            1 -> {
                // Exceptions thrown by call() pass straight to the caller.
                return (receiver as Callable<*>).call()
            }
            2 -> {
                val store = receiver as LruStore
                // Locking the store lets trim and rebuild run without racing other synchronized
                // users of the same store.
                return synchronized(store) {
                    // This skips maintenance on a store that is not yet initialized or is already
                    // closed.
                    if (!store.initialized || store.closed) return@synchronized Unit
                    try {
                        store.trimToSize()
                    } catch (e: IOException) {
                        // A failed trim only sets a flag, so the rebuild check below still runs.
                        store.trimFailed = true
                    }
                    try {
                        // A rebuild starts once operationCount reaches 2000; at 1999 nothing
                        // happens.
                        if (store.operationCount >= 2000) {
                            store.rebuild()
                        }
                    } catch (e: IOException) {
                        store.rebuildFailed = true
                        // After a failed rebuild, the writer is replaced, so later writes stop
                        // using the old writer.
                        store.writer = SinkBuffer(NullSink())
                    }
                    Unit
                }
            }

            3 -> {
                val binder = receiver as LifecycleBinder
                // With no binding, this branch only sets binding to null again.
                val binding = binder.binding
                if (binding != null) {
                    val registry = binding.registry
                    // The job is cancelled before the observers are removed from the registry.
                    binding.job.cancel(null)
                    val handler = binding.observer
                    // The handler is removed only when it is a StateObserver; the binding itself
                    // is removed in either case.
                    if (handler is StateObserver) {
                        registry.removeObserver(handler)
                    }
                    registry.removeObserver(binding)
                }
                binder.binding = null
                return Unit
            }
            4 -> {
                val task = receiver as ProcessingTask
                val processor = task.target as EventProcessor
                processor.process()
                return Unit
            }
            5 -> {
                val listener = receiver as LifecycleEventListener
                listener.callback.run()
                return Unit
            }
            6 -> {
                val tracker = receiver as LifecycleTracker
                // compareAndSet lets only the first caller register the observer, even when
                // several calls happen at once.
                if ((tracker.started as AtomicBoolean).compareAndSet(false, true)) {
                    ServiceLog.debug("ApplicationLifecycleObserver", "Start observing application lifecycle events")
                    (tracker.lifecycle as ObserverRegistry).addObserver(tracker.observer as LifecycleEventListener)
                }
                return Unit
            }
            7 -> {
                val installer = receiver as CrashHandlerInstaller
                // A non-null previousHandler means installation already happened, so running this
                // again does not wrap the installed handler a second time.
                if (installer.previousHandler == null) {
                    installer.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler(installer, 0))
                }
                return Unit
            }

            8 -> {
                val service = receiver as IlrdService
                // Each provider in the lazily held list is checked in order.
                val iterator = ((service.data as LazyHolder).value as List<IlrdProvider>).iterator()
                while (iterator.hasNext()) {
                    val provider = iterator.next()
                    when (val ilrdState = provider.state().value) {
                        is IlrdUnavailable -> MolocoLogger.warn("IlrdService", "Failed to subscribe to " + provider.name() + " ILRD: " + ilrdState.reason)
                        is IlrdAvailable -> {
                            // Unavailable providers only log their reason; subscription is tried
                            // only for available ones.
                            val subscription = provider.subscribe()
                            val error = subscription.exceptionOrNull()
                            if (error != null) {
                                MolocoLogger.warn(
                                    "IlrdService",
                                    "Failed to subscribe to " + provider.name() + " ILRD: " + error
                                )
                            }
                            // A provider is recorded in the sink set and its events are collected
                            // in the service scope only after it subscribes successfully.
                            if (subscription.isSuccess) {
                                (service.sink as MutableSet<IlrdProvider>).add(provider)
                                Flows.launchIn(FlowOperator(provider.events(), ServiceLambda(service, null, 12), 2), service.scope as ServiceScope)
                            }
                        }

                        is IlrdInactive -> {
                        }
                        else -> {
                            // Any state other than the three handled ones stops the loop and
                            // returns null, so the remaining providers are skipped.
                            WhenGuard.unmatched()
                            return null
                        }
                    }
                }
                return Unit
            }
            9 -> {
                (receiver as InitPreferences).preferences.edit().clear().commit()
                return Unit
            }
            10 -> {
                val ad = receiver as AggregatedFullscreenAd
                // The type is worked out from the source content, stored on the ad, and also
                // returned as this branch's result.
                val creativeType = CreativeTypeResolver.resolve(ad.source.content)
                ad.creativeType = creativeType
                MolocoLogger.debug("AggregatedFullscreenAd", "Native ad resolved creativeType: " + creativeType)
                return creativeType
            }
            11 -> {
                return Unit
            }

            12 -> {
                val controller = receiver as CompanionController
                val tracking = controller.tracker as IlrdService
                // Pending URLs are fired at most once; clearing data afterwards stops a later run
                // from firing them again.
                val pending = tracking.data as ArrayList<Any?>?
                if (pending != null) {
                    VastTracking.fireUrls(tracking.sink as VastTracker, pending, null, 14)
                    tracking.data = null
                }
                // DISPLAY_STARTED is sent whether or not there were pending URLs.
                controller.onEvent(CompanionEvent.DISPLAY_STARTED)
                return Unit
            }
            13 -> {
                // This matches kind 12 but reaches the controller through the screen.
                val controller = (receiver as CompanionScreen).controller
                val tracking = controller.tracker as IlrdService
                val pending = tracking.data as ArrayList<Any?>?
                if (pending != null) {
                    VastTracking.fireUrls(tracking.sink as VastTracker, pending, null, 14)
                    tracking.data = null
                }
                controller.onEvent(CompanionEvent.DISPLAY_STARTED)
                return Unit
            }
            14 -> {
                val controller = receiver as DecController
                val task = controller.trackingTask
                // The same fire-once rule as kind 12 applies to the task's pending items.
                val pending = task.pendingItems as List<Any?>?
                if (pending != null) {
                    VastTracking.fireUrls(task.tracker as VastTracker, pending, null, 14)
                    task.pendingItems = null
                }
                val event = DecEvent.DisplayStarted
                // Here the display-started event is launched in the controller's scope instead of
                // being passed to onEvent directly.
                CoroutineLauncher.launch(controller.scope, null, null, EventLambda(controller, event, null, 29), 3)
                return Unit
            }
            15 -> {
                val controller = receiver as LinearController
                // Kinds 15 and 16 fire no tracking and only report DISPLAY_STARTED, 16 through the
                // screen's controller.
                controller.onEvent(LinearEvent.DISPLAY_STARTED)
                return Unit
            }
            else -> {
                val screen = receiver as LinearScreen
                screen.controller.onEvent(LinearEvent.DISPLAY_STARTED)
                return Unit
            }
        }
    }
}
