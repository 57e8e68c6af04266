/*
 * Packages a deferred call as a Runnable. The constructor stores a kind selector and three
 * arguments. run() casts them to the types that kind expects and forwards them to one static
 * helper or callback, so a single class serves in place of many small lambdas. The caller must
 * pair each kind with arguments of the matching types, or run() throws ClassCastException. Kinds 3
 * and 4 hold their own logic and forward web view client events over a message channel.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.widget.ImageView;

import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFd1uSDK;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFj1rSDK;
import com.inmobi.media.Ej;
import com.inmobi.media.Jq;
import com.inmobi.media.Z3;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.J9;
import com.ironsource.V8;
import com.ironsource.Va;
import com.ironsource.Y2;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.services.core.webview.WebView;

import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.cache.PersistingScopeObserver;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CallbackRunner implements Runnable {
    /**
     * owner is the receiver or first argument of the target call, and its type depends on kind.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * kind picks the case in run(). Values 0 to 28 each have their own case, and every other value
     * goes to the default branch.
     */
    public final int kind;

    public CallbackRunner(int kind, Object owner, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Each case reads only the three stored fields. No case catches exceptions, so a failure
        // in the target reaches whatever thread or executor runs this.
        switch (this.kind) {
            case 0:
                Va.h((Va) this.owner, (LevelPlayReward) this.firstArg, (LevelPlayAdInfo) this.secondArg);
                break;
            case 1:
                Va.c((Va) this.owner, (LevelPlayAdError) this.firstArg, (LevelPlayAdInfo) this.secondArg);
                break;
            case 2:
                WebView.b((WebView) this.owner, (String) this.firstArg, (ValueCallback) this.secondArg);
                break;
            case 3: {
                // Kind 3: owner is the web view client proxy, firstArg the web view, and secondArg
                // the client certificate request.
                WebViewClientProxy client = (WebViewClientProxy) this.owner;
                android.webkit.WebView view = (android.webkit.WebView) this.firstArg;
                ClientCertRequest request = (ClientCertRequest) this.secondArg;
                WebViewClientApi api = client.api;
                CallbackLambda callback = new CallbackLambda(25);
                ProxyApiRegistrar registrar = api.registrar;
                // The event is forwarded only while the client proxy is still registered in the
                // instance manager; otherwise nothing is sent.
                if (!((InstanceManager) registrar.instanceManager).containsInstance(client)) {
                    OutcomeCompanion companion = Outcome.COMPANION;
                    ErrorFactory.createError("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                            "");
                    int flag = WebViewClientProxy.staticFlag;
                } else {
                    Messenger messenger = (Messenger) registrar.binaryMessenger;
                    ApiCodec codec = registrar.getCodec();
                    // Sends the client, view and request as a three-element list on the channel
                    // named for onReceivedClientCertRequest, encoded with the registrar's codec.
                    // The reply goes to a ReplyHandler that wraps the callback with selector 23.
                    new MessageChannel(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                            codec, null).send(Lists.listOf(client, view, request), new ReplyHandler(callback, 23));
                }
                break;
            }
            case 4: {
                // Kind 4 follows the same path as kind 3, but carries a web resource request and
                // uses the requestLoading channel with reply selector 24.
                WebViewClientProxy client = (WebViewClientProxy) this.owner;
                android.webkit.WebView view = (android.webkit.WebView) this.firstArg;
                WebResourceRequest request = (WebResourceRequest) this.secondArg;
                WebViewClientApi api = client.api;
                CallbackLambda callback = new CallbackLambda(25);
                ProxyApiRegistrar registrar = api.registrar;
                if (!((InstanceManager) registrar.instanceManager).containsInstance(client)) {
                    OutcomeCompanion companion = Outcome.COMPANION;
                    ErrorFactory.createError("missing-instance-error",
                            "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                            "");
                    int flag = WebViewClientProxy.staticFlag;
                } else {
                    Messenger messenger = (Messenger) registrar.binaryMessenger;
                    ApiCodec codec = registrar.getCodec();
                    new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec, null)
                            .send(Lists.listOf(client, view, request), new ReplyHandler(callback, 24));
                }
                break;
            }
            case 5:
                // Kinds 5 to 11 and 14 to 28 pass owner, firstArg and secondArg in order to a
                // static helper.
                Y2.c((Y2) this.owner, (J9) this.firstArg, (com.ironsource.d8) this.secondArg);
                break;
            case 6:
                Z3.a((Z3) this.owner, (ViewGroup) this.firstArg, (Jq) this.secondArg);
                break;
            case 7:
                com.inmobi.media.bn.b((InMobiUnifiedIdInterface) this.owner, (JSONObject) this.firstArg, (Error) this.secondArg);
                break;
            case 8:
                com.ironsource.cc.Q((com.ironsource.cc) this.owner, (AdapterNativeAdData) this.firstArg, (AdapterNativeAdViewBinder) this.secondArg);
                break;
            case 9:
                AFa1uSDK.c((AFa1uSDK) this.owner, (Context) this.firstArg, (Intent) this.secondArg);
                break;
            case 10:
                AFd1uSDK.a((AFd1uSDK) this.owner, (Throwable) this.firstArg, (String) this.secondArg);
                break;
            case 11:
                AFj1rSDK.d((AFj1rSDK) this.owner, (AFi1aSDK) this.firstArg, (Runnable) this.secondArg);
                break;
            case 12:
                ((MolocoUnityLoadCallback) this.owner).onAdLoadFailed((String) this.firstArg, ((MolocoAdError.AdCreateError) this.secondArg).toString());
                break;
            case 13:
                ((MolocoUnityLoadCallback) this.owner).onAdLoadFailed((String) this.firstArg, ((MolocoAdError) this.secondArg).toString());
                break;
            case 14:
                com.ironsource.f2.b((com.ironsource.f2) this.owner, (ImpressionDataListener) this.firstArg, (V8) this.secondArg);
                break;
            case 15:
                // Here owner is cast to a different class from the one whose helper is called.
                com.inmobi.media.fl.a((com.inmobi.media.il) this.owner, (ImageView) this.firstArg, (Pair) this.secondArg);
                break;
            case 16:
                com.vungle.ads.internal.downloader.h.a((com.vungle.ads.internal.downloader.k) this.owner,
                        (com.vungle.ads.internal.downloader.h) this.firstArg, (com.vungle.ads.internal.downloader.d) this.secondArg);
                break;
            case 17:
                com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.j) this.owner,
                        (com.vungle.ads.internal.model.i3) this.firstArg, (com.vungle.ads.internal.network.o) this.secondArg);
                break;
            case 18:
                com.inmobi.media.ib.a((com.inmobi.media.ib) this.owner, (com.inmobi.media.i1) this.firstArg, (Context) this.secondArg);
                break;
            case 19:
                // Kinds 18 and 19 call same-named helpers that Java picks by overload from the
                // static type of firstArg.
                com.inmobi.media.ib.a((com.inmobi.media.ib) this.owner, (Ej) this.firstArg, (Context) this.secondArg);
                break;
            case 20:
                NdkScopeObserver.h((NdkScopeObserver) this.owner, (byte[]) this.firstArg, (String) this.secondArg);
                break;
            case 21:
                PixelCopyStrategy.a((PixelCopyStrategy) this.owner, (View) this.firstArg, (List) this.secondArg);
                break;
            case 22:
                // Here owner is a Runnable handed on as the first argument, not a receiver.
                ExecutorsKt.a((Runnable) this.owner, (SentryOptions) this.firstArg, (String) this.secondArg);
                break;
            case 23:
                PersistableLinkedList.a((PersistableLinkedList) this.owner, (ReplayRecording) this.firstArg, (ReplayCache) this.secondArg);
                break;
            case 24:
                PersistingScopeObserver.b((PersistingScopeObserver) this.owner, (SpanContext) this.firstArg, (IScope) this.secondArg);
                break;
            case 25:
                com.inmobi.media.n1.a((com.inmobi.media.n1) this.owner, (Function0) this.firstArg, (Function1) this.secondArg);
                break;
            case 26:
                com.inmobi.media.n1.a((com.inmobi.media.n1) this.owner, (Ej) this.firstArg, (String) this.secondArg);
                break;
            case 27:
                // Here the config object sits in owner and the instance in firstArg.
                com.inmobi.media.qq.a((AdConfig.WebAssetCacheConfig) this.owner, (com.inmobi.media.qq) this.firstArg, (Context) this.secondArg);
                break;
            case 28:
                // Here owner is a Context, not an instance of the class whose helper is called.
                com.ironsource.rb.d((Context) this.owner, (LevelPlayInitRequest) this.firstArg, (LevelPlayInitListener) this.secondArg);
                break;
            default:
                // Every kind above 28 or below 0 ends up here, so a wrong kind fails with a cast
                // exception instead of being skipped.
                com.ironsource.rb.e((com.ironsource.ne) this.owner, (LevelPlayInitListener) this.firstArg, (com.ironsource.ne) this.secondArg);
        }

    }
}
