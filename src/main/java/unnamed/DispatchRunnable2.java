/*
 * Bundles three objects, a boolean and a kind code into a Runnable whose run() dispatches by kind.
 * Kind 0 answers a named method call: target is an InitCallback giving the activity, data is a
 * Sink with methodName and argument, callback is an InitResultCallback that receives the reply,
 * and flag chooses between the full handlers and fixed fallback replies. Kind 2 forwards a
 * visited-history update for a WebView to the Dart side over a binary messenger, but only if the
 * wrapper is known to the instance manager. Kinds 1, 3, 4 and the default pass the stored fields
 * to static methods of library classes.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

import com.quameren.wrapper.hongkongcupid.R;
import com.lormeto.cyfsecurity.CCADialogActivity;
import com.ironsource.D3;
import com.ironsource.Va;

import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

import java.util.HashMap;
import java.util.Map;

public final class DispatchRunnable2 implements Runnable {
   public final Object target;
   public final Object data;
   public final Object callback;
   public final boolean flag;
   public final int kind;

   /**
    * Parameters are stored one slot shifted: data goes to target, callback to data, and
    * secondaryCallback to callback.
    */
   public DispatchRunnable2(Object data, Object callback, Object secondaryCallback, boolean flag, int kind) {
      this.kind = kind;
      this.target = data;
      this.data = callback;
      this.callback = secondaryCallback;
      this.flag = flag;
   }

   @Override
   public final void run() {
    switch (this.kind) {

        case 0: {
            InitCallback cb   = (InitCallback)         this.target;
            // When true, the full handlers run; otherwise the fallback replies further down are
            // used.
            boolean      auth = this.flag;
            Sink     sink = (Sink)            this.data;
            InitResultCallback  res   = (InitResultCallback) this.callback;

            if (auth) {
            switch (sink.methodName) {

                // These four initialisation cases differ only in the last two booleans passed to
                // e.h: the third argument is true for the Pow variants and the fourth for the
                // ReducedMode variants. Each case calls e.j with the activity, turns the argument
                // into a string (null stays null), calls e.h under the SdkConstants.class lock,
                // sets e.U and replies true.
                case "initializeSDKWithReducedMode": {
                    com.lormeto.cyfsecurity.e.j(cb.activity);
                    Object raw = sink.argument;
                    String key = (raw != null) ? String.valueOf(raw) : null;
                    Application app = cb.activity.getApplication();
                    // Taking the SdkConstants.class lock serialises this call with getSensorData
                    // and configureChallengeAction, which lock on the same class.
                    synchronized (SdkConstants.class) {
                        com.lormeto.cyfsecurity.e.h(app, key, false, true);
                    }
                    com.lormeto.cyfsecurity.e.U = true;
                    res.onResult(true);
                    break;
                }

                case "configureSDK": {
                    com.lormeto.cyfsecurity.e.j(cb.activity);
                    Object raw = sink.argument;
                    String key = (raw != null) ? String.valueOf(raw) : null;
                    Application app = cb.activity.getApplication();
                    synchronized (SdkConstants.class) {
                        com.lormeto.cyfsecurity.e.h(app, key, false, false);
                    }
                    com.lormeto.cyfsecurity.e.U = true;
                    res.onResult(true);
                    break;
                }

                case "initializeSDKWithPowAndReducedMode": {
                    com.lormeto.cyfsecurity.e.j(cb.activity);
                    Object raw = sink.argument;
                    String key = (raw != null) ? String.valueOf(raw) : null;
                    Application app = cb.activity.getApplication();
                    synchronized (SdkConstants.class) {
                        com.lormeto.cyfsecurity.e.h(app, key, true, true);
                    }
                    com.lormeto.cyfsecurity.e.U = true;
                    res.onResult(true);
                    break;
                }

                case "configureWithPOW": {
                    com.lormeto.cyfsecurity.e.j(cb.activity);
                    Object raw = sink.argument;
                    String key = (raw != null) ? String.valueOf(raw) : null;
                    Application app = cb.activity.getApplication();
                    synchronized (SdkConstants.class) {
                        com.lormeto.cyfsecurity.e.h(app, key, true, false);
                    }
                    com.lormeto.cyfsecurity.e.U = true;
                    res.onResult(true);
                    break;
                }

                // The wrapper keeps this call's holder and result callback, so whichever code
                // later reads AdState can reply to the caller.
                case "showChallengeAction": {
                    AdViewWrapper ad = new AdViewWrapper();
                    ad.holder   = cb;
                    ad.callback = res;

                    String context = (String) sink.get("context");
                    String title = (String) sink.get("title");
                    String message      = (String) sink.get("message");
                    String cancel = (String) sink.get("cancelButtonTitle");

                    // A null or whitespace-only context gets the "invalid context" string as its
                    // reply, and no dialog starts.
                    if (context == null || context.trim().length() == 0) {
                        res.onResult("invalid context");
                        break;
                    }

                    Context ctx  = cb.activity;
                    AdState manager = AdState.instance;

                    // Status 1 means a dialog was already launched, so this call returns here
                    // without replacing the stored wrapper.
                    if (manager.status == 1) {
                        break;
                    }

                    manager.adViewWrapper = ad;

                    try {
                        String url = SdkGlobals.serverRequestTask.baseUrl;

                        // With no base URL configured, a ShowMessageRunnable is posted to the UI
                        // thread with the action name, false and kind 2, and no dialog starts.
                        if (url == null || url.equals("")) {
                            ((InitCallback) manager.adViewWrapper.holder).activity.runOnUiThread(
                                    new ShowMessageRunnable(manager.adViewWrapper, AdState.ACTION_NAME, false, 2));
                            break;
                        }

                        manager.pendingMessage = context;

                        Intent intent = new Intent(ctx, CCADialogActivity.class);
                        TypedValue tv = new TypedValue();
                        // Resolves colorPrimary from the context's styled attributes; getColor
                        // falls back to 0 when it is not set. The colour goes to the dialog with
                        // the title, message and cancel text.
                        TypedArray arr = ctx.obtainStyledAttributes(tv.data, new int[]{R.attr.colorPrimary});
                        int color = arr.getColor(0, 0);
                        arr.recycle();
                        intent.putExtra(AdState.TITLE_KEY,   title);
                        intent.putExtra(AdState.MESSAGE_KEY, message);
                        intent.putExtra(AdState.CANCEL_KEY,  cancel);
                        intent.putExtra(AdState.COLOR_KEY,   color);

                        ctx.startActivity(intent);

                        // Status becomes 1 only after startActivity returned without throwing, and
                        // it is set under manager.lock.
                        synchronized (manager.lock) {
                            manager.status = 1;
                        }
                    } catch (Exception e) {
                        // Any exception along this path is passed to ErrorReporter, and no reply
                        // is sent.
                        ErrorReporter.report(e);
                    }
                    break;
                }

                case "getSensorData": {
                    // The reply falls back to SdkConstants.defaultValue both when e.f returns null
                    // and when it throws.
                    String payload = SdkConstants.defaultValue;
                    synchronized (SdkConstants.class) {
                        try {
                            String data = com.lormeto.cyfsecurity.e.f();
                            payload = (data != null) ? data : SdkConstants.defaultValue;
                        } catch (Throwable t) {
                            payload = SdkConstants.defaultValue;
                        }
                    }
                    res.onResult(payload);
                    break;
                }

                case "configureChallengeAction": {
                    Object raw = sink.argument;
                    // A null argument leaves action null, and nothing is stored for it.
                    String action = (raw != null) ? String.valueOf(raw) : null;

                    if (action != null && action.trim().length() != 0) {
                        Application app = cb.activity.getApplication();
                        synchronized (SdkConstants.class) {
                            if (!action.isEmpty()) {
                                // Resets IntegrityChecker before the new base URL and device id
                                // are stored. Both are written only when an Application is
                                // available, but the reply is true in every case.
                                IntegrityChecker.getInstance().reset();
                                ServerRequestTask mgr = SdkGlobals.serverRequestTask;
                                if (app != null) {
                                    mgr.baseUrl = action;
                                    mgr.deviceId = DeviceInfo.getDeviceId(app);
                                }
                            }
                        }
                    }
                    res.onResult(true);
                    break;
                }

                case "setSdkStatus": {
                    Object raw = sink.argument;
                    String statusStr = (raw != null) ? String.valueOf(raw) : null;
                    // Throws NumberFormatException on a null or non-numeric argument; only status
                    // 1 has an effect, and the reply is true.
                    int status = Integer.parseInt(statusStr);

                    Application app = cb.activity.getApplication();
                    final String startTag = com.lormeto.cyfsecurity.e.a;

                    switch (status) {
                        case 1:
                            try {
                                // While e.Z is set, the status is taken from a flag expression and
                                // the rate check is skipped.
                                if (com.lormeto.cyfsecurity.e.Z.get()) {
                                    com.lormeto.cyfsecurity.e.g0.i = IntegrityChecker.runningStatusFlag >>> 24 & 255 ^ 21;
                                } else {
                                    long now  = SystemClock.elapsedRealtime();
                                    long last = com.lormeto.cyfsecurity.e.c;

                                    // Throttles restarts to one per 30000 ms. For example, last =
                                    // 100000 and now = 115000 gives 15000 < 30000, so the call
                                    // logs at level 3 and sets status 8. A last of 0 means no
                                    // earlier start, so the status becomes 1 and e.i runs.
                                    if (last > 0 && now - last < 30000L) {
                                        Logger2.instance.log(3, com.lormeto.cyfsecurity.e.Y,
                                                      com.lormeto.cyfsecurity.e.u + (now - last) + com.lormeto.cyfsecurity.e.E + "30000" + com.lormeto.cyfsecurity.e.t,
                                                      new Throwable[0]);
                                        com.lormeto.cyfsecurity.e.g0.i = 8;
                                    } else {
                                        com.lormeto.cyfsecurity.e.g0.i = 1;
                                        com.lormeto.cyfsecurity.e.i(app);
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.error(com.lormeto.cyfsecurity.e.Y, com.lormeto.cyfsecurity.e.J, e);
                                // On any failure, status 5 is recorded and both e.Z and e.f0 are
                                // cleared.
                                com.lormeto.cyfsecurity.e.g0.i = 5;
                                com.lormeto.cyfsecurity.e.Z.set(false);
                                com.lormeto.cyfsecurity.e.f0.set(false);
                            }
                            break;
                    }
                    res.onResult(true);
                    break;
                }

                case "setLogLevel": {
                    Object raw = sink.argument;
                    String levelStr = (raw != null) ? String.valueOf(raw) : null;
                    // Throws NumberFormatException on a null or non-numeric argument, before any
                    // reply is sent.
                    int level = Integer.parseInt(levelStr);

                    final String atag = com.lormeto.cyfsecurity.e.a;
                    final String etag = com.lormeto.cyfsecurity.e.Y;
                    final String emsg = com.lormeto.cyfsecurity.e.w;

                    // Only 4 to 6 and 15 are accepted. For example, 5 sets minLevel, while 3 or 7
                    // logs an error and leaves the level unchanged; the reply is true in both
                    // cases.
                    if ((4 <= level && 6 >= level) || level == 15) {
                        Logger2.instance.minLevel = level;
                    } else {
                        Logger2.error(etag, emsg);
                    }
                    res.onResult(true);
                    break;
                }

                case "collectTestData": {
                    final String s = SdkConstants.defaultValue;
                    final String t = com.lormeto.cyfsecurity.e.a;
                    Map<Integer, String> map = null;

                    try {
                        // Collects integer-indexed counters and flags from e.g0. Any exception
                        // drops the whole map, so the reply becomes null.
                        com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
                        map = new HashMap<>();
                        map.put(0, Long.toString(state.m_2.d));
                        map.put(1, Integer.toString(state.m_2.c));
                        map.put(2, Integer.toString(IntegrityChecker.codeFlag19 >>> 8 & 255 ^ 46));
                        map.put(3, Integer.toString(state.m_2.f));
                        map.put(4, Integer.toString(IntegrityChecker.statusCodeFlag & 255 ^ 59));

                        map.put(5, Long.toString(state.p.g.size()));
                        map.put(6, Integer.toString(0));
                        map.put(7, Integer.toString(128));
                        map.put(8, Long.toString(state.t.j.size()));
                        map.put(IntegrityChecker.nativeCountKeyFlag & 255 ^ 167, Integer.toString(0));
                        map.put(IntegrityChecker.nativeLimitKeyFlag >>> 8 & 255 ^ 197, Integer.toString(128));

                        // With no state.f, zeros are recorded in its place.
                        if (state.f != null) {
                            map.put(IntegrityChecker.reportIdKeyFlag >>> 16 & 255 ^ 220, Long.toString(state.f.a));
                            map.put(12, Integer.toString(state.f.f));
                        } else {
                            map.put(IntegrityChecker.missingReportKeyFlag >>> 24 & 255 ^ 207, Integer.toString(0));
                            map.put(12, Integer.toString(0));
                        }

                        map.put(IntegrityChecker.checkStateKeyFlag & 255 ^ 83, Integer.toString(IntegrityChecker.codeFlag01 >>> 8 & 255 ^ 62));
                        map.put(IntegrityChecker.configKeyFlag & 255 ^ 132, ServerRequestTask.config.value);

                        // With no state.z, entries 15 and above are not added, so the map is
                        // smaller.
                        if (state.z != null) {
                            String enabledVal = state.z.enabled
                                    ? com.lormeto.cyfsecurity.e.s
                                    : com.lormeto.cyfsecurity.e.N;
                            map.put(15, enabledVal);

                            String tokenVal = (state.z.currentToken() != null)
                                    ? com.lormeto.cyfsecurity.e.a : "";
                            map.put(16, tokenVal);

                            String sessionVal = "";
                            int sessionEntryKey = IntegrityChecker.sessionKeyFlag >>> 8 & 255 ^ 127;
                            SecurityServiceManager mgr = state.z;
                            if ((mgr.sessionKey != null && !mgr.sessionKey.isEmpty() ? mgr.sessionKey : null) != null) {
                                sessionVal = com.lormeto.cyfsecurity.e.d0;
                            }
                            map.put(sessionEntryKey, sessionVal);
                        }
                    } catch (Exception e) {
                        map = null;
                    }

                    if (map != null) {
                        Map<String, String> redacted = new HashMap<>();
                        int i = 0;
                        String[] keys = InitCallback.keys;
                        // Integer indexes are translated into names from InitCallback.keys,
                        // covering indexes 0 up to the smaller of the map size and 18. For
                        // example, a map of 15 entries translates indexes 0 to 14. An index
                        // missing from the map gets a null value.
                        int limit = Math.min(map.size(), 18);

                        while (i < limit) {
                            String key = keys[i];
                            redacted.put(key, map.get(i));
                            i++;
                        }
                        res.onResult(redacted);
                    } else {
                        res.onResult(null);
                    }
                    break;
                }

                // These three cases only switch IntegrityChecker's mode and reply true.
                case "runIntegrationChecks": {
                    final String s = SdkConstants.defaultValue;
                    final String t = com.lormeto.cyfsecurity.e.a;
                    IntegrityChecker inst = IntegrityChecker.getInstance();
                    inst.mode = ConfigState.INTEGRATION;
                    res.onResult(true);
                    break;
                }

                case "runIntegrationChecksWithCCAEnabled": {
                    final String s = SdkConstants.defaultValue;
                    final boolean v = true;
                    final String t = com.lormeto.cyfsecurity.e.a;
                    IntegrityChecker inst = IntegrityChecker.getInstance();
                    inst.mode = ConfigState.CCA_ENABLED;
                    res.onResult(v);
                    break;
                }

                case "disableIntegrationChecks": {
                    final String s = SdkConstants.defaultValue;
                    final String t = com.lormeto.cyfsecurity.e.a;
                    IntegrityChecker inst = IntegrityChecker.getInstance();
                    inst.mode = ConfigState.DISABLED;
                    res.onResult(true);
                    break;
                }

                // initSdkCallback sends no reply in either branch.
                case "initSdkCallback":
                    break;

                default:
                    // Names not handled above are reported as unknown, not answered.
                    res.onUnknownMethod();
                    break;
            }
            } else {
                // Native library not available: answer every call with an empty result
                switch (sink.methodName) {
                    // Data requests get null, every configuration or command call gets false, and
                    // showChallengeAction gets a map with status -1 and a message.
                    case "collectTestData":
                    case "getSensorData":
                        res.onResult(null);
                        break;
                    case "configureWithPOW":
                    case "runIntegrationChecksWithCCAEnabled":
                    case "configureChallengeAction":
                    case "runIntegrationChecks":
                    case "setLogLevel":
                    case "initializeSDKWithPowAndReducedMode":
                    case "initializeSDKWithReducedMode":
                    case "setSdkStatus":
                    case "configureSDK":
                    case "disableIntegrationChecks":
                        res.onResult(false);
                        break;
                    case "initSdkCallback":
                        break;
                    case "showChallengeAction": {
                        Map<String, String> unavailable = new HashMap<>();
                        unavailable.put("status", "-1");
                        unavailable.put("message", "Akamai BAP native library unavailable");
                        res.onResult(unavailable);
                        break;
                    }
                    default:
                        res.onUnknownMethod();
                        break;
                }
            }
            break;
        }
        case 1:
            // Kind 1 forwards the target, string, D3 and flag to Va.a.b.
            Va.a.b((com.ironsource.p0) this.target, (String) this.data, (D3) this.callback, this.flag);
            return;
         case 2:
            WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper)this.target;
            WebView webView = (WebView)this.data;
            String url = (String)this.callback;
            boolean isReload = this.flag;
            HostWrapper hostWrapper = webViewClientWrapper.hostWrapper;
            final ReplyBuilder replyBuilder = new ReplyBuilder(25);
            // These getClass calls null-check the host wrapper, the WebView and the URL before
            // anything is sent.
            hostWrapper.getClass();
            webView.getClass();
            url.getClass();
            FlowHost host = hostWrapper.host;
            host.getClass();
            WebViewClientWrapper reference = webViewClientWrapper;
            // If the wrapper is not in the instance manager, a missing-instance error is recorded
            // and no message is sent.
            if (!((InstanceManager)host.instanceManager).containsInstance(webViewClientWrapper)) {
               Reporter reporter = Telemetry.reporter;
               FieldAppender.append("missing-instance-error", "Callback to `WebViewClient.doUpdateVisitedHistory` failed because native instance was not in the instance manager.", "");
               int instanceFlags = WebViewClientWrapper.instanceFlags;
            } else {
               // Encodes the wrapper, WebView, URL and reload flag and sends them on the
               // doUpdateVisitedHistory channel; the reply goes to a ReplyCallback of kind 2.
               BinaryMessenger messenger = (BinaryMessenger)host.binaryMessenger;
               MessageCodec codec = host.codec();
               (new FlowSource(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory", codec, (String)null)).send(ArgumentEncoder.encodeArgs(reference, webView, url, isReload), new ReplyCallback(replyBuilder, 2));
            }

            return;
         case 3:
            // Kind 3 hands the view and its hierarchy node to PixelCopyStrategy.e together with
            // the flag.
            PixelCopyStrategy.e((PixelCopyStrategy)this.target, (View)this.data, (ViewHierarchyNode)this.callback, this.flag);
            break;
         case 4:
            // Kind 4 forwards the target, request object, string and flag to r.a.
            com.vungle.ads.internal.network.r.a((com.vungle.ads.internal.network.r)this.target, (com.vungle.ads.internal.network.q)this.data, (String)this.callback, this.flag);
            break;
         default:
            // Any other kind passes the flag before the two strings, in that order, to s.l.
            com.ironsource.sdk.controller.v.s.l((com.ironsource.sdk.controller.v.s)this.target, this.flag, (String)this.data, (String)this.callback);
      }

   }

   /**
    * Takes the flag second; the other fields are stored under their own names, with no shift.
    */
   public DispatchRunnable2(Object target, boolean flag, Object data, Object callback, int kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
      this.data = data;
      this.callback = callback;
   }
}
