/*
 * Runs one of nineteen actions, picked by the integer given to the constructor, so a single
 * Runnable type can stand for many small jobs. Most ids call one static method. Id 2 walks the
 * registered compose views while holding their collection's lock. Id 9 repeats an action until it
 * completes or fails with something other than an undelivered broadcast. Ids above 17, and
 * negative ids, all go to the default branch.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.Gm;
import com.inmobi.media.Mm;
import com.inmobi.media.X3;
import com.inmobi.media.Y5;
import com.tiktok.appevents.TTAppEventLogger;
import com.tiktok.appevents.TTCrashHandler;
import com.vungle.ads.internal.AnalyticsClient;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;

import kotlin.Unit;

public final class DeferredTaskRunner implements Runnable {
    /**
     * Chooses the branch of run and is fixed at construction, so an instance performs the same
     * action every time it runs.
     */
    public final int taskId;

    public DeferredTaskRunner(int taskId) {
        this.taskId = taskId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Reading the field only forces the class to be initialized.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                AnalyticsClient.a();
                return;
            case 2:
                // Re-applies the layout-bounds debug setting to every registered compose view.
                synchronized (AndroidComposeView.J0) {
                    // From API 30 on, every view's root is passed to k without a check. Older
                    // versions compare the stored flag and touch only views whose value changed.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewCollection views = AndroidComposeView.J0;
                        Object[] items = views.items;
                        int index = 0;
                        // Size is read once, so only the first size slots of the backing array are
                        // visited.
                        int size = views.size;
                        while (index < size) {
                            AndroidComposeView view = (AndroidComposeView) items[index];
                            AndroidComposeView.k(view.getRoot());
                            index++;
                        }
                    } else {
                        ViewCollection views = AndroidComposeView.J0;
                        Object[] items = views.items;
                        int index = 0;
                        int size = views.size;
                        while (index < size) {
                            AndroidComposeView view = (AndroidComposeView) items[index];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class<?> cls = AndroidComposeView.G0;
                            // The flag is compared before and after the update. With three views
                            // of which one changed, k runs once.
                            view.setShowLayoutBounds(LayoutBoundsSettings.isShowingLayoutBounds());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                AndroidComposeView.k(view.getRoot());
                            }
                            index++;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 3:
                Gm.b();
                return;
            case 4:
                Mm.d();
                return;
            case 5:
                throw null;
            case 6:
                TTAppEventLogger.d();
                return;
            case 7:
                TTCrashHandler.initCrashReporter();
                return;
            case 8:
                TTCrashHandler.persistToFile();
                return;
            case 9:
                // Retries the action for as long as it fails only because a broadcast could not be delivered.
                BroadcastGuard broadcastGuard = BroadcastGuard.instance;
                // The only exits are a normal return or a rethrow, so an action that keeps failing
                // with the broadcast error is retried with no limit.
                while (true) {
                    try {
                        broadcastGuard.invoke();
                        return;
                    } catch (Throwable thrown) {
                        Throwable error = thrown;
                        // The exception is matched by class name rather than by type, so no
                        // compile-time reference to that nested class is needed.
                        if (error.getClass().getName().equals("android.app.RemoteServiceException$CannotDeliverBroadcastException")) {
                            // Each failure that is caught here is logged as a warning and also
                            // recorded as a Sentry breadcrumb. The breadcrumb is attached to later
                            // events rather than sent on its own.
                            Log.w("UndeliveredBroadcastGuard", "Survived an undelivered broadcast", error);
                            Breadcrumb breadcrumb = new Breadcrumb();
                            breadcrumb.setCategory("android.broadcast");
                            breadcrumb.setMessage("Survived an undelivered broadcast");
                            breadcrumb.setLevel(SentryLevel.WARNING);
                            Sentry.addBreadcrumb(breadcrumb);
                            Unit unit = Unit.INSTANCE;
                        } else {
                            // Any other throwable leaves the loop and propagates out of run.
                            throw thrown;
                        }
                    }
                }
            case 10:
                X3.a();
                return;
            case 11:
                Y5.H();
                return;
            case 12:
                Y5.F();
                return;
            case 13:
                Y5.N();
                return;
            case 14:
                Y5.J();
                return;
            case 15:
                Y5.P();
                return;
            case 16:
                Y5.L();
                return;
            case 17:
                com.inmobi.media.hj.c();
                return;
            // This branch is reached for every id outside 0 to 17, negatives included.
            default:
                com.inmobi.media.rk.b();
                return;
        }
    }
}
