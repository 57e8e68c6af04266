package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.Aq;
import com.inmobi.media.C0;
import com.ironsource.Ae;
import com.ironsource.Te;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.banners.BannerView;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;

    public final Object target;

    public DispatchRunnable4(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    private final void startDelegate() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        if (worker.d.value instanceof Cancellation) {
            return;
        }
        String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        Logger3 logger = Logger3.get();
        logger.getClass();
        if (className == null || className.length() == 0) {
            logger.log(Constants.TAG, "No worker to delegate to.");
            FutureCompleter futureCompleter = worker.d;
            futureCompleter.getClass();
            futureCompleter.completeWithValue(new FailureResult());
            return;
        }
        worker.e = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.a);
        WorkerBase delegate = worker.e;
        if (delegate == null) {
            logger.debug(Constants.TAG, "No worker to delegate to.");
            FutureCompleter futureCompleter2 = worker.d;
            futureCompleter2.getClass();
            futureCompleter2.completeWithValue(new FailureResult());
            return;
        }
        WorkRuntime runtime = WorkRuntime.getInstance(worker.getApplicationContext());
        WorkSpecStore specStore = runtime.database.specStore();
        String workId = worker.getId().toString();
        workId.getClass();
        WorkSpecRecord spec = specStore.find(workId);
        if (spec == null) {
            FutureCompleter futureCompleter3 = worker.d;
            futureCompleter3.getClass();
            futureCompleter3.completeWithValue(new FailureResult());
            return;
        }
        MixedStateHolder mixedStateHolder = new MixedStateHolder(Objects.requireNonNull(runtime.trackers), worker);
        mixedStateHolder.updateTrackers(kotlin.collections.a.b(spec));
        String workId2 = worker.getId().toString();
        workId2.getClass();
        if (!mixedStateHolder.isUnconstrained(workId2)) {
            logger.debug(Constants.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
            FutureCompleter futureCompleter4 = worker.d;
            futureCompleter4.getClass();
            futureCompleter4.completeWithValue(new SignalError());
            return;
        }
        logger.debug(Constants.TAG, "Constraints met for delegate ".concat(className));
        try {
            delegate.getClass();
            ListenableFuture startFuture = delegate.startWork();
            startFuture.getClass();
            startFuture.addListener(new DispatchRunnable3(16, worker, startFuture), worker.getBackgroundExecutor());
        } catch (Throwable th) {
            String tag = Constants.TAG;
            String message = MessageUtil.join("Delegated worker ", className, " threw exception in startWork.");
            if (logger.minLevel <= 3) {
                Log.d(tag, message, th);
            }
            synchronized (worker.b) {
                if (worker.c) {
                    logger.debug(tag, "Constraints were unmet, Retrying.");
                    FutureCompleter futureCompleter5 = worker.d;
                    futureCompleter5.getClass();
                    futureCompleter5.completeWithValue(new SignalError());
                } else {
                    FutureCompleter futureCompleter6 = worker.d;
                    futureCompleter6.getClass();
                    futureCompleter6.completeWithValue(new FailureResult());
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    Activity activity = (Activity) this.target;
                    if (!activity.isFinishing()) {
                        Handler handler = ActivityRecreator.mainHandler;
                        Method relaunchMethod = ActivityRecreator.requestRelaunchMethod;
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            activity.recreate();
                        } else {
                            if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                    && (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null)) {
                                try {
                                    Object token = ActivityRecreator.tokenField.get(activity);
                                    if (token != null) {
                                        Object mainThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (mainThread != null) {
                                            Application application = activity.getApplication();
                                            RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            handler.post(new PostedRunnable(1, callbacks, token));
                                            int useRelaunch = sdk != 26 && sdk != 27 ? 0 : 1;
                                            try {
                                                if (useRelaunch != 0) {
                                                    Object[] args = new Object[9];
                                                    Integer zero = 0;
                                                    Boolean falseValue = Boolean.FALSE;
                                                    args[0] = token;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = zero;
                                                    args[4] = falseValue;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = falseValue;
                                                    args[8] = falseValue;
                                                    relaunchMethod.invoke(mainThread, args);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new CleanupRunnable(1, application, callbacks));
                                            }
                                            return;
                                        }
                                    }
                                } catch (Throwable e) {}
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 1:
                Ae.f((Te) this.target);
                return;
            case 2:
                Ae.h((com.ironsource.re) this.target);
                return;
            case 3:
                Ae.i((IronSourceError) this.target);
                return;
            case 4:
                {
                    AndroidComposeView view = (AndroidComposeView) this.target;
                    view.z0 = false;
                    MotionEvent hoverEvent = view.r0;
                    hoverEvent.getClass();
                    if (hoverEvent.getActionMasked() == 10) {
                        view.B(hoverEvent);
                    } else {
                        ErrorReporter.report("The ACTION_HOVER_EXIT event was not cleared.");
                    }
                    return;
                }
            case 5:
                {
                    AccessibilityDelegate delegate = (AccessibilityDelegate) this.target;
                    Trace.beginSection("measureAndLayout");
                    try {
                        delegate.d.q(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        delegate.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    delegate.semanticsCheckScheduled = false;
                    return;
                }
            case 6:
                {
                    ContentCaptureManager manager = (ContentCaptureManager) this.target;
                    boolean enabled = manager.isEnabled();
                    AndroidComposeView view = manager.view;
                    if (enabled) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            view.q(true);
                            IdSet previousIds = manager.previousNodeIds;
                            int[] elements = previousIds.elements;
                            long[] metadata = previousIds.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slotBits = metadata[group];
                                    // Skip groups whose slots are all empty or deleted.
                                    if ((~slotBits << 7 & slotBits & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            if ((0xffL & slotBits) < 128L) {
                                                int id = elements[(group << 3) + slot];
                                                if (!manager.currentNodes().contains(id)) {
                                                    manager.pendingEvents.add(new CaptureEvent(id, manager.eventTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                                    manager.changeSignal.send(Unit.a);
                                                }
                                            }
                                            slotBits >>= 8;
                                        }
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                manager.sendAppearEvents(view.getSemanticsOwner().a(), manager.previousRoot);
                            } finally {
                                Trace.endSection();
                            }
                            manager.updateNodes(manager.currentNodes());
                            manager.flushPending();
                            manager.checkScheduled = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            case 7:
                {
                    InstanceManager manager = (InstanceManager) this.target;
                    if (!manager.closed) {
                        while (true) {
                            WeakInstanceRef ref = (WeakInstanceRef) ((ReferenceQueue) manager.referenceQueue).poll();
                            if (ref == null) {
                                break;
                            }
                            Long id = (Long) Casts.asMutable((HashMap) manager.weakRefToId).remove(ref);
                            if (id != null) {
                                ((HashMap) manager.weakInstances).remove(id);
                                ((HashMap) manager.strongInstances).remove(id);
                                RemovalListener listener = (RemovalListener) manager.finalizationListener;
                                long longValue = id;
                                PigeonApi api = (PigeonApi) listener.api;
                                RemovalReply reply = new RemovalReply(longValue, 0);
                                new MessageChannel(api.messenger,
                                        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                        (MessageCodec) PigeonApi.codec.getValue(), null).send(kotlin.collections.a.b(id), new ReplyAdapter(reply, 3));
                            }
                        }
                        ((Handler) manager.handler).postDelayed((DispatchRunnable4) manager.cleanupRunnable, manager.cleanupInterval);
                        return;
                    }
                    return;
                }
            case 8:
                ((DeferredAction) this.target).perform();
                return;
            case 9:
                Aq.a((Aq) this.target);
                return;
            case 10:
                {
                    CountingLatch latch = (CountingLatch) this.target;
                    synchronized (latch.lock) {
                        if (!latch.released) {
                            long remaining = latch.pendingCount -= 1L;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException e = new IllegalStateException();
                                    synchronized (latch.lock) {
                                        latch.failure = e;
                                    }
                                } else {
                                    latch.complete();
                                }
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    CountingLatch2 latch = (CountingLatch2) this.target;
                    synchronized (latch.lock) {
                        if (!latch.released) {
                            long remaining = latch.pendingCount -= 1L;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException e = new IllegalStateException();
                                    synchronized (latch.lock) {
                                        latch.failure = e;
                                    }
                                } else {
                                    latch.complete();
                                }
                            }
                        }
                    }
                    return;
                }
            case 12:
                BannerView.a((BannerView) this.target);
                return;
            case 13:
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                return;
            case 14:
                C0.a((C0) this.target);
                return;
            case 15:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 16:
                ((StateUpdater) this.target).refresh(true);
                return;
            case 17:
                {
                    PendingRunnableHolder holder = (PendingRunnableHolder) this.target;
                    Runnable pending = holder.pending;
                    if (pending != null) {
                        pending.run();
                        holder.pending = null;
                    }
                    return;
                }
            case 18:
                ScheduledTask.runTask((ScheduledTask) this.target);
                return;
            case 19:
                {
                    RefCounter counter = (RefCounter) this.target;
                    int count = counter.count - 1;
                    counter.count = count;
                    if (count <= 0) {
                        if (count >= 0) {
                            counter.listener.onReleased();
                        } else {
                            ErrorReporter.report(String.valueOf(count));
                        }
                    }
                    return;
                }
            case 20:
                startDelegate();
                return;
            case 21:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 22:
                ((SelectorLauncher) this.target).callback()
                        .onError(new SelectorException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 23:
                ((SelectorLauncher2) this.target).callback()
                        .onError(new SelectorException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 24:
                {
                    SerialExecutor serial = (SerialExecutor) this.target;
                    Executor executor = serial.executor;
                    ConcurrentLinkedQueue tasks = serial.tasks;
                    AtomicBoolean running = serial.running;
                    if (running.compareAndSet(false, true)) {
                        try {
                            Runnable runnable = (Runnable) tasks.poll();
                            if (runnable != null) {
                                runnable.run();
                            }
                        } finally {
                            running.set(false);
                            if (!tasks.isEmpty()) {
                                executor.execute(new DispatchRunnable4(serial, 24));
                            }
                        }
                    }
                    return;
                }
            case 25:
                {
                    DeferredQueueOwner owner = (DeferredQueueOwner) this.target;
                    ArrayList pendingActions = owner.pendingActions;
                    while (!pendingActions.isEmpty() && owner.current == null) {
                        ((PendingAction) pendingActions.get(0)).runnable.run();
                        pendingActions.remove(0);
                    }
                    return;
                }
            case 26:
                {
                    EventCollector collector = (EventCollector) this.target;
                    collector.sendEvent(collector.currentEventTime(), 1028, new EventAction(19));
                    ListenerSet listeners = collector.listeners;
                    CopyOnWriteArraySet holders = (CopyOnWriteArraySet) listeners.holders;
                    for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) holders) {
                        FinishedEvent finishedEvent = (FinishedEvent) listeners.finishedEvent;
                        holder.released = true;
                        if (holder.needsFinishedEvent) {
                            holder.needsFinishedEvent = false;
                            finishedEvent.invoke(holder.listener, holder.flags.build());
                        }
                    }
                    holders.clear();
                    listeners.released = true;
                    return;
                }
            case 27:
                {
                    EventCollector2 collector = (EventCollector2) this.target;
                    collector.sendEvent(collector.currentEventTime(), 1028, new EventAction(3));
                    collector.listeners.release();
                    return;
                }
            case 28:
                {
                    PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                    if (monitor.elapsedMs >= 300000L) {
                        ((RenderState) monitor.owner.target).needsReset = true;
                        monitor.elapsedMs = 0L;
                    }
                    return;
                }
            default:
                BatchDispatcher.dispatch(4, (ArrayList) this.target);
                return;
        }
    }
}
