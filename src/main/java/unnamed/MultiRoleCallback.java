/*
 * Implements many callback and factory interfaces in one class. The mode fixed at construction
 * decides how payload is cast and which branch each method takes. Mode 5 keeps an EnumMap from
 * zzjk to ConsentSource, which setConsent and setConsentFromStatus fill and toString encodes. Mode
 * 9 holds a zzbug, and mode 23 holds a zzep that the constructor links back to this instance.
 * Other modes come from the two generic constructors. Methods such as isSupported, onComplete and
 * onFailure cast payload without looking at mode, so each use must be paired with an instance
 * built on a matching payload.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzadk;
import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzakm;
import com.google.android.gms.internal.ads.zzaun;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbth;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzbyz;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcgn;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzcjd;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcmw;
import com.google.android.gms.internal.ads.zzcnj;
import com.google.android.gms.internal.ads.zzcp;
import com.google.android.gms.internal.ads.zzcyl;
import com.google.android.gms.internal.ads.zzcym;
import com.google.android.gms.internal.ads.zzczp;
import com.google.android.gms.internal.ads.zzdfh;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdjn;
import com.google.android.gms.internal.ads.zzdmy;
import com.google.android.gms.internal.ads.zzdxf;
import com.google.android.gms.internal.ads.zzedd;
import com.google.android.gms.internal.ads.zzeem;
import com.google.android.gms.internal.ads.zzegq;
import com.google.android.gms.internal.ads.zzeib;
import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfng;
import com.google.android.gms.internal.ads.zzfoe;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfyy;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzne;
import com.google.android.gms.internal.ads.zznj;
import com.google.android.gms.internal.ads.zzql;
import com.google.android.gms.internal.ads.zztg;
import com.google.android.gms.internal.ads.zzti;
import com.google.android.gms.internal.ads.zztm;
import com.google.android.gms.internal.ads.zzto;
import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztr;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzvh;
import com.google.android.gms.internal.play_billing.zzei;
import com.google.android.gms.internal.play_billing.zzep;
import com.google.android.gms.internal.play_billing.zzfo;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class MultiRoleCallback implements RemovalCallback, zzaat, MessageInfoFactory, zzakm, zzaun, zzhcv, zzcgs, zzcgq, SignalCallbacks, zznj, zzcmw, zzdjm, zzcjd, zzcnj, zzbyz, SignalFutureSource, zzg, OnCompleteListener, zzfoe, zzfng, OnFailureListener {
    // Selects the role this instance plays; the type of payload depends on it.
    public final int mode;
    /**
     * Holds the role-specific object. Every method casts it to the type its branch expects, and a
     * mismatched payload fails with ClassCastException at that cast.
     */
    public final Object payload;

    /**
     * Copies the entries into a new EnumMap keyed by zzjk, so later changes to the argument map do
     * not reach this instance.
     */
    public MultiRoleCallback(EnumMap map) {
        mode = 5;
        this.payload = new EnumMap(zzjk.class);
        EnumMap target = (EnumMap) this.payload;
        target.putAll(map);
    }

    /**
     * Starts the consent role with no entries, so toString reports UNSET for every key until a
     * setter runs.
     */
    public MultiRoleCallback() {
        this.mode = 5;
        this.payload = new EnumMap(zzjk.class);
    }

    /**
     * zzbul is only checked for null and is not stored. The zzbug becomes the payload that zza_6
     * uses in mode 9.
     */
    public MultiRoleCallback(zzbul zzbul, zzbug zzbug) {
        this.mode = 9;
        this.payload = zzbug;
        Objects.requireNonNull(zzbul);
    }

    /**
     * The middle argument is ignored, and mode and payload are stored exactly as given.
     */
    public MultiRoleCallback(int mode, Object unused, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    public MultiRoleCallback(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Stores this instance into the zzep's a field, so the payload keeps a reference back to this
     * object from construction on.
     */
    public MultiRoleCallback(zzep payload) {
        this.mode = 23;
        Charset charset = zzfo.a;
        this.payload = payload;
        payload.a = this;
    }

    private void reportStartError(Throwable throwable) {
    }

    private void reportStopError(Throwable throwable) {
    }

    private void reportResetError(Throwable throwable) {
    }

    /**
     * Asks the first two entries of the MessageInfoFactory array in payload, in order, and returns
     * true at the first that supports the type. A third or later entry is never consulted.
     */
    @Override
    public boolean isSupported(Class type) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory provider = ((MessageInfoFactory[]) this.payload)[i];
            if (provider.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same order as isSupported, so when both factories support a type the first one
     * builds the MessageInfo.
     */
    @Override
    public MessageInfo messageInfoFor(Class type) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory provider = ((MessageInfoFactory[]) this.payload)[i];
            if (provider.isSupported(type)) {
                return provider.messageInfoFor(type);
            }
        }
        // Reached only when neither factory supports the type, and the message names the class,
        // e.g. "No factory is available for message type: java.lang.String".
        DispatchHelper.throwUnsupportedWithMessage("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    /**
     * Builds one TrackCandidate for each i from 0 below zzbg.a, passing index, the group, i, the
     * zzaaq payload and s[i], then returns what zzgxj.f() builds. s must have at least zzbg.a
     * elements or s[i] throws.
     */
    @Override
    public com.google.android.gms.internal.ads.s c(int index, zzbg zzbg, int[] s) {
        FormatOrdering ordering = zzabc.k;
        ListConstant emptyList = zzgxm.b;
        zzgxj zzgxj = new zzgxj();

        for (int i = 0; i < zzbg.a; i++) {
            zzaaq zzaaq = (zzaaq) this.payload;
            zzgxj.c(new TrackCandidate(index, zzbg, i, zzaaq, s[i]));
        }

        return zzgxj.f();
    }

    /**
     * Removes every given item from the PendingRequestStore's items only when shouldRemove is
     * true, and does nothing when it is false.
     */
    @Override
    public void d(ArrayList items, boolean shouldRemove) {
        int size = items.size();
        if (shouldRemove) {
            // Holds the lock on the items collection itself, so the removal does not interleave
            // with other code that synchronizes on that same collection.
            synchronized (((PendingRequestStore) this.payload).items) {
                ((PendingRequestStore) this.payload).items.removeAll(items);
            }
        }
    }

    @Override
    public ListenableFuture e(zzcbv zzcbv) {
        // Gets a zzejg from the zzeib's c and passes the request along with
        // Binder.getCallingUid(). That uid is the sender's only while an incoming binder call is
        // being handled; otherwise it is this process's own uid.
        zzejg zzejg = (zzejg) ((zzeib) this.payload).c.zzb();
        return zzejg.g3(zzcbv, Binder.getCallingUid());
    }

    /**
     * Builds two renderers from the zzcku's context and returns them in a fixed order. First is a
     * zzuc built with a new zzvh, the handler, audioListener and a zztw. Second is a zzadn built
     * from a zzadk configured with the default DecoderSelector, the handler and videoListener.
     */
    public zzne[] f(Handler handler, RendererListener videoListener, RendererListener audioListener) {
        zzcku zzcku = (zzcku) this.payload;
        DecoderSelector decoderSelector = DecoderSelector.DEFAULT;
        Context context = zzcku.c;
        zztp zztp = new zztp(context);
        zzguk.f(!zztp.c);
        zztp.c = true;
        // When no f was set on the builder, gives it a zztr built from an empty zzcp array.
        if (zztp.f == null) {
            zzcp[] zzcpArr = new zzcp[0];
            zztp.f = new zztr(zzcpArr);
        }

        zzti zzti = zztp.e;
        zztm zztm = zztp.g;
        // Only when no zzti was supplied does this branch fill a missing g with a new zztm and a
        // missing d with zzto.a, then build the zzti from a zztg.
        if (zzti == null) {
            if (zztm == null) {
                zztp.g = new zztm(context);
            }

            if (zztp.d == null) {
                zztp.d = zzto.a;
            }

            zztg sinkBuilder = new zztg(context);
            // zzql is null whenever a context exists and is zztp.b otherwise. It is stored on the
            // sink builder only when that builder's a is null.
            zzql zzql = context != null ? null : zztp.b;
            Context builderContext = sinkBuilder.a;
            if (builderContext == null) {
                sinkBuilder.b = zzql;
            }

            sinkBuilder.c = zztp.g;
            if (sinkBuilder.c == null) {
                sinkBuilder.c = new zztm(builderContext);
            }

            // The zzti is built only after the zztg has received g, so g is never null when the
            // zzti is created.
            zztp.e = new zzti(sinkBuilder);
        } else {
            zzguk.f(zztm == null);
            zzguk.f(zztp.d == null);
        }

        zztw zztw = new zztw(zztp);
        zzvh codecFactory = new zzvh(context);
        zzuc zzuc = new zzuc(context, codecFactory, handler, audioListener, zztw);
        zzadk zzadk = new zzadk(context);
        // All three zzadk fields are set before b is marked true, and the check just before that
        // requires the handler and the listener to be either both set or both null.
        zzadk.c = decoderSelector;
        zzadk.e = handler;
        zzadk.f = videoListener;
        zzguk.f(!zzadk.b);
        Handler builderHandler = zzadk.e;
        zzguk.f(builderHandler == null && zzadk.f == null || builderHandler != null && zzadk.f != null);
        zzadk.b = true;
        return new zzne[]{zzuc, new zzadn(zzadk)};
    }

    /**
     * Maps a status to a ConsentSource and stores it for zzjk, replacing any earlier entry. -30
     * gives TCF, -20 and 0 give API, -10 gives MANIFEST and 30 gives INITIALIZATION. Any other
     * value, e.g. 10 or -40, gives UNSET.
     */
    public void setConsentFromStatus(zzjk zzjk, int status) {
        ConsentSource source;
        switch (status) {
            case -30:
                source = ConsentSource.TCF;
                break;
            case -20:
                source = ConsentSource.API;
                break;
            case -10:
                source = ConsentSource.MANIFEST;
                break;
            case 0:
                source = ConsentSource.API;
                break;
            case 30:
                source = ConsentSource.INITIALIZATION;
                break;
            default:
                source = ConsentSource.UNSET;
                break;
        }

        EnumMap storage = (EnumMap) this.payload;
        storage.put(zzjk, source);
    }

    public void setConsent(zzjk zzjk, ConsentSource source) {
        EnumMap storage = (EnumMap) this.payload;
        storage.put(zzjk, source);
    }

    /**
     * Order matters here. q is called with the field and 3 before serializer writes the zzgl into
     * the zzep's a, and with the same field and 4 after.
     */
    public void writeGroup(int field, Object object, MessageSchema serializer) {
        zzgl zzgl = (zzgl) object;
        zzep zzep = (zzep) this.payload;
        zzep.q(field, 3);
        serializer.writeTo(zzgl, zzep.a);
        zzep.q(field, 4);
    }

    /**
     * Chooses by runtime type. A zzei goes to o, and anything else is cast to zzgl and goes to n,
     * so a value of neither type throws ClassCastException.
     */
    public void writeObject(int fieldNumber, Object value) {
        boolean isLite = value instanceof zzei;
        zzep zzep = (zzep) this.payload;
        if (isLite) {
            zzei zzei = (zzei) value;
            zzep.o(fieldNumber, zzei);
        } else {
            zzgl zzgl = (zzgl) value;
            zzep.n(fieldNumber, zzgl);
        }
    }

    /**
     * Counts the latch down once per completed task, successful or not, so a latch created with
     * count N releases its waiters after N completions.
     */
    @Override
    public void onComplete(Task task) {
        CountDownLatch l = (CountDownLatch) this.payload;
        l.countDown();
    }

    /**
     * Restores the interrupt flag when the failure is an InterruptedException, because the flag is
     * cleared when that exception is thrown. It then reports the exception through the zzfyy's c
     * with 2025 and -1.
     */
    @Override
    public void onFailure(Exception e) {
        zzfyy zzfyy = (zzfyy) this.payload;
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }

        zzfyy.c.c(2025, -1L, e);
    }

    /**
     * Passes the signals to the zzbxw. A RemoteException from that call is logged with an empty
     * message and not rethrown, so the caller returns normally.
     */
    @Override
    public void onSuccess(String signals) {
        try {
            ((zzbxw) this.payload).zze(signals);
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    /**
     * In mode 5 this builds "1" followed by one code per zzjk constant, in declaration order. A
     * key with no entry contributes UNSET's code. For example, with two constants where only the
     * second has a value, the result is "1", then UNSET.code, then that value's code. Other modes
     * fall back to Object.toString.
     */
    @Override
    public String toString() {
        if (this.mode == 5) {
            StringBuilder sb = new StringBuilder("1");
            zzjk[] keys = zzjk.values();
            int index = 0;

            while (true) {
                if (index >= keys.length) {
                    return sb.toString();
                }

                zzjk key = keys[index];
                EnumMap storage = (EnumMap) this.payload;
                ConsentSource value = (ConsentSource) storage.get(key);
                if (value == null) {
                    value = ConsentSource.UNSET;
                }

                sb.append(value.code);
                ++index;
            }
        } else {
            return super.toString();
        }
    }

    /**
     * Handles a failure by mode. Mode 7 passes the throwable to zzt.zzh().d with a fixed tag, mode
     * 13 calls Z(false) on the zzczp's f and mode 22 logs the message. Modes 19 and 20, and every
     * other mode, ignore it.
     */
    @Override
    public void zza(Throwable throwable) {
        switch (this.mode) {
            case 7:
                zzt.zzh().d("DefaultGmsgHandlers.attributionReportingManager", throwable);
                return;
            case 13:
                ((zzczp) this.payload).f.Z(false);
                return;
            case 19:
            case 20:
                break;
            case 22: {
                // String.valueOf turns a null message into the text "null", so the log line can
                // still be built.
                String message = String.valueOf(throwable.getMessage());
                int logState = zze.zza;
                zzo.zzf("Failed to get offline signal database: ".concat(message));
                break;
            }
            default:
                return;
        }
    }

    /**
     * Mode 9 handles a rejected JS engine reference: when flag L8 is on it calls c on the zzbug
     * with a fixed tag and an IllegalStateException, otherwise it calls b. Mode 17 calls b on the
     * zzcgn. Any other mode expects a zzdxf payload and dispatches SIGNAL_EVENT.
     */
    @Override
    public void zza_6() {
        switch (this.mode) {
            case 9: {
                zze.zza("Rejecting reference for JS Engine.");
                AdFlag flag = zzbjg.L8;
                // The flag is read at the time of each call, so the branch taken can differ
                // between calls.
                boolean enabled = (Boolean) zzba.zzc().a(flag);
                zzcgv callback = (zzbug) this.payload;
                if (enabled) {
                    callback.c("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
                } else {
                    callback.b();
                }
                return;
            }
            case 17:
                ((zzcgn) this.payload).b();
                return;
            default:
                ((zzdxf) this.payload).c.n0(AdEventDispatch.SIGNAL_EVENT);
                return;
        }
    }

    /**
     * Mode 18 dispatches CLICKED_EVENT through the zzdxf's c. Every other mode treats the payload
     * as a zzdmy and calls onAdClicked on what a() returns.
     */
    @Override
    public void zzb() {
        switch (this.mode) {
            case 18:
                ((zzdxf) this.payload).c.n0(AdEventDispatch.CLICKED_EVENT);
                return;
            default:
                ((zzdmy) this.payload).a().onAdClicked();
        }
    }

    /**
     * Forwards the error's zza() value to the zzbxw, and as in onSuccess a RemoteException is only
     * logged.
     */
    @Override
    public void onFailure(AdError adError) {
        try {
            ((zzbxw) this.payload).a(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public void zza(View v) {
    }

    /**
     * Works only for instances built with a File payload; any other payload throws
     * ClassCastException here.
     */
    @Override
    public File zza() {
        return (File) this.payload;
    }

    /**
     * Mode 8 sets the zzbum's h to 1 when the zzbth's zzk() is true and otherwise leaves it
     * unchanged. Mode 14 passes the zzcyl payload to the item's d0, and other modes pass the zzcbv
     * payload to the item's U.
     */
    @Override
    public void zza_3(Object item) {
        switch (this.mode) {
            case 8: {
                zzbum zzbum = (zzbum) this.payload;
                zzbth zzbth = (zzbth) item;
                // getClass() throws NullPointerException on a null payload before the item is
                // examined.
                zzbum.getClass();
                if (zzbth.zzk()) {
                    zzbum.h = 1;
                }
                return;
            }
            case 14:
                ((zzdfh) item).d0((zzcyl) this.payload);
                return;
            default:
                ((zzdgv) item).U((zzcbv) this.payload);
        }
    }

    /**
     * Handles a success value by mode. The value's type differs per branch, so the argument must
     * match the mode or the cast throws.
     */
    @Override
    public void zzb_3(Object object) {
        switch (this.mode) {
            case 7: {
                String s = (String) object;
                zzclm zzclm = (zzclm) this.payload;
                // Uses d()'s x0 as the reporter when d() is non-null and null otherwise. d() is
                // called twice, once for the test and once for the read.
                zzv reporter = zzclm.d() != null ? zzclm.d().x0 : null;
                // Builds a zzbt from the zzclm's context, its afmaVersion, the received string and
                // the reporter, then calls its zzb at once.
                new zzbt(zzclm.getContext(), zzclm.zzs().afmaVersion, s, null, reporter).zzb();
                return;
            }
            case 13: {
                zzcbv zzcbv = (zzcbv) object;
                ((zzczp) this.payload).f.Z(true);
                return;
            }
            // Sets the zzedd's m to true before calling b on the zzeem's d, so that call sees the
            // updated item.
            case 19:
                ((zzedd) object).m = true;
                ((zzeem) this.payload).d.b();
                return;
            case 20: {
                zzflo zzflo = (zzflo) object;
                // The zzflo is handed to L on the zzegq's k only while flag X2 is enabled.
                // Otherwise it is dropped.
                AdFlag flag = zzbjg.X2;
                if ((Boolean) zzba.zzc().a(flag)) {
                    ((zzegq) this.payload).k.L(zzflo);
                }
                return;
            }
            case 22: {
                SQLiteDatabase database = (SQLiteDatabase) object;
                // Any exception from the database work is logged with its message and swallowed,
                // so this method returns normally either way.
                try {
                    ((zzfpi) this.payload).zza_5(database);
                } catch (Exception e) {
                    String message = String.valueOf(e.getMessage());
                    int logState = zze.zza;
                    zzo.zzf("Error executing function on offline signal database: ".concat(message));
                }
                return;
            }
            default:
                ((zzfqw) this.payload).zza();
        }
    }

    /**
     * Mode 18 calls zza on the zzdxf's m. Other modes call zza on the zzdmy's b() first and then
     * dispatch IMPRESSION.
     */
    @Override
    public void zzc() {
        switch (this.mode) {
            case 18:
                ((zzdxf) this.payload).m.zza();
                return;
            default: {
                zzcym zzcym = (zzdmy) this.payload;
                zzcym.b().zza();
                zzdjn lock = zzcym.c();
                // n0 runs while holding the zzdjn's own monitor, so it does not interleave with
                // other code synchronized on that object.
                synchronized (lock) {
                    lock.n0(AdImpressionEvents.IMPRESSION);
                }
            }
        }
    }

}
