/*
 * A Runnable that carries a kind number and a target/argument pair. run() picks one of many
 * deferred actions by kind: forwarding a result to a callback, running a task with thread
 * settings, completing a future, queueing a result or updating a task manager. Each case casts
 * target and argument to the types it expects, so a wrong pairing fails with ClassCastException
 * when run. Kinds 14 and 16 are handled by the private helpers at the end.
 */
package unnamed;

import android.app.Activity;
import android.os.StrictMode;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.ironsource.Ae;
import com.ironsource.Cf;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

import net.norrorel.cm_sdk_android_v3.CMPManager;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the case in run(); any kind not listed there goes to the task-manager branch at the
     * default.
     */
    public final int kind;

    public final Object target;

    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 28: {
                Task22 task = (Task22) target;
                TaskMeta meta = (TaskMeta) argument;
                // meta.b runs first, then meta is stored on the task before task.e runs, so e can
                // already see task.f.
                meta.b.run();
                task.f = meta;
                task.e.run();
                return;
            }

            case 27: {
                ThreadConfig threadConfig = (ThreadConfig) target;
                Runnable runnable = (Runnable) argument;
                // The priority and any StrictMode policy are set on the thread that runs this, and
                // they stay in force on that thread after the wrapped runnable returns.
                android.os.Process.setThreadPriority(threadConfig.c);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }

            // Kinds 26 and 25 hand a callback plus either a holder or an exception to static
            // helpers of the credential provider.
            case 26:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((ResultCallback2) target,
                        (RunnableHolder) argument);
                return;

            case 25:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((ResultCallback2) target,
                        (Exception) argument);
                return;

            // Kinds 24 to 21 fetch the callback through e() and pass it the result; kind 21 passes
            // the holder's field a rather than the holder.
            case 24: {
                ClientHolder delegate = (ClientHolder) target;
                Result3 result = (Result3) argument;
                delegate.e().f(result);
                return;
            }

            case 23: {
                ClientHolder delegate = (ClientHolder) target;
                Result5 result = (Result5) argument;
                delegate.e().f(result);
                return;
            }

            case 22: {
                ClientHolder delegate = (ClientHolder) target;
                Result4 result = (Result4) argument;
                delegate.e().onResult(result);
                return;
            }

            case 21: {
                ClientHolder delegate = (ClientHolder) target;
                RunnableHolder result = (RunnableHolder) argument;
                delegate.e().f(result.a);
                return;
            }

            case 20:
                ((ResultCallback2) target).f(argument);
                break;

            // Kinds 19 to 17 do the same through d(); kind 17 also unwraps field a.
            case 19: {
                CallbackHolder delegate = (CallbackHolder) target;
                Result4 result = (Result4) argument;
                delegate.d().onResult(result);
                return;
            }

            case 18: {
                CallbackHolder delegate = (CallbackHolder) target;
                Result3 resultSupplier = (Result3) argument;
                delegate.d().f(resultSupplier);
                return;
            }

            case 17: {
                CallbackHolder delegate = (CallbackHolder) target;
                RunnableHolder resultSupplier = (RunnableHolder) argument;
                delegate.d().f(resultSupplier.a);
                return;
            }

            case 16:
                onFutureCompleted();
                break;

            case 15: {
                Iterable observers = (List) target;
                ParentScope scope = (ParentScope) argument;
                Iterator iterator = observers.iterator();
                while (iterator.hasNext()) {
                    // Each observer first stores the scope's value in its field d, then receives
                    // it together with its own field e.
                    final ScopeObserver next = (ScopeObserver) iterator.next();
                    Object value = next.d = scope.e;
                    next.d(next.e, value);
                }
                return;
            }

            case 14:
                addFutureResult();
                break;

            case 13: {
                Provider2 provider2 = (Provider2) target;
                FutureResult futureResult = (FutureResult) argument;
                // b still holding the sentinel Provider2.d means nothing was provided yet. The
                // first call clears a and stores the result under the provider's lock. A later
                // call passes the message to DispatchHelper.o instead.
                final boolean contains = provider2.b == Provider2.d;
                if (contains) {
                    synchronized (provider2) {
                        provider2.a = null;
                        provider2.b = futureResult;
                    }
                } else {
                    DispatchHelper.o("provide() can be called only once.");
                }
                return;
            }

            case 12: {
                ComponentActivity activity = (ComponentActivity) target;
                Result2 result = (Result2) argument;
                final int unused = ComponentActivity.a_4;
                // Registers an observer on the activity's lifecycle that carries the result and
                // the activity.
                activity.getLifecycle().a(new ActivityLifecycleObserver(0, result, activity));
                return;
            }

            case 11: {
                final ConsentHolder holder = (ConsentHolder) target;
                final InitResultCallback callback = (InitResultCallback) argument;
                final Activity activity = holder.e;
                // The activity is attached to the consent manager only when both are present, and
                // the consent query below is skipped when the manager is null.
                if (activity != null) {
                    CMPManager cmpManager = holder.b;
                    if (cmpManager != null) {
                        cmpManager.setActivity(activity);
                    }
                }
                CMPManager consentManager = holder.b;
                if (consentManager != null) {
                    consentManager.isConsentRequired(new ConsentListener(callback, 2));
                }
                return;
            }

            // Kinds 10, 9, 8, 7 and 0 only forward target and argument to static helpers of other
            // SDKs.
            case 10:
                Cf.b((com.ironsource.dg) target, (com.ironsource.environment.thread.a) argument);
                return;

            case 9:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                break;

            case 8:
                BiddingBaseManager.a((BiddingBaseManager) target, (BiddingSignals) argument);
                break;

            case 7:
                Bi.a((Function1) target, (Ai) argument);
                return;

            case 6: {
                SessionState sessionState = (SessionState) target;
                // The empty synchronized block waits until no other thread holds the controller's
                // monitor, then releases it at once before the analytics event is sent.
                synchronized ((InputController) argument) {
                }
                SessionHolder2 sessionHolder = (SessionHolder2) sessionState.c;
                int unused = PlatformInfo2.a;
                AnalyticsCollectorB analyticsCollectorB = sessionHolder.a.q;
                // Reports event 1013, built by EventFactory(9), through the analytics collector
                // for the media period held in d.e.
                analyticsCollectorB.f(analyticsCollectorB.b((MediaPeriodIdB) analyticsCollectorB.d.e), 1013, new EventFactory(9));
                break;
            }

            case 5: {
                InputReader inputReader = (InputReader) target;
                synchronized ((InputController) argument) {
                }
                ListenerEntry listenerEntry = (ListenerEntry) inputReader.b;
                int unused = PlatformInfo.a;
                AnalyticsCollector analyticsCollector = listenerEntry.a.r;
                analyticsCollector.D(analyticsCollector.z((MediaPeriodId) analyticsCollector.d.e), 1013, new EventFactory(5));
                break;
            }

            case 4: {
                TaskSequencer sequencer = (TaskSequencer) target;
                Runnable task = (Runnable) argument;
                try {
                    // The finally block makes the sequencer step forward even when the task
                    // throws.
                    task.run();
                } finally {
                    sequencer.a();
                }
                return;
            }

            case 3:
                Preconditions2.processSparseArray((SparseHolder) target, (LongSparseArray) argument);
                return;

            case 2:
                ((FutureHandler) target).q((Outcome) argument);
                return;

            case 1: {
                FutureHandler futureHandler = (FutureHandler) target;
                Future future = (ListenableFuture) argument;
                try {
                    // A cancelled future clears l and cancels the handler without interrupting.
                    // Otherwise Futures.b(future) is called for its exception only.
                    // ExecutionException is unwrapped to its cause and any other Throwable is
                    // passed as is to r.
                    if (future.isCancelled()) {
                        futureHandler.l = null;
                        futureHandler.cancel(false);
                    } else {
                        try {
                            Futures.b(future);
                        } catch (ExecutionException e) {
                            futureHandler.r(e.getCause());
                        } catch (Throwable e) {
                            futureHandler.r(e);
                        }
                    }
                } finally {
                    // q(null) runs on every path, including after cancellation or failure.
                    futureHandler.q(null);
                }
                return;
            }

            case 0:
                Ae.j((com.ironsource.re) target, (IronSourceError) argument);
                return;

            default: {
                Manager manager = (Manager) target;
                Task22 task = (Task22) argument;
                synchronized (manager) {
                    // The snapshot holds the tasks in d from before this task is added, and each
                    // of them is passed to h after the task itself.
                    HashSet snapshot = new HashSet((HashSet) manager.d);
                    ((HashSet) manager.e).remove(task);
                    ((HashSet) manager.d).add(task);
                    TaskMeta meta = task.f;
                    TaskEntry entry;
                    // When the task has no meta, no entry, or an entry whose state is not k(), the
                    // key from meta.a() is removed from g; a null key skips the removal.
                    if (meta == null || (entry = meta.a) == null || !((TaskState) entry.b).k()) {
                        TaskMeta currentMeta = task.f;
                        if ((currentMeta != null ? currentMeta.a() : null) != null) {
                            HashMap keys = (HashMap) manager.g;
                            TaskMeta latestMeta = task.f;
                            keys.remove(latestMeta != null ? latestMeta.a() : null);
                        }
                    }
                    manager.h(task);
                    for (Task22 other : (HashSet<Task22>) snapshot) {
                        manager.h(other);
                    }
                }
            }
        }
    }

    public DispatchRunnable3(int kind, Object execute, Object command) {
        this.kind = kind;
        this.target = execute;this.argument = command;
    }


    /**
     * The int parameter is ignored; this form always builds kind 1, a future handler waiting on a
     * listenable future.
     */
    public DispatchRunnable3(FutureHandler futureHandler, ListenableFuture future, int i) {
        this.kind = 1;
        this.target = futureHandler;
        this.argument = future;
    }

    /**
     * Runs under the list's lock. While b is null, the result waits in a. Once b exists, the
     * result's value is added to b directly.
     */
    private final void addFutureResult() {
        PendingList pendingList = (PendingList) this.target;
        FutureResult result = (FutureResult) this.argument;
        synchronized (pendingList) {

            if (pendingList.b == null) {
                pendingList.a.add(result);
                return;
            }

            pendingList.b.add(result.get());
        }
    }

    /**
     * Under the worker's lock b, the future is forwarded to d.k while c is unset. Once c is set,
     * d.i receives a SignalError instead.
     */
    private final void onFutureCompleted() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        ListenableFuture future = (ListenableFuture) this.argument;

        synchronized (constraintTrackingWorker.b) {

            if(!constraintTrackingWorker.c) {

                constraintTrackingWorker.d.k(future);
                return;
            }

            String TAG = Constants.a;

            constraintTrackingWorker.d.i(new SignalError());
        }
    }
}
