/*
 * Defers one of many unrelated callbacks behind a single Runnable. A constructor records an
 * integer kind plus up to three untyped arguments, and run() switches on the kind, casts the
 * arguments back to the types that branch expects and does the work. Most branches forward
 * straight to a static helper of an ad, analytics or messaging SDK. Others schedule a transport
 * event, load emoji metadata, push custom keys, route a push message to foreground or background
 * handling, or rebuild a media-period queue. The task-style branches report through a
 * TaskCompletionSource held in the third slot.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.internal.measurement.zzez
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Oj
import com.inmobi.media.Qm
import com.ironsource.Ae
import com.ironsource.N9
import com.ironsource.Q1
import com.ironsource.R8
import com.ironsource.Sc
import com.ironsource.U2
import com.ironsource.Va
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * Runnable that carries up to three arguments and runs the deferred task selected by [kind].
 */
class TaskRunnable2 : Runnable {
    /**
     * Picks the branch in run(). Values 0 to 28 each have their own branch, and any other value,
     * negative ones included, falls to the final else.
     */
    @JvmField
    val kind: Int
    /**
     * The three argument slots are untyped and are cast inside run() according to kind. Each
     * caller must therefore place objects in the slot and order that branch expects. A mismatch
     * surfaces as a ClassCastException only when run() executes.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val thirdArg: Any?

    constructor(source: com.ironsource.ne, listener: InitListener, target: com.ironsource.ne) {
        // Stores the listener in the first slot and the source in the second. Branch 18 casts them
        // back in that order and hands them to N9.b source first.
        this.kind = 18
        this.firstArg = listener
        this.secondArg = source
        this.thirdArg = target
    }

    constructor(scheduler: EventScheduler, destination: EventDestination, callback: ScheduleCallback, event: TransportEvent) {
        // Fills the slots in the order branch 3 reads them: scheduler, destination, then event.
        this.kind = 3
        this.firstArg = scheduler
        this.secondArg = destination
        this.thirdArg = event
    }

    constructor(kind: Int, firstArg: Any?, secondArg: Any?, thirdArg: Any?) {
        // Nothing checks that kind matches the argument types; run() trusts the pairing.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    override fun run() {
        // Only branch 10 writes this, and it stays false unless the message priority resolves to
        // high.
        var useHighPriority = false
        when (this.kind) {
            0 -> {
                Ae.a.c(this.firstArg as com.ironsource.re, this.secondArg as com.ironsource.ne, this.thirdArg as com.ironsource.d9)
            }
            1 -> {
                AnalyticsClient.b(this.firstArg as Sdk.SDKError.Reason, this.secondArg as String, this.thirdArg as com.vungle.ads.internal.util.s)
            }
            2 -> {
                (this.firstArg as BiConsumer<String, Any?>).accept(this.secondArg as String, this.thirdArg)
            }
            3 -> {
                val scheduler = this.firstArg as EventScheduler
                val destination = this.secondArg as EventDestination
                val event = this.thirdArg as TransportEvent

                // The destination's backend name selects the registered backend. The decorated
                // event is then submitted to the event store as a SwitchingTask of kind 2 that
                // wraps the same scheduler and destination.
                val backendName = destination.backendName
                val logger: Logger = EventScheduler.LOGGER

                try {
                    val transportBackend = scheduler.backendRegistry.backendFor(backendName)
                    if (transportBackend == null) {
                        val errorMessage = "Transport backend '$backendName' is not registered"
                        logger.warning(errorMessage)
                        IllegalArgumentException(errorMessage)
                    } else {
                        val finalEvent = (transportBackend as EventBackend).decorate(event)
                        scheduler.eventStore.submit(SwitchingTask(2, scheduler, destination, finalEvent))
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or submission is only logged, so it
                    // never leaves run().
                    logger.warning("Error scheduling event ${e.message}")
                }
            }

            4 -> {
                val viewGroup = this.firstArg as ViewGroup
                val view = this.secondArg as View
                val effectInfo = this.thirdArg as androidx.fragment.app.c
                // The view's transition is ended on its parent before the effect record is passed
                // on.
                viewGroup.endViewTransition(view)
                effectInfo.c.a.c(effectInfo)
            }
            5 -> {
                val toState = this.firstArg as androidx.fragment.app.y
                val fromState = this.secondArg as androidx.fragment.app.y
                val finalOperation = this.thirdArg as androidx.fragment.app.g
                val toFragment: Fragment = toState.c
                val lastIn: Fragment = fromState.c

                val ops = finalOperation.o
                val transitionImpl = FragmentTransitionSupport.platformImpl
                if (ops) {
                    lastIn.enterTransitionCallback
                } else {
                    toFragment.enterTransitionCallback
                }
            }
            6 -> {
                val loader = this.firstArg as BackgroundEmojiLoader
                val loaderCallback = this.secondArg as EmojiLoaderCallback
                val executor = this.thirdArg as ThreadPoolExecutor
                try {
                    // A null config throws here so the catch below reports it like any other
                    // failure.
                    val emojiCompat = EmojiConfigFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = emojiCompat.metadataLoader as FontMetadataLoader
                    val halfLockSyncNode: Any = metadataLoader.lock
                    // The executor is assigned while holding the loader's lock. Only afterwards
                    // does load() start, with a wrapper around the callback and the same executor.
                    synchronized(halfLockSyncNode) {
                        metadataLoader.executor = executor
                    }
                    emojiCompat.metadataLoader.load(LoaderCallbackWrapper(loaderCallback, executor))
                } catch (t: Throwable) {
                    // Any Throwable, including the missing-provider error, goes to onFailed. The
                    // executor is then shut down, so it accepts no new tasks.
                    loaderCallback.onFailed(t)
                    executor.shutdown()
                }
            }
            7 -> {
                val streamRecord = this.firstArg as IntentHandlerService
                val str = this.secondArg as Intent?
                val completion = this.thirdArg as TaskCompletionSource<Any?>
                try {
                    // The completion source gets a null result even when handleIntent throws; that
                    // exception still propagates out of run().
                    streamRecord.handleIntent(str)
                } finally {
                    completion.setResult(null)
                }
            }
            8 -> {
                val customKeyMap = this.firstArg as Map<*, *>
                val keyStore = this.secondArg as KeyValueStore
                val taskCompletionSource = this.thirdArg as TaskCompletionSource<Any?>
                try {
                    val keysBuilder = CustomKeysBuilder()
                    keysBuilder.values = HashMap()

                    for ((key, value) in customKeyMap.entries) {
                        val k = key as String
                        // Values convert to strings by type. The Int 5 becomes "5" by way of Long,
                        // 2.5 becomes "2.5" and null is stored as null. Any other type, such as a
                        // Boolean, is skipped because the when has no else.
                        when (value) {
                            is String -> keysBuilder.values.put(k, value.toString())
                            is Long -> keysBuilder.values.put(k, (value as Long).toString())
                            is Int -> keysBuilder.values.put(k, (value as Int).toLong().toString())
                            is Double -> keysBuilder.values.put(k, (value as Double).toString())
                            null -> keysBuilder.values.put(k, null)
                        }
                    }

                    val customKeys = CustomKeys(keysBuilder)
                    // Blocks this thread until the store's executor finishes with the keys.
                    // Tasks.await throws if called on the main thread, and that error or a failed
                    // write reaches setException below.
                    Tasks.await(Tasks.call(keyStore.executor, SwitchingCallable(4, keyStore, customKeys)))
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            9 -> {
                val analyticsHolder = this.firstArg as AnalyticsHolder
                val str2 = this.secondArg as String
                val taskCompletionSource2 = this.thirdArg as TaskCompletionSource<Any?>

                try {
                    // Reading the lateinit property throws while analytics is not initialized.
                    val firebaseAnalytics2: FirebaseAnalytics = analyticsHolder.analytics
                    val analyticsEngine: zzez = firebaseAnalytics2.a
                    analyticsEngine.c(MeasurementTask(analyticsEngine, str2, 0))

                    // Success is reported once the task has been handed to the engine. Any
                    // exception, including the uninitialized-property one, fails the source
                    // instead.
                    taskCompletionSource2.setResult(null)

                } catch (e: Exception) {
                    taskCompletionSource2.setException(e)
                }
            }
            10 -> {
                val remoteMessage = this.firstArg as RemoteMessage
                val receiverContext = this.secondArg as Context
                val pendingResult = this.thirdArg as BroadcastReceiver.PendingResult
                val pendingNotifications = FlutterFirebaseMessagingReceiver.a

                try {
                    val data = remoteMessage.h0()
                    // The message is kept in the store only when h0() returns non-null, whichever
                    // delivery path follows.
                    if (data != null) {
                        MessageStore.getInstance().storeMessage(remoteMessage)
                    }

                    val context: Context = receiverContext
                    val isApplicationForeground = AppStateUtils.isApplicationForeground(context)

                    if (isApplicationForeground) {
                        // The live-data holder is created on the first foreground delivery and
                        // reused after that.
                        if (RemoteMessageLiveData.instance == null) {
                            RemoteMessageLiveData.instance = RemoteMessageLiveData()
                        }
                        RemoteMessageLiveData.instance.postMessage(remoteMessage)
                    } else {
                        // Hand the marshalled message to the background service.
                        val intent = Intent(context, FlutterFirebaseMessagingBackgroundService::class.java)
                        val parcel = Parcel.obtain()
                        remoteMessage.writeToParcel(parcel, 0)
                        // The parcel's marshalled bytes travel as the notification extra of the
                        // service intent.
                        intent.putExtra("notification", parcel.marshall())

                        val bundle = remoteMessage.a
                        // The original priority wins over google.priority. For example, an
                        // original "high" with google.priority "normal" gives true, and a missing
                        // or unrecognised value leaves the flag false.
                        val originalPriority = bundle.getString("google.original_priority")
                        var effectivePriority = originalPriority
                        if (effectivePriority == null) {
                            effectivePriority = bundle.getString("google.priority")
                        }

                        if ("high" == effectivePriority) {
                            useHighPriority = true
                        } else if ("normal" == effectivePriority) {
                            useHighPriority = false
                        }

                        FlutterFirebaseMessagingBackgroundService.d(context, intent, useHighPriority)
                    }
                } finally {
                    // finish() runs on every path, exceptions included, so the broadcast's pending
                    // result is released.
                    pendingResult.finish()
                }
            }
            11 -> {
                LoadOperationState.b(this.firstArg as LoadOperationState, this.secondArg as UnityAds.UnityAdsLoadError, this.thirdArg as String)
            }
            12 -> {
                val queueListener = this.firstArg as QueueListener
                val periodHolder = this.secondArg as PeriodListHolder
                val readingPeriod = this.thirdArg as MediaPeriodKey?
                val collector = queueListener.collector
                val periods = periodHolder.currentPeriods()
                val queueTracker = collector.queueTracker
                val player = collector.player

                // The queue is replaced with an immutable copy of the current periods. When
                // periods exist, the first becomes the playing period and the third argument
                // becomes the reading period, so it must then be non-null or the !! throws.
                queueTracker.queue = FrozenList.copyOf(periods)
                if (!periods.isEmpty()) {
                    queueTracker.playingPeriod = periods.get(0) as MediaPeriodKey
                    queueTracker.readingPeriod = readingPeriod!!
                }
                // The current period is recomputed only when unset, from the player, the new
                // queue, the playing period and the stored period. Timelines are then refreshed
                // from the player's current timeline.
                if ((queueTracker.currentPeriod as MediaPeriodKey?) == null) {
                    queueTracker.currentPeriod = MediaPeriodQueueTracker.findCurrentPeriod(
                        player,
                        queueTracker.queue as FrozenList,
                        queueTracker.playingPeriod as MediaPeriodKey?,
                        queueTracker.period as TimelinePeriod?
                    )
                }
                queueTracker.updateTimelines((player as PlayerImpl).getCurrentTimeline())
            }
            13 -> {
                val queueListener = this.firstArg as QueueListenerCompat
                val periodHolder = this.secondArg as PeriodListHolder
                val readingPeriod = this.thirdArg as MediaPeriodKeyCompat?
                val collector = queueListener.collector
                val periods = periodHolder.currentPeriods()
                val queueTracker = collector.queueTracker
                val player = collector.player

                // Mirrors branch 12 with the compat period, tracker and player types.
                queueTracker.queue = FrozenList.copyOf(periods)
                if (!periods.isEmpty()) {
                    queueTracker.playingPeriod = periods.get(0) as MediaPeriodKeyCompat
                    queueTracker.readingPeriod = readingPeriod!!
                }
                if ((queueTracker.currentPeriod as MediaPeriodKeyCompat?) == null) {
                    queueTracker.currentPeriod = MediaPeriodQueueTracker.findCurrentPeriodCompat(
                        player,
                        queueTracker.queue as FrozenList,
                        queueTracker.playingPeriod as MediaPeriodKeyCompat?,
                        queueTracker.period as TimelinePeriodCompat?
                    )
                }
                queueTracker.updateTimelinesCompat((player as PlayerImplCompat).getCurrentTimeline())
            }
            14 -> {
                val dispatcher = this.firstArg as SourceEventDispatcherCompat
                val listener = this.secondArg as SourceEventListenerCompat
                val loadData = this.thirdArg as LoadData
                // Forwards the load data together with the dispatcher's window index and period
                // id.
                listener.onLoadDataEvent(dispatcher.windowIndex, dispatcher.periodId, loadData)
            }
            15 -> {
                val dispatcher = this.firstArg as SourceEventDispatcher
                val listener = this.secondArg as SourceEventListener
                val loadData = this.thirdArg as LoadData
                // This is the same forwarding as branch 14, for the non-compat dispatcher and
                // listener.
                listener.onLoadDataEvent(dispatcher.windowIndex, dispatcher.periodId, loadData)
            }
            16 -> {
                val state = this.firstArg as DispatchRecord
                val config = this.secondArg as Pair<*, *>
                val callback = this.thirdArg as LoadData

                // The pair's first element is read as the window index and its second as the
                // period key. Both are forwarded to the collector reached through the record's
                // target.
                val delegate = (state.target as SourceEventBridge).collector as PlaybackAnalyticsCollectorCompat
                delegate.onLoadDataEvent(config.first as Int, config.second as MediaPeriodKeyCompat, callback)
            }
            17 -> {
                // From here on, branches only cast the three slots and pass them to a static
                // helper, so those casts fix the slot order each caller must use.
                N9.c(this.firstArg as InitRequest, this.secondArg as android.content.Context, this.thirdArg as InitListener)
            }
            18 -> {
                N9.b(this.secondArg as com.ironsource.ne, this.firstArg as InitListener, this.thirdArg as com.ironsource.ne)
            }
            19 -> {
                Q1.c.b(this.firstArg as Q1, this.secondArg as String, this.thirdArg as Q1.d)
            }
            20 -> {
                Qm.a(this.firstArg as Qm, this.secondArg as Oj, this.thirdArg as Map<*, *>)
            }
            21 -> {
                Qm.a(this.firstArg as com.inmobi.media.n1, this.secondArg as Qm, this.thirdArg as InMobiAdRequestStatus)
            }
            22 -> {
                R8.d(this.firstArg as R8, this.secondArg as String, this.thirdArg as LevelPlayImpressionDataListener)
            }
            23 -> {
                SdkProperties.a(this.firstArg as IUnityAdsInitializationListener, this.secondArg as UnityAds.UnityAdsInitializationError, this.thirdArg as String)
            }
            24 -> {
                TTAppEventLogger.f(this.firstArg as String, this.secondArg as JSONObject?, this.thirdArg as JSONObject)
            }
            25 -> {
                U2.a.g(this.firstArg as U2, this.secondArg as View, this.thirdArg as View)
            }
            26 -> {
                UnityAds.a(this.firstArg as IUnityAdsShowListener, this.secondArg as String?, this.thirdArg as Throwable)
            }
            27 -> {
                UnityAds.c(this.firstArg as IUnityAdsLoadListener, this.secondArg as String?, this.thirdArg as Throwable)
            }
            28 -> {
                Va.e(this.firstArg as Activity, this.secondArg as Va?, this.thirdArg as String?)
            }
            else -> {
                // A kind outside 0 to 28 runs this branch, so a stray kind whose arguments have
                // other types fails here with a ClassCastException.
                Va.l(this.firstArg as Sc, this.secondArg as LevelPlayReward?, this.thirdArg as String?)
            }
        }
    }
}
