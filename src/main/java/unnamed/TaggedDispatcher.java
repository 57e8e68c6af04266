/*
 * Holds an integer kind and one target object, and adapts that target to many callback interfaces.
 * Each callback casts target to the type its branch expects and forwards the call to it. The
 * constructors fix kind: 5, 8, 15 and 17 from the typed constructors, 16 from fromString, and any
 * value through the generic constructors. The methods k, zza_6, zzb_3, zza_3 and zza(Throwable)
 * switch on kind. All other methods ignore kind, so the caller must pair the target's type with
 * the interface it invokes.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzafq;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzaso;
import com.google.android.gms.internal.ads.zzasp;
import com.google.android.gms.internal.ads.zzasq;
import com.google.android.gms.internal.ads.zzbff;
import com.google.android.gms.internal.ads.zzbfg;
import com.google.android.gms.internal.ads.zzbil;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcea;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcni;
import com.google.android.gms.internal.ads.zzcnj;
import com.google.android.gms.internal.ads.zzcok;
import com.google.android.gms.internal.ads.zzcow;
import com.google.android.gms.internal.ads.zzcpi;
import com.google.android.gms.internal.ads.zzcsj;
import com.google.android.gms.internal.ads.zzcsl;
import com.google.android.gms.internal.ads.zzcsm;
import com.google.android.gms.internal.ads.zzcyj;
import com.google.android.gms.internal.ads.zzcyl;
import com.google.android.gms.internal.ads.zzczp;
import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzddi;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdgg;
import com.google.android.gms.internal.ads.zzdjg;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdmx;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzdwk;
import com.google.android.gms.internal.ads.zzeai;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzeet;
import com.google.android.gms.internal.ads.zzeew;
import com.google.android.gms.internal.ads.zzehm;
import com.google.android.gms.internal.ads.zzeib;
import com.google.android.gms.internal.ads.zzeih;
import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzejh;
import com.google.android.gms.internal.ads.zzejp;
import com.google.android.gms.internal.ads.zzeml;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzeui;
import com.google.android.gms.internal.ads.zzeup;
import com.google.android.gms.internal.ads.zzfgl;
import com.google.android.gms.internal.ads.zzfis;
import com.google.android.gms.internal.ads.zzfit;
import com.google.android.gms.internal.ads.zzfku;
import com.google.android.gms.internal.ads.zzflm;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzfmu;
import com.google.android.gms.internal.ads.zzfoy;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzfpp;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.ads.zzfqj;
import com.google.android.gms.internal.ads.zzfru;
import com.google.android.gms.internal.ads.zzftq;
import com.google.android.gms.internal.ads.zzfuo;
import com.google.android.gms.internal.ads.zzfvd;
import com.google.android.gms.internal.ads.zzfyd;
import com.google.android.gms.internal.ads.zzfzy;
import com.google.android.gms.internal.ads.zzggu;
import com.google.android.gms.internal.ads.zzghf;
import com.google.android.gms.internal.ads.zzghl;
import com.google.android.gms.internal.ads.zzghn;
import com.google.android.gms.internal.ads.zzgiz;
import com.google.android.gms.internal.ads.zzguz;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzinv;
import com.google.android.gms.internal.ads.zzinx;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class TaggedDispatcher implements zzafq, zzhb, zzfzy, zzcnj, zzcgq, zzcgs, zzhcv, zzeih, zzfpi, zzdjm, zzaso, RendererComponentSource, zzcyj, zzcni, zzeup, zzfit, zzghl, StringSplitStrategy {
    /**
     * Selects the switch branch in the callbacks that dispatch on it. Values a switch does not
     * list fall to its default branch, which assumes a fixed target type.
     */
    public final int kind;
    /**
     * Final and never reassigned. Its runtime type must match what the branch chosen by kind, or
     * the called interface method, casts it to; a mismatch surfaces as a ClassCastException at
     * callback time, not at construction.
     */
    public final Object target;

    /**
     * Kind 8. Builds a zzejh from the graph's h, a0, c0, z and y, plus a fresh zzejp wrapping the
     * graph's b0, and keeps that zzejh as target.
     */
    public TaggedDispatcher(AdsComponentGraph componentGraph) {
        this.kind = 8;
        zzcpi zzcpiVar = componentGraph.b0;
        zzejp zzejpVar = new zzejp(zzcpiVar);
        zzcok zzcokVar = componentGraph.h;
        zzfoy zzfoyVar = FoyDefaults.a;
        int moduleInit = AdsModuleInit.a;
        zzcow zzcowVar = componentGraph.a0;
        zzinv zzinvVar = componentGraph.c0;
        int moduleConfig = AdsModuleConfig.a;
        zzinv zzinvVar2 = componentGraph.z;
        zzinv zzinvVar3 = componentGraph.y;
        this.target = new zzejh(zzcokVar, zzcowVar, zzejpVar, zzinvVar, zzinvVar2, zzinvVar3);
    }

    /**
     * Generic form: kind and target come straight from the caller, with no null check, so a null
     * target fails only when a callback dereferences it.
     */
    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The target is obj2; kind is taken as given.
     */
    public TaggedDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    /**
     * Kind 5: zza_6 later calls d.e() on this zzbug, so null is rejected here rather than at
     * callback time.
     */
    public TaggedDispatcher(zzbug zzbugVar) {
        this.kind = 5;
        if (zzbugVar == null) {
            throw new NullPointerException();
        }
        this.target = zzbugVar;
    }

    /**
     * Kind 15: the map becomes the parameters sent by zzb_3's sendMessageToNativeJs call. The
     * zzdvv is only null-checked; the exception aborts construction even though the fields were
     * already assigned.
     */
    public TaggedDispatcher(zzdvv zzdvvVar, Map map) {
        this.kind = 15;
        this.target = map;
        if (zzdvvVar == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Kind 17: b(int) reads this zzeew's b, c, d, e, f and a fields, so it must be non-null.
     */
    public TaggedDispatcher(zzeew zzeewVar) {
        this.kind = 17;
        if (zzeewVar == null) {
            throw new NullPointerException();
        }
        this.target = zzeewVar;
    }

    private final void onErrorFirst(Throwable th) {
    }

    private final void onErrorSecond(Throwable th) {
    }

    private final void onErrorThird(Throwable th) {
    }

    /**
     * Only a string of exactly one character is mapped through zzjl.e. TextUtils.isEmpty also
     * treats null as empty, so null, "" and longer strings all yield zzji.UNINITIALIZED. For
     * example, "ab" gives UNINITIALIZED, while a single character goes through zzjl.e. The result
     * is wrapped with kind 16.
     */
    public static TaggedDispatcher fromString(String str) {
        zzji zzjiVar;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            zzjiVar = zzji.UNINITIALIZED;
        } else {
            zzjiVar = zzjl.e(str.charAt(0));
        }
        return new TaggedDispatcher(zzjiVar, 16);
    }

    /**
     * Scales j by e/1,000,000 and clamps the result to [0, j-1 of the target]. Example: e = 44100,
     * j = 2,000,000 gives 88,200; with zzaguVar.j = 50,000 this clamps to 49,999. If zzaguVar.j is
     * 0, the min yields -1 and the max lifts it to 0. The product j * e is computed in long before
     * dividing.
     */
    @Override
    public final long a(long j) {
        zzagu zzaguVar = (zzagu) this.target;
        String str = zzfm.a;
        long j2 = zzaguVar.j;
        return Math.max(0L, Math.min((j * zzaguVar.e) / 1000000, j2 - 1));
    }

    /**
     * Any Throwable from zzB, including runtime errors, is rewrapped as zzfmd, so callers handle a
     * single checked type.
     */
    @Override
    public final zzea zza_7() throws zzfmd {
        zzfmu zzfmuVar = (zzfmu) this.target;
        try {
            return zzfmuVar.a.zzB();
        } catch (Throwable th) {
            throw new zzfmd(th);
        }
    }

    /**
     * Completes the setup result identified by i. It builds a zzfru record holding a mapped status
     * and, for i == 0, the referrer details. It then disconnects the service client and, behind
     * flag Y5, emits the Base64 record as an "irda" event. Finally it calls d.zzQ(true). Any
     * exception skips the remaining steps, including zzQ, and is reported instead.
     */
    public final void b(int i) {
        zzeew zzeewVar = (zzeew) this.target;
        try {
            zzifg builder = zzfru.E();
            // Response codes 0..3 map to 3..6, anything else to 7.
            int i2 = 7;
            switch (i) {
                case 0:
                    i2 = 3;
                    break;
                case 1:
                    i2 = 4;
                    break;
                case 2:
                    i2 = 5;
                    break;
                case 3:
                    i2 = 6;
                    break;
            }
            // Every write to builder.b below is preceded by builder.k(); keep that pairing when
            // adding fields.
            builder.k();
            ((zzfru) builder.b).M(i2);
            // Details are collected only for code 0; every other code records just the mapped
            // status, for example 2 becomes 5 and -1 becomes 7.
            if (i == 0) {
                zzeet zzeetVar = zzeewVar.b;
                zzasp referrerDetails;
                try {
                    ReferrerServiceClient serviceClient = zzeetVar.b;
                    // The client must exist and report a() true before b() is called. A failed
                    // check or a RemoteException leaves referrerDetails null, so the record still
                    // goes out with status only.
                    if (serviceClient != null && serviceClient.a()) {
                        referrerDetails = serviceClient.b();
                    } else {
                        referrerDetails = null;
                    }
                } catch (RemoteException e) {
                    referrerDetails = null;
                }
                if (referrerDetails != null) {
                    long j = referrerDetails.a.getLong("referrer_click_timestamp_seconds");
                    builder.k();
                    ((zzfru) builder.b).G(j);
                    long j2 = referrerDetails.a.getLong("install_begin_timestamp_seconds");
                    builder.k();
                    ((zzfru) builder.b).H(j2);
                    boolean z = referrerDetails.a.getBoolean("google_play_instant");
                    builder.k();
                    ((zzfru) builder.b).I(z);
                    long j3 = referrerDetails.a.getLong("referrer_click_timestamp_server_seconds");
                    builder.k();
                    ((zzfru) builder.b).J(j3);
                    long j4 = referrerDetails.a.getLong("install_begin_timestamp_server_seconds");
                    builder.k();
                    ((zzfru) builder.b).K(j4);
                    // The two string fields are set only when non-empty (null counts as empty), so
                    // missing values stay unset instead of being written as "".
                    if (!TextUtils.isEmpty(referrerDetails.a.getString("install_referrer"))) {
                        String string = referrerDetails.a.getString("install_referrer");
                        builder.k();
                        ((zzfru) builder.b).F(string);
                    }
                    if (!TextUtils.isEmpty(referrerDetails.a.getString("install_version"))) {
                        String string2 = referrerDetails.a.getString("install_version");
                        builder.k();
                        ((zzfru) builder.b).L(string2);
                    }
                }
            }
            // Disconnection runs for every code, not just 0. Setting e to null after unbindService
            // means a later pass skips the unbind, and d is cleared as well.
            ReferrerServiceClient client = zzeewVar.b.b;
            client.a = 3;
            if (client.e != null) {
                zzasq.a("Unbinding from service.");
                client.b.unbindService(client.e);
                client.e = null;
            }
            client.d = null;
            zzeaj zzeajVar = zzeewVar.c;
            // Base64 flag 1 is NO_PADDING, so the encoded record carries no trailing '='.
            String encodeToString = Base64.encodeToString(((zzfru) builder.m()).i(), 1);
            AdsFlag adsFlag = zzbjg.Y5;
            if (((Boolean) zzba.zzc().a(adsFlag)).booleanValue()) {
                zzeai event = zzeajVar.a();
                event.b("action", "irda");
                event.b("irdd", encodeToString);
                event.e();
            }
            zzeewVar.d.zzQ(true);
        } catch (Exception e) {
            AdsFlag adsFlag2 = zzbjg.Z5;
            if (!((Boolean) zzba.zzc().a(adsFlag2)).booleanValue()) {
                if (zzeewVar.e == null) {
                    zzeewVar.e = zzcaq.c(zzeewVar.a);
                }
                zzeewVar.e.a("InstallReferrer.onInstallReferrerSetupFinished", e);
            } else if (zzeewVar.f == null) {
                zzeewVar.f = zzcaq.e(zzeewVar.a);
                zzeewVar.f.a("InstallReferrerUnsampled.onInstallReferrerSetupFinished", e);
            } else {
                zzeewVar.f.a("InstallReferrerUnsampled.onInstallReferrerSetupFinished", e);
            }
        }
    }

    /**
     * Routes each zzflm in zzfloVar.b.c by its name a. If the name is in map a of zzcsj, that
     * handler gets the JSONObject itself. Otherwise, if the name is in map b, that handler gets a
     * flat string map. Entries with a null JSONObject, or a name in neither map, are skipped. A
     * name present in both maps reaches only map a. The input is returned unchanged.
     */
    @Override
    public final Object zza_5(Object obj) {
        zzczp zzczpVar = (zzczp) this.target;
        zzflo zzfloVar = (zzflo) obj;
        zzcsj zzcsjVar = zzczpVar.d;
        Iterator it = zzfloVar.b.c.iterator();
        while (it.hasNext()) {
            zzflm zzflmVar = (zzflm) it.next();
            Map map = zzcsjVar.a;
            String str = zzflmVar.a;
            JSONObject jSONObject = zzflmVar.b;
            if (map.containsKey(str) && jSONObject != null) {
                ((zzcsm) map.get(str)).a(jSONObject);
            } else {
                Map map2 = zzcsjVar.b;
                if (map2.containsKey(str) && jSONObject != null) {
                    zzcsl zzcslVar = (zzcsl) map2.get(str);
                    HashMap hashMap = new HashMap();
                    // Flattens one level using optString, so {"n":1,"s":"x"} becomes
                    // {"n":"1","s":"x"}; nested objects arrive as their JSON text.
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        String optString = jSONObject.optString(next);
                        if (optString != null) {
                            hashMap.put(next, optString);
                        }
                    }
                    zzcslVar.a(hashMap);
                }
            }
        }
        return zzfloVar;
    }

    /**
     * Assembles a RendererComponent that points to itself through b and holds the target module in
     * a. One stateProvider, built from the module's l, n, i, b, d and e plus the input provider,
     * is stored in c and is also passed into the zzghn stored in d. Both therefore share the same
     * object, which is why it is built first.
     */
    @Override
    public final RendererComponent zza() {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k renderModule = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k) this.target;
        RendererComponent rendererComponent = new RendererComponent();
        rendererComponent.b = rendererComponent;
        rendererComponent.a = renderModule;
        zzinv inputProvider = zzinv.a(RendererInputProvider.a);
        zzinx zzinxB = (zzinx) renderModule.b;
        zzinx zzinxD = (zzinx) renderModule.d;
        zzinv zzinvL = (zzinv) renderModule.l;
        zzinv zzinvN = (zzinv) renderModule.n;
        zzinv zzinvI = (zzinv) renderModule.i;
        zzinx zzinxE = (zzinx) renderModule.e;
        int moduleInit = RendererModule.a;
        zzinv stateProvider = zzinv.a(new zzgiz(zzinvL, inputProvider, zzinvN, zzinvI, zzinxB, zzinxD, zzinxE));
        rendererComponent.c = stateProvider;
        zzinv outputProvider = zzinv.a(RendererOutputProvider.a);
        // The provider is given the component itself with kind 3, so it sees the fields already
        // assigned above.
        ComponentInstanceProvider componentProvider = new ComponentInstanceProvider(rendererComponent, 3);
        zzinx zzinxD2 = (zzinx) renderModule.d;
        zzinv zzinvL2 = (zzinv) renderModule.l;
        zzinv zzinvK = (zzinv) renderModule.k;
        zzinx zzinxE2 = (zzinx) renderModule.e;
        rendererComponent.d = zzinv.a(new zzghn(zzinxD2, stateProvider, zzinvL2, zzinvK, outputProvider, componentProvider, zzinxE2));
        return rendererComponent;
    }

    @Override
    public final Iterator h(zzguz zzguzVar, CharSequence charSequence) {
        // The target must be a SplitMatcher; it becomes the matcher of a new SplittingIterator
        // over charSequence.
        return new SplittingIterator(zzguzVar, charSequence, (SplitMatcher) this.target, 0);
    }

    @Override
    public final void m(long j, zzeu zzeuVar) {
        // The target must be a MixedStateHolder whose c holds a zzaht array; j and zzeuVar pass
        // through unchanged.
        zzafu.b(j, zzeuVar, (zzaht[]) ((MixedStateHolder) this.target).c);
    }

    /**
     * A GeneralSecurityException becomes false, so a failure looks the same as a negative answer;
     * other exceptions still propagate.
     */
    public final boolean c(File file) {
        try {
            return ((zzfyd) this.target).a(file);
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }

    @Override
    public final zzdcw d(zzfis zzfisVar) {
        return ((zzfgl) this.target).c(zzfisVar);
    }

    @Override
    public final ListenableFuture e(zzcbv zzcbvVar) {
        // Fetches a zzejg from the target's c through zzb() on every call and passes only the h
        // field of zzcbvVar to h3.
        return ((zzejg) ((zzeib) this.target).c.zzb()).h3(zzcbvVar.h);
    }

    /**
     * Stores the incoming object so that zza_6 can later clear it under the same lock. Kind 22
     * sets zzeui.j; every other kind treats target as zzfku. Under flag C4, zzfku.d is copied into
     * u.a before a() runs. In both branches a() runs while the lock is held, so other code
     * synchronizing on the target waits for it.
     */
    @Override
    public final void k(zzcyl zzcylVar) {
        switch (this.kind) {
            case 22:
                zzeui zzeuiVar = (zzeui) this.target;
                zzdmx zzdmxVar = (zzdmx) zzcylVar;
                synchronized (zzeuiVar) {
                    zzeuiVar.j = zzdmxVar;
                    zzdmxVar.a();
                }
                return;
            default:
                zzfku zzfkuVar = (zzfku) this.target;
                zzdwk zzdwkVar = (zzdwk) zzcylVar;
                synchronized (zzfkuVar) {
                    zzfkuVar.i = zzdwkVar;
                    AdsFlag adsFlag = zzbjg.C4;
                    if (((Boolean) zzba.zzc().a(adsFlag)).booleanValue()) {
                        zzdwkVar.u.a = zzfkuVar.d;
                    }
                    zzfkuVar.i.a();
                }
                return;
        }
    }

    /**
     * Kind 4 appends the elapsed time since b to list a: with b = 1000 and a current time of 1250,
     * it adds 250. It logs element 0, which is the first entry ever recorded rather than
     * necessarily this one. It then posts a JsEngineLoadTask delayed by flag d milliseconds. Kind
     * 22 and the default branch undo k by clearing the stored reference under the same lock.
     */
    @Override
    public final void zza_6() {
        switch (this.kind) {
            case 4:
                JsEngineLoadState loadState = (JsEngineLoadState) this.target;
                long currentTimeMillis = zzt.zzk().currentTimeMillis();
                long j = loadState.b;
                ArrayList arrayList = loadState.a;
                arrayList.add(Long.valueOf(currentTimeMillis - j));
                String valueOf = String.valueOf(arrayList.get(0));
                zze.zza("LoadNewJavascriptEngine(onEngLoaded) latency is " + valueOf + " ms.");
                zzs.zza.postDelayed(new JsEngineLoadTask((zzbum) loadState.c, (zzbul) loadState.d, (zzbtp) loadState.e, arrayList, j, 1), ((Integer) zzba.zzc().a(zzbjg.d)).intValue());
                return;
            case 5:
                ((zzbug) this.target).d.e();
                return;
            case 22:
                zzeui zzeuiVar = (zzeui) this.target;
                synchronized (zzeuiVar) {
                    zzeuiVar.j = null;
                }
                return;
            default:
                zzfku zzfkuVar = (zzfku) this.target;
                synchronized (zzfkuVar) {
                    zzfkuVar.i = null;
                }
                return;
        }
    }

    /**
     * Success callback. Kind 7 drops the future from zzcea.l, as zza(Throwable) does, so it is
     * removed whichever way it completes. Kind 15 sends the map as message parameters, kind 18
     * forwards to L, and the default branch hands the value to zzghf's c.
     */
    @Override
    public final void zzb_3(Object obj) {
        switch (this.kind) {
            case 7:
                zzcea.l.remove((ListenableFuture) this.target);
                return;
            case 14: {
                zzdqm zzdqmVar = (zzdqm) this.target;
                zzdqr zzdqrVar = zzdqmVar.m;
                zzclm zzclmVar = (zzclm) obj;
                // The zzclm is stored, and n is read back, under separate locks on zzdqr. If
                // e("Google", true) yields a value, n is completed with it; if it yields null, n
                // is cancelled without interrupting; if n is null, nothing happens.
                synchronized (zzdqrVar) {
                    zzdqrVar.k = zzclmVar;
                }
                zzdqr zzdqrVar2 = zzdqmVar.m;
                zzcgo zzcgoVar;
                synchronized (zzdqrVar2) {
                    zzcgoVar = zzdqrVar2.n;
                }
                zzeml zzemlVar = zzdqmVar.e("Google", true);
                if (zzemlVar != null && zzcgoVar != null) {
                    zzcgoVar.zzc(zzemlVar);
                } else if (zzcgoVar != null) {
                    zzcgoVar.cancel(false);
                }
                return;
            }
            case 15:
                ((zzclm) obj).k("sendMessageToNativeJs", (Map) this.target);
                return;
            case 18:
                ((zzehm) this.target).c.L((zzflo) obj);
                return;
            case 26: {
                zzfvd zzfvdVar = (zzfvd) this.target;
                // A null result skips queueing. In that case m is cleared and d(true) runs.
                if (obj != null) {
                    zzfvdVar.k.a();
                    zzdx zzdxVar = zzfvdVar.j(obj);
                    // Any value other than a zzddi falls back to 0.0 and 2. j(obj) is called
                    // separately for each of the three uses.
                    double d = !(zzdxVar instanceof zzddi) ? 0.0d : ((zzddi) zzdxVar).j;
                    zzdx zzdxVar2 = zzfvdVar.j(obj);
                    int i = zzdxVar2 instanceof zzddi ? ((zzddi) zzdxVar2).k : 2;
                    Clock clock = zzfvdVar.r;
                    zzfuo zzfuoVar = new zzfuo(obj, clock, d, i);
                    Queue queue = zzfvdVar.j;
                    synchronized (queue) {
                        queue.add(zzfuoVar);
                    }
                    zzdx zzdxVar3 = zzfvdVar.j(obj);
                    long currentTimeMillis = zzfvdVar.r.currentTimeMillis();
                    // The notify task is posted only while p is set; the record task always runs
                    // on executor n, stamped with the time taken just above.
                    if (zzfvdVar.p.get()) {
                        zzs.zza.post(new PreloadNotifyTask(zzfvdVar, zzdxVar3));
                    }
                    ScheduledExecutorService scheduledExecutorService = zzfvdVar.n;
                    scheduledExecutorService.execute(new PreloadRecordTask(zzfvdVar, currentTimeMillis, zzdxVar3));
                    if (zzfvdVar.f != null) {
                        AdsFlag adsFlag = zzbjg.I;
                        if (((Boolean) zzba.zzc().a(adsFlag)).booleanValue()) {
                            zzfvdVar.o.a(new PreloadRetryTask(zzfvdVar, 4), zzfuoVar.a());
                        } else {
                            scheduledExecutorService.schedule(new PreloadRetryTask(zzfvdVar, 3), zzfuoVar.a(), TimeUnit.MILLISECONDS);
                        }
                    } else {
                        AdsFlag adsFlag2 = zzbjg.I;
                        if (((Boolean) zzba.zzc().a(adsFlag2)).booleanValue()) {
                            zzfvdVar.o.a(new PreloadRetryTask(zzfvdVar), zzfuoVar.a());
                        } else {
                            scheduledExecutorService.schedule(new PreloadRetryTask(zzfvdVar), zzfuoVar.a(), TimeUnit.MILLISECONDS);
                        }
                    }
                }
                zzfvdVar.m.set(false);
                // A non-null result with f set leaves d uncalled; a non-null result without f
                // calls d(false).
                if (obj == null || zzfvdVar.f == null) {
                    zzfvdVar.d(obj == null);
                }
                return;
            }
            default:
                ((zzghf) this.target).c.a((zzggu) obj);
                return;
        }
    }

    /**
     * Kind 6 passes obj to the target; kinds 10 to 13 pass the target to obj. The default branch
     * unpacks a zzfpp into its a and b and passes both to obj's s.
     */
    @Override
    public final void zza_3(Object obj) {
        switch (this.kind) {
            case 6:
                ((zzcgo) this.target).zzc((zzbun) obj);
                return;
            case 10:
                ((zzdef) obj).s((com.google.android.gms.ads.internal.client.zze) this.target);
                return;
            case 11:
                ((zzdgg) obj).e((com.google.android.gms.ads.internal.client.zzt) this.target);
                return;
            case 12:
                ((zzdjg) obj).e((zzbil.zzb) this.target);
                return;
            case 13:
                ((zzbfg) obj).A((zzbff) this.target);
                return;
            default:
                zzfqj zzfqjVar = (zzfqj) obj;
                zzfpp zzfppVar = (zzfpp) this.target;
                zzfqjVar.s((zzfqc) zzfppVar.a, zzfppVar.b);
                return;
        }
    }

    /**
     * Failure callback. Kind 14 logs only when flag y6 is on. Kinds 15, 18 and any unlisted kind
     * do nothing.
     */
    @Override
    public final void zza(Throwable th) {
        switch (this.kind) {
            case 7:
                zzcea.l.remove((ListenableFuture) this.target);
                return;
            case 14: {
                AdsFlag adsFlag = zzbjg.y6;
                if (((Boolean) zzba.zzc().a(adsFlag)).booleanValue()) {
                    zzt.zzh().e("omid native display exp", th);
                }
                return;
            }
            case 15:
            case 18:
                break;
            case 26: {
                zzfvd zzfvdVar = (zzfvd) this.target;
                // m is cleared first. Both the zzftq-with-a-0 path and every other throwable end
                // in d(true).
                zzfvdVar.m.set(false);
                if (th instanceof zzftq && ((zzftq) th).a == 0) {
                    zzfvdVar.d(true);
                    return;
                }
                zzfvdVar.d(true);
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void zza(boolean z, int i, String str, String str2) {
        zzclm zzclmVar = (zzclm) this.target;
        zzclmVar.zzJ();
        zzclmVar.zzP().q0();
    }
}
