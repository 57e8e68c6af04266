package unnamed

import android.content.Intent
import android.os.Handler
import android.view.Display
import android.view.View

import androidx.activity.result.ActivityResult

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.inmobi.media.V1
import com.ironsource.B
import com.ironsource.C
import com.ironsource.E
import com.ironsource.I
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.unity3d.services.core.webview.WebView

import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.util.HintUtils
import io.sentry.util.TracingUtils

/**
 * Each method picks its cast and delegate by kind, and any unmatched kind falls to the else
 * branch. A target of the wrong type fails the cast with ClassCastException.
 */
class CallbackAdapter2(
    val target: Any,
    val kind: Int
) : GuardedWork, ResultCallback, OnSuccessListener<Any?>, InsetsListener,
    OnCompleteListener<Any?>, ItemConsumer, ViewFilter, E, com.ironsource.dg, ScopeCallback,
    HintUtils.SentryHintFallback, Scope.IWithPropagationContext, com.vungle.ads.internal.ui.view.b {

    override fun execute2(): Any? {
        when (kind) {
            4 -> {
                val j = target as UploadWork
                val i = j.eventStore as SqliteEventStore

                val database = i.getDatabase()
                // Both statements share one transaction. If either throws, endTransaction runs
                // without setTransactionSuccessful and neither change is kept.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database
                        .compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${i.clock.getTime()}")
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val j = target as Rescheduler
                ((j.eventStore as SqliteEventStore).runInTransaction(Logger(14)) as Iterable<EventContext>).forEach { context ->
                    (j.scheduler as Scheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun a(c: C, i: I): B {
        when (kind) {
            15 -> {
                val dc = target as com.ironsource.dc
                return com.ironsource.dc.l(dc, c, i)
            }

            else -> {
                val o6 = target as com.ironsource.o6
                return com.ironsource.o6.c(o6, c, i)
            }
        }
    }

    override fun accept(o: Any?, aClass: Class<*>?) {
        when (kind) {
            23 -> {
                val logger = target as ILogger
                HintUtils.a(logger, o, aClass)
            }

            else -> {
                val j = target as HintUtils.SentryNullableConsumer
                HintUtils.b(j, o, aClass)
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View?,
        w: WindowInsetsWrapper
    ): WindowInsetsWrapper {
        when (kind) {
            9 -> {
                val i = target as WebView
                return WebView.a(i, view, w)
            }

            else -> {
                val i = target as com.vungle.ads.internal.ui.l
                return com.vungle.ads.internal.ui.l.a(i, view, w)
            }
        }
    }

    override fun a(scaleX: Float, scaleY: Float) {
        val j = target as com.vungle.ads.internal.ui.view.n
        com.vungle.ads.internal.ui.view.n.a(j, scaleX, scaleY)
    }

    override fun accept(context: PropagationContext?) {
        val j = target as IScope
        TracingUtils.b(j, context)
    }

    override fun accept(o: Any?) {
        val handler = target as ItemHandler
        // o must be a non-null Item, or the cast throws.
        handler.handle(o as Item)
    }

    fun addCallback() {
        val b1 = target as Function2<Double, Double, Unit>
        // The list is replaced, not mutated: + builds a new list, so a holder of the old reference
        // never sees it change. Adding the same function twice registers it twice.
        synchronized(CallbackRegistry.lock) {
            CallbackRegistry.callbacks = CallbackRegistry.callbacks + b1
            Unit
        }
    }

    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // Example: at 60 Hz the period is 1e9 / 60 = 16,666,666 ns and the offset is
            // 16,666,666 * 80 / 100 = 13,333,332 ns. Multiplying before dividing keeps the integer
            // result exact.
            helper.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            // offset is 80% of the refresh period
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
            return
        }
        Logs.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // With no display, both fields get the same fixed value, which overwrites any earlier
        // rate.
        helper.vsyncDurationNs = -9223372036854775807L
        helper.vsyncOffsetNs = -9223372036854775807L
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            13 -> {
                val j = target as MraidActivity
                val result = o as ActivityResult
                // A missing g throws before the result is used, and g.a() then runs whatever the
                // result code is.
                val g = j.g
                    ?: throw UninitializedPropertyAccessException("lateinit property storeInstallerImpl has not been initialized")
                val resultCode = result.resultCode
                g.a()
                return
            }

            else -> {
                val j = target as VastActivity
                val result = o as ActivityResult

                val resultCode = result.resultCode

                val data: Intent? = result.data

                MolocoLogger.info("VastActivity", "Activity result received: resultCode=$resultCode")
                MolocoLogger.info("VastActivity", "Activity result received: resultData=$data")

                // Result code and data are logged before the null check, so they still appear when
                // d is missing and this throws.
                val d = j.d
                    ?: throw UninitializedPropertyAccessException("lateinit property storeInstallerImpl has not been initialized")
                d.a()
            }
        }
    }

    override fun onComplete(task: Task<Any?>?) {
        when (kind) {
            8 -> {
                val intent = target as Intent
                Fragment2.completeIntent(intent)
            }

            else -> {
                val pending = target as PendingResult
                // trySetResult does not throw if the source is already complete, so a repeat
                // completion is ignored. The task's own outcome is never passed on.
                pending.completionSource.trySetResult(null)
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            5 -> {
                val sink = target as ResultSink
                V1.a(sink, o)
            }

            else -> {
                val j = target as com.vungle.ads.internal.platform.c
                com.vungle.ads.internal.platform.c.a(j, o as AppSetIdInfo)
            }
        }
    }

    override fun run(scope: IScope) {
        when (kind) {
            18 -> {
                val j = target as SentryGestureListener
                SentryGestureListener.e(j, scope)
            }

            19 -> {
                val j = target as Array<ITransaction>
                SentryGestureListener.d(j, scope)
            }

            20 -> {
                val j = target as BufferCaptureStrategy
                BufferCaptureStrategy.a(j, scope)
            }

            21 -> {
                val j = target as SessionCaptureStrategy
                SessionCaptureStrategy.b(j, scope)
            }

            22 -> {
                val j = target as FlagHolder
                SentryFlutterReplayRecorder.c(j, scope)
            }

            else -> {
                val p = target as PropagationContext
                TracingUtils.c(scope, p)
            }
        }
    }

    override fun a(function: () -> Unit) {
        when (kind) {
            16 -> {
                val threadTarget = target as com.ironsource.environment.thread.b
                com.ironsource.eg.f(threadTarget, function)
            }

            else -> {
                val handler = target as Handler
                com.ironsource.eg.e(handler, function)
            }
        }
    }

    override fun accept2(view: View?): Boolean {
        // True when view is an instance of any listed class. An empty array or a null view gives
        // false.
        val array = target as Array<Class<*>>
        return array.any { it.isInstance(view) }
    }
}
