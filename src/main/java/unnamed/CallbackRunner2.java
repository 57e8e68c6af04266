/*
 * A Runnable that holds five untyped arguments and an integer mode chosen at construction. run()
 * casts the arguments to the types that mode needs and does one task. The tasks are releasing an
 * audio track off its own thread, forwarding a finished or cancelled future, relaying two WebView
 * client callbacks over a named message channel, and passing the arguments to library helpers. If
 * the mode and the arguments don't match, run() throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.rb$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import io.sentry.ILogger;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunner2 implements Runnable {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object callback;
    public final Object context;
    public final Object handle;

    /**
     * Fields follow argument position, not parameter names: the third argument lands in callback,
     * the fourth in context and the fifth in handle.
     */
    public CallbackRunner2(Object primary, Object secondary, Object handle, Object callback, Object context, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = handle;
        this.context = callback;
        this.handle = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AudioTrack audioTrack = (AudioTrack) this.primary;
                InitRequest2 initRequest2 = (InitRequest2) this.secondary;
                Handler handler = (Handler) this.callback;
                TrackConfig trackConfig = (TrackConfig) this.context;
                ReleaseSignal releaseSignal = (ReleaseSignal) this.handle;
                try {
                    // The track is flushed before it is released. The finally block runs even if
                    // either call throws, so the signal and the counter are always updated.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // A callback is posted only when there is a request and the handler's looper
                    // thread is still alive. Because of the short circuit, handler is never
                    // touched when initRequest2 is null.
                    if (initRequest2 != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new PendingCallback(1, initRequest2, trackConfig));
                    }
                    // Opens the signal that others wait on for the release to finish, before the
                    // shared counter is updated.
                    releaseSignal.open();
                    // The counter is decremented under the shared lock. The release that brings it
                    // to zero shuts the executor down and clears it. For example, a count of 2
                    // drops to 1 and the executor keeps running; a count of 1 drops to 0 and the
                    // executor is shut down.
                    synchronized (AudioOutputSink.releaseLock) {
                        int remaining = AudioOutputSink.pendingReleaseCount - 1;
                        AudioOutputSink.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            AudioOutputSink.releaseExecutor.shutdown();
                            AudioOutputSink.releaseExecutor = null;
                        }
                    }
                }
                return;
            case 1:
                TaskFuture taskFuture = (TaskFuture) this.primary;
                ResultFuture resultFuture = (ResultFuture) this.secondary;
                ListenableFuture listenableFuture = (ListenableFuture) this.callback;
                TaskExecutor taskExecutor = (TaskExecutor) this.handle;
                Future future = (ListenableFuture) this.context;
                // A finished task hands listenableFuture to the result future. Otherwise, a
                // cancelled outer future cancels the task only if the state moves from NOT_RUN to
                // CANCELLED. That compare-and-set lets the cancel happen once and only before the
                // task runs. cancel(false) does not interrupt.
                if (taskFuture.isDone()) {
                    resultFuture.setFuture(listenableFuture);
                } else if (future.isCancelled() && taskExecutor.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                    taskFuture.cancel(false);
                }
                return;
            case 2:
                WebViewClientProxy clientProxy = (WebViewClientProxy) this.primary;
                WebView webView = (WebView) this.secondary;
                String realm = (String) this.callback;
                String account = (String) this.context;
                String args = (String) this.handle;
                HostWrapper hostWrapper = clientProxy.api;
                CallbackStub callbackStub = new CallbackStub(25);
                // Each getClass() call throws NullPointerException on null, so these arguments are
                // checked before anything is sent. account is not checked and may be null.
                hostWrapper.getClass();
                webView.getClass();
                realm.getClass();
                args.getClass();
                Target t = hostWrapper.host;
                t.getClass();
                // The proxy must be registered with the instance manager. If it is not, a
                // missing-instance error is built and nothing is sent.
                if (!((InstanceManager) t.instanceManager).containsInstance(clientProxy)) {
                    MessageUtil.buildError("missing-instance-error", "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    // The arguments are sent as a list in this order; the receiver on the channel
                    // reads them by position.
                    new FlowSource((Messenger) t.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest", t.codec(), null).send(CollectionUtils.listOf(clientProxy, webView, realm, account, args), new ChannelReply(callbackStub, 21));
                }
                return;
            case 3:
                WebViewClientProxy clientProxy2 = (WebViewClientProxy) this.primary;
                WebView webView2 = (WebView) this.secondary;
                HttpAuthHandler httpAuthHandler = (HttpAuthHandler) this.callback;
                String host = (String) this.context;
                String authRealm = (String) this.handle;
                HostWrapper hostWrapper2 = clientProxy2.api;
                CallbackStub callbackStub2 = new CallbackStub(25);
                // The same null checks as mode 2, but all five arguments are checked here.
                hostWrapper2.getClass();
                webView2.getClass();
                httpAuthHandler.getClass();
                host.getClass();
                authRealm.getClass();
                Target t2 = hostWrapper2.host;
                t2.getClass();
                // An unregistered proxy builds the error and sends nothing, as in mode 2.
                if (!((InstanceManager) t2.instanceManager).containsInstance(clientProxy2)) {
                    MessageUtil.buildError("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpAuthRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    new FlowSource((Messenger) t2.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest", t2.codec(), null).send(CollectionUtils.listOf(clientProxy2, webView2, httpAuthHandler, host, authRealm), new ChannelReply(callbackStub2, 28));
                }
                return;
            case 4:
                // Fields are cast in order to the parameter types of the helper and passed as they
                // are.
                ViewHierarchyEventProcessor.a((AtomicReference) this.primary, (View) this.secondary, (List) this.callback, (CountDownLatch) this.context, (ILogger) this.handle);
                return;
            case 5:
                rb$a.b((com.ironsource.le) this.primary, (LevelPlayInitRequest) this.secondary, (Context) this.callback, (com.ironsource.e5) this.context, (LevelPlayInitListener) this.handle);
                return;
            case 6:
                com.vungle.ads.internal.ui.z.a((com.vungle.ads.internal.ui.view.o) this.primary, (String) this.secondary, (kotlinx.serialization.json.c) this.callback, (com.vungle.ads.internal.ui.z) this.context, (WebView) this.handle);
                return;
            // Every mode other than 0 to 6 falls through to this call.
            default:
                com.ironsource.ze.b((com.ironsource.ze) this.primary, (com.ironsource.re) this.secondary, (Context) this.callback, (com.ironsource.te) this.context, (Context) this.handle);
                return;
        }
    }
}
