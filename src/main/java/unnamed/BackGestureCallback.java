/*
 * Sends back-navigation callbacks to an engine as channel calls. Every handler follows the same
 * steps: it asks the host whether it is attached for the named event, calls ensureAlive on the
 * host's activity delegate, and reads that delegate's engine. It then invokes a method on one of
 * the engine's channels, or logs a warning if there is no engine. Other kinds reach the engine
 * only from onBackPressed, through the navigation channel.
 */
package unnamed;

import android.util.Log;
import android.window.BackEvent;

// Kind 0 forwards the predictive back gesture events; any other kind only handles back presses.
public final class BackGestureCallback extends ClosableGroup {
    public final int kind;
    public final WindowHost delegate;

    /**
     * kind is final, so the value chosen here decides for the object's whole life which callbacks
     * reach the engine.
     */
    public BackGestureCallback(WindowHost delegate, int i) {
        super(true);
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    public void onBackCancelled() {
        // Only kind 0 forwards a cancelled gesture; the call does nothing for other kinds.
        switch (this.kind) {
            case 0:
                WindowHost host = this.delegate;
                // If the host reports that it is not attached for this event, nothing is sent and
                // nothing is logged.
                if (host.isAttachedForEvent("cancelBackGesture")) {
                    host.activityDelegate.ensureAlive();
                    Engine engine = host.activityDelegate.engine;
                    if (engine != null) {
                        ((ChannelInvoker) engine.backGestureChannel.channel).invoke("cancelBackGesture", null, null);
                        return;
                    } else {
                        Log.w("FlutterActivityAndFragmentDelegate", "Invoked cancelBackGesture() before FlutterFragment was attached to an Activity.");
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        int i = this.kind;
        WindowHost host = this.delegate;
        switch (i) {
            case 0:
                // For kind 0 a completed back press counts as committing the gesture, so it goes
                // to the back gesture channel instead of popping a route.
                if (!host.isAttachedForEvent("commitBackGesture")) {
                    return;
                }
                host.activityDelegate.ensureAlive();
                Engine engine = host.activityDelegate.engine;
                if (engine != null) {
                    ((ChannelInvoker) engine.backGestureChannel.channel).invoke("commitBackGesture", null, null);
                    return;
                } else {
                    Log.w("FlutterActivityAndFragmentDelegate", "Invoked commitBackGesture() before FlutterFragment was attached to an Activity.");
                    return;
                }
            default:
                // For other kinds a back press becomes a popRoute call with no arguments, sent on
                // the navigation channel.
                if (host.isAttachedForEvent("onBackPressed")) {
                    host.activityDelegate.ensureAlive();
                    Engine engine2 = host.activityDelegate.engine;
                    // A null engine here only produces a warning, so a back press made before
                    // attachment is dropped.
                    if (engine2 != null) {
                        ((ChannelInvoker) engine2.navigationChannel.channel).invoke("popRoute", null, null);
                        return;
                    } else {
                        Log.w("FlutterActivityAndFragmentDelegate", "Invoked onBackPressed() before FlutterFragment was attached to an Activity.");
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onBackProgressed(Event event) {
        switch (this.kind) {
            case 0:
                WindowHost host = this.delegate;
                if (host.isAttachedForEvent("updateBackGestureProgress")) {
                    // The event is converted to a platform BackEvent before the engine check, so
                    // the conversion happens even when the result is only a warning.
                    BackEvent backEvent = event.toBackEvent();
                    host.activityDelegate.ensureAlive();
                    Engine engine = host.activityDelegate.engine;
                    if (engine != null) {
                        ((ChannelInvoker) engine.backGestureChannel.channel).invoke("updateBackGestureProgress", InitRequest2.toArguments(backEvent), null);
                        return;
                    } else {
                        Log.w("FlutterActivityAndFragmentDelegate", "Invoked updateBackGestureProgress() before FlutterFragment was attached to an Activity.");
                        return;
                    }
                }
                return;
            // Other kinds fall out of the switch, and progress updates are ignored.
            default:
        }
    }

    @Override
    public void onBackStarted(Event event) {
        switch (this.kind) {
            case 0:
                WindowHost host = this.delegate;
                if (host.isAttachedForEvent("startBackGesture")) {
                    BackEvent backEvent = event.toBackEvent();
                    host.activityDelegate.ensureAlive();
                    Engine engine = host.activityDelegate.engine;
                    // The null check comes first here, but the outcome matches the other handlers:
                    // without an engine a warning is logged, and otherwise startBackGesture is
                    // sent with the converted event.
                    if (engine == null) {
                        Log.w("FlutterActivityAndFragmentDelegate", "Invoked startBackGesture() before FlutterFragment was attached to an Activity.");
                        return;
                    } else {
                        ((ChannelInvoker) engine.backGestureChannel.channel).invoke("startBackGesture", InitRequest2.toArguments(backEvent), null);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
