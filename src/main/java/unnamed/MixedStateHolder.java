/*
 * Bundles many unrelated jobs into one class: three untyped slots (first, second, third) and a
 * kind tag whose meaning is fixed by the constructor that fills them. Each method casts the slots
 * to the types it expects, so a method works only on an instance built by the matching
 * constructor. The LayoutNode constructor feeds the node-tree methods, which keep a stack of
 * current nodes. The constraint constructor feeds the tracker methods, which lock on third, and
 * the kind 22 constructors feed the ten-long array arithmetic. Methods that switch on kind (g,
 * networkResponse, onFailure, onSuccess) pick which callbacks the slots hold.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzat;
import com.google.android.gms.ads.nonagon.signalgeneration.zzw;
import com.google.android.gms.ads.nonagon.signalgeneration.zzx;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzabn;
import com.google.android.gms.internal.ads.zzabo;
import com.google.android.gms.internal.ads.zzabp;
import com.google.android.gms.internal.ads.zzagk;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzarv;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzbwl;
import com.google.android.gms.internal.ads.zzbwv;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbxq;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzcce;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzczr;
import com.google.android.gms.internal.ads.zzdbu;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzeod;
import com.google.android.gms.internal.ads.zzeoq;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfkw;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzfmu;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzhc;
import com.google.android.gms.internal.ads.zzhmp;
import com.google.android.gms.internal.ads.zzioe;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzqj;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlr;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpj;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public class MixedStateHolder implements NodeReuseCallback, NodeApplier, UploadCallback, zzaat, OnCompleteListener, MediationAdLoadCallback, zzfkw, zzw, zzdjm, zzfpi, zzdom, zzabp, RemoteCall, BatchUploadCallback, ConstraintListener {
    /**
     * Holds no fixed type: each constructor decides what goes here and in second and third. A
     * method run on a holder built for another purpose fails with ClassCastException at its first
     * cast.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Chooses the branch in every method that switches on kind and in the int constructor; for
     * example 12, 13 and 14 pick the callback types in onFailure and onSuccess.
     */
    public int kind;


    /**
     * Only first is set here; second and third stay null until zzc, zzb or setContext fill them,
     * and createComponent and createContextComponent need them set.
     */
    public MixedStateHolder(AdsGraph graph, int i) {
        kind = i;
        first = graph;
    }

    /**
     * The argument order differs from the slot order: the first argument goes to third. The
     * boolean is not stored.
     */
    public MixedStateHolder(Object thirdValue, Object firstValue, Object secondValue, boolean z, int i) {
        kind = i;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    public MixedStateHolder(Context context) {
        // Kind 2 keeps the Context in first and a ContextBinding built from that same Context in
        // second.
        this.kind = 2;
        ContextBinding binding = new ContextBinding(context);
        this.first = context;
        this.second = binding;
    }


    public MixedStateHolder(List list) {
        // second gets one output slot per caption format, filled by parseClosedCaptions at the
        // same index as its format in first. The zzhc in third receives a CallbackAdapter pointing
        // back at this holder, and its a(3) call runs once, here, after construction.
        this.kind = 10;
        this.first = list;
        this.second = new zzaht[list.size()];
        zzhc reader = new zzhc(new CallbackAdapter(this, 2));
        this.third = reader;
        reader.a(3);
    }

    public MixedStateHolder(zzjj owner, zzqj mediaSource) {
        // first maps each allocation handed out by zza to the zzqj it came from, so releaseAdRef
        // can find the entry whose count to lower.
        this.kind = 24;
        this.third = owner;
        this.first = new HashMap();
        this.second = mediaSource;
    }

    public MixedStateHolder(int i) {
        // Kind 5 gets two empty lists and kind 11 leaves every slot null. Kind 22 gets three
        // ten-long arrays, the layout setFromPoint and computePublicKey read. Every other value
        // gets three WeakHashMaps.
        this.kind = i;
        switch (i) {
            case 5:
                this.first = Collections.EMPTY_LIST;
                this.second = Collections.EMPTY_LIST;
                return;
            case 11:
                return;
            case 22:
                this.first = new long[10];
                this.second = new long[10];
                this.third = new long[10];
                return;
            default:
                this.first = new WeakHashMap();
                this.second = new WeakHashMap();
                this.third = new WeakHashMap();
                return;
        }
    }

    public MixedStateHolder(LayoutNode layoutNode) {
        // first keeps the root for resetNodes and requestRemeasure, and third is the current node
        // that insertNode and moveNodes act on. second is the stack pushNode and popNode use; root
        // and current start as the same node.
        this.kind = 1;
        this.first = layoutNode;
        this.second = new ArrayList();
        this.third = layoutNode;
    }

    public MixedStateHolder(ExecutorService executorService) {
        this.kind = 4;
        // The Handler is bound to the main looper, so anything posted to it runs on the main
        // thread whatever thread built this holder.
        this.second = new Handler(Looper.getMainLooper());
        this.third = new ThreadPoolHolder(this, 1);
        this.first = new ResourceReleaser(executorService, 0);
    }

    public MixedStateHolder(ExtendedPoint point) {
        // this(22) first allocates the three ten-long arrays, which setFromPoint then overwrites
        // from the point.
        this(22);
        setFromPoint(this, point);
    }

    public MixedStateHolder(MixedStateHolder mixedStateHolder) {
        // Arrays.copyOf gives the new holder its own arrays, so later writes to either holder do
        // not show in the other. The source must use the kind 22 layout or the casts fail.
        this.kind = 22;
        this.first = Arrays.copyOf((long[]) mixedStateHolder.first, 10);
        this.second = Arrays.copyOf((long[]) mixedStateHolder.second, 10);
        this.third = Arrays.copyOf((long[]) mixedStateHolder.third, 10);
    }

    public MixedStateHolder(DeviceIdMonitor monitor, Context context) {
        this.kind = 27;
        this.third = monitor;
        // The Context is held through a WeakReference, so this holder alone does not keep it from
        // being collected.
        this.first = new WeakReference(context);
        DeviceIdListener listener = new DeviceIdListener(this);
        this.second = listener;
        HandlerWrapper handler = monitor.handlerFactory.create(monitor.looper, null);
        // The listener is registered as soon as the holder is built. Its callbacks run through a
        // HandlerExecutor over the handler made by the monitor's factory on the monitor's looper.
        context.registerDeviceIdChangeListener(new HandlerExecutor(handler, 1), listener);
    }

    public MixedStateHolder(int i, Object firstValue, Object secondValue, Object thirdValue) {
        this.kind = i;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    public MixedStateHolder(ConstraintTrackers constraints, WorkConstraintsCallback workSpecDao) {
        // Kind 3 keeps seven filters in a fixed order in second and a private lock object in
        // third. All constraint methods synchronize on that lock.
        kind = 3;
        ParentScope networkTracker;
        // requireNonNull throws NullPointerException at once if the charging, battery, storage or
        // network tracker is null. The network tracker is checked once and reused by four filters.
        PredicateBase[] stateFilters = {new StateFilter(Objects.requireNonNull((ParentScope) constraints.chargingTracker), 0), new StateFilter(Objects.requireNonNull((BatteryTracker) constraints.batteryTracker), 1), new StateFilter(Objects.requireNonNull((ParentScope) constraints.storageTracker), 4), new StateFilter(Objects.requireNonNull(networkTracker = (ParentScope) constraints.networkTracker), 2), new StateFilter(networkTracker, 3), new NetworkConstraintFilter(networkTracker), new NetworkTypeFilter(networkTracker)};
        this.first = workSpecDao;
        this.second = stateFilters;
        this.third = new Object();
    }


    /**
     * Copies each map entry into the Bundle as a String, so a non-String value throws
     * ClassCastException, and an empty map gives an empty Bundle.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        for (String str : (Set<String>) map.keySet()) {
            bundle.putString(str, (String) map.get(str));
        }
        return bundle;
    }

    /**
     * Both holders must use the kind 22 layout, and point.base is cast to this class, so it must
     * be one as well. Each target array is written by one zzhmp.e call from two source arrays.
     */
    public static void setFromPoint(MixedStateHolder mixedStateHolder, ExtendedPoint point) {
        MixedStateHolder base = (MixedStateHolder) point.base;
        zzhmp.e((long[]) mixedStateHolder.first, (long[]) base.first, (long[]) point.t);
        zzhmp.e((long[]) mixedStateHolder.second, (long[]) base.second, (long[]) base.third);
        zzhmp.e((long[]) mixedStateHolder.third, (long[]) base.third, (long[]) point.t);
    }

    /**
     * Returns without doing anything when data.B() is below 9.
     */
    public void broadcastAttributedEvent(long timeUs, zzeu data) {
        if (data.B() < 9) {
            return;
        }
        // Only user data with this provider code, the "GA94" identifier and type 3 is forwarded.
        int providerCode = data.b();
        // The three fields come from successive calls on data, so these reads must stay in this
        // order.
        int userIdentifier = data.b();
        int userDataType = data.K();
        if (providerCode != 434 || userIdentifier != 1195456820 || userDataType != 3) {
            return;
        }
        ((zzhc) this.third).b(timeUs, data);
    }

    /**
     * Reads this.third, then this.first and this.second, and writes only to local scratch arrays,
     * so the holder is left unchanged. The result has at least 32 bytes, since index 31 is
     * written.
     */
    public byte[] computePublicKey() {
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2_5_0 = new long[10];
        long[] z2_10_0 = new long[10];
        long[] z2_20_0 = new long[10];
        long[] z2_50_0 = new long[10];
        long[] z2_100_0 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        long[] z = (long[]) this.third;
        // Inverts Z by a fixed chain of squarings and multiplications, then encodes Y with the sign of X.
        zzhmp.f(z2, z);
        zzhmp.f(t1, z2);
        zzhmp.f(t0, t1);
        zzhmp.e(z9, t0, z);
        zzhmp.e(z11, z9, z2);
        zzhmp.f(t0, z11);
        zzhmp.e(z2_5_0, t0, z9);
        zzhmp.f(t0, z2_5_0);
        zzhmp.f(t1, t0);
        zzhmp.f(t0, t1);
        zzhmp.f(t1, t0);
        zzhmp.f(t0, t1);
        zzhmp.e(z2_10_0, t0, z2_5_0);
        zzhmp.f(t0, z2_10_0);
        zzhmp.f(t1, t0);
        for (int i = 2; i < 10; i += 2) {
            zzhmp.f(t0, t1);
            zzhmp.f(t1, t0);
        }
        zzhmp.e(z2_20_0, t1, z2_10_0);
        zzhmp.f(t0, z2_20_0);
        zzhmp.f(t1, t0);
        for (int i2 = 2; i2 < 20; i2 += 2) {
            zzhmp.f(t0, t1);
            zzhmp.f(t1, t0);
        }
        zzhmp.e(t0, t1, z2_20_0);
        // Here the roles swap: two calls plus four passes make ten more, ending in t0, which
        // becomes z2_50_0.
        zzhmp.f(t1, t0);
        zzhmp.f(t0, t1);
        for (int i3 = 2; i3 < 10; i3 += 2) {
            zzhmp.f(t1, t0);
            zzhmp.f(t0, t1);
        }
        zzhmp.e(z2_50_0, t0, z2_10_0);
        // Two calls plus twenty-four passes make fifty, ending in t1, which becomes z2_100_0.
        zzhmp.f(t0, z2_50_0);
        zzhmp.f(t1, t0);
        for (int i4 = 2; i4 < 50; i4 += 2) {
            zzhmp.f(t0, t1);
            zzhmp.f(t1, t0);
        }
        zzhmp.e(z2_100_0, t1, z2_50_0);
        zzhmp.f(t1, z2_100_0);
        zzhmp.f(t0, t1);
        for (int i5 = 2; i5 < 100; i5 += 2) {
            zzhmp.f(t1, t0);
            zzhmp.f(t0, t1);
        }
        zzhmp.e(t1, t0, z2_100_0);
        zzhmp.f(t0, t1);
        zzhmp.f(t1, t0);
        for (int i6 = 2; i6 < 50; i6 += 2) {
            zzhmp.f(t0, t1);
            zzhmp.f(t1, t0);
        }
        zzhmp.e(t0, t1, z2_50_0);
        // Five calls alternate t1, t0, t1, t0, t1, leaving the value in t1 for the last multiply
        // with z11.
        zzhmp.f(t1, t0);
        zzhmp.f(t0, t1);
        zzhmp.f(t1, t0);
        zzhmp.f(t0, t1);
        zzhmp.f(t1, t0);
        zzhmp.e(zInverse, t1, z11);
        zzhmp.e(x, (long[]) this.first, zInverse);
        zzhmp.e(y, (long[]) this.second, zInverse);
        // The low bit of the first byte of x's encoding is moved into the top bit of byte 31 of
        // y's encoding by XOR.
        byte[] encoded = zzhmp.h(y);
        encoded[31] = (byte) (encoded[31] ^ ((zzhmp.h(x)[0] & 1) << 7));
        return encoded;
    }

    /**
     * getClass() throws NullPointerException on a null context before second is overwritten. The
     * method returns this so calls can chain into createContextComponent.
     */
    public MixedStateHolder setContext(Context context) {
        context.getClass();
        this.second = context;
        return this;
    }

    /**
     * Releasing an allocation that zza never recorded, or releasing it twice, finds no mapping and
     * throws NullPointerException at getClass(). When the source has no entry, the mapping is
     * still removed and nothing is counted down.
     */
    public void releaseAdRef(zzabn allocation) {
        zzqj source = (zzqj) ((HashMap) this.first).remove(allocation);
        source.getClass();
        RefCountedEntry entry = (RefCountedEntry) ((zzjj) this.third).n.get(source);
        if (entry == null) {
            return;
        }
        // The count is changed while holding the entry's own lock, the same lock zza takes to
        // raise it.
        synchronized (entry) {
            entry.refCount--;
        }
    }

    /**
     * Forwards to the owner's c first and then drops this holder's mapping. It shares this
     * holder's lock with zza, p and zzd, so allocation and release do not interleave.
     */
    @Override
    public synchronized void a(zzabn allocation) {
        ((zzjj) this.third).c.a(allocation);
        releaseAdRef(allocation);
    }

    /**
     * The string id is written before the listener, and the receiving side of the binder call must
     * read them in that same order. Code 28 selects the remote method.
     */
    @Override
    public void accept(Object client, Object result) {
        TaskCompletionSource completionSource = (TaskCompletionSource) result;
        zzbl service = (zzkt) ((zzku) client).getService();
        ListenerStub listener = new ListenerStub((zzkk) this.first, (ListenerHolder) this.third);
        String id = (String) this.second;
        Parcel parcel = service.D();
        parcel.writeString(id);
        zzbn.c(parcel, listener);
        service.c1(28, parcel);
    }

    @Override
    public void onUploadResult(int i, Throwable exception, byte[] datas) {
        zzlr status;
        zzlj uploader = (zzlj) this.first;
        uploader.F();
        // 200, 204 and 304 count as success here, but only when no exception came with them.
        boolean z = i == 200 || i == 204 || i == 304;
        zzom row = (zzom) this.third;
        if (z && exception == null) {
            zzgu logger = ((zzic) uploader.a).f;
            zzic.h(logger);
            logger.n.b(row.a, "[sgtm] Upload succeeded for row_id");
            status = zzlr.SUCCESS;
        } else {
            zzgu logger2 = ((zzic) uploader.a).f;
            zzic.h(logger2);
            logger2.i.d("[sgtm] Upload failed for row_id. response, exception", row.a, i, exception);
            // The comma-separated list is split without trimming, so an entry with a space such as
            // " 503" never matches. If the list held "429,503", a 503 would give BACKOFF and a 500
            // would give FAILURE.
            List backoffCodes = Arrays.asList(((String) zzfy.u.a(null)).split(","));
            status = backoffCodes.contains(String.valueOf(i)) ? zzlr.BACKOFF : zzlr.FAILURE;
        }
        AtomicReference atomicReference = (AtomicReference) this.second;
        zznl serviceClient = ((zzic) uploader.a).l();
        long rowId = row.a;
        zzaf statusUpdate = new zzaf(status.a, rowId, row.f);
        serviceClient.F();
        serviceClient.G();
        zzr appInfo = serviceClient.V(true);
        Preconditions.checkNotNull(appInfo);
        // The new status is posted to the service client before any waiter is woken, so a thread
        // woken below sees a status that has already been sent.
        serviceClient.T(new ServiceTask(5, serviceClient, appInfo, statusUpdate));
        zzgu logger3 = ((zzic) uploader.a).f;
        zzic.h(logger3);
        logger3.n.c("[sgtm] Updated status for row_id", rowId, status);
        // Threads waiting on this AtomicReference's monitor are woken only after the value is set,
        // inside the same lock, so none of them wakes to the old value.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }

    /**
     * Builds one TrackInfo per index from 0 to group.a minus one. Each reads support at that
     * index, so support must have at least group.a entries.
     */
    @Override
    public com.google.android.gms.internal.ads.s c(int i, zzbg group, int[] support) {
        TrackOrdering ordering = zzabc.k;
        ImmutableSequence emptySequence = zzgxm.b;
        zzgxj builder = new zzgxj();
        for (int i2 = 0; i2 < group.a; i2++) {
            String str = (String) this.third;
            String str2 = (String) this.second;
            builder.c(new TrackInfo(i, group, i2, (zzaaq) this.first, support[i2], str2, str));
        }
        return builder.f();
    }

    @Override
    public void networkResponse(String s, int num, Throwable exception, byte[] bytes, Map map) {

        // Kind 28 hands everything, with true as the first argument, to the zzpg in third. Any
        // other kind handles the queued batch whose id is in second.
        switch (kind) {
            case 28:
                ((zzpg) this.third).z(true, num, exception, bytes, (String) this.first, (ArrayList) this.second, map);
                return;
            default:
                long queueId = ((zzpj) this.second).a;
                zzpg service = (zzpg) this.third;
                String appId = (String) this.first;
                service.m().F();
                service.l0();

                try {
                    // A null body becomes an empty array, so the UTF-8 decode on failure has
                    // something to read.
                    if (bytes == null) {
                        bytes = new byte[0];
                    }

                    // Unlike onUploadResult, 304 is not a success here; it takes the retry path.
                    if ((num == 200 || num == 204) && exception == null) {
                        MeasurementStore store = service.c;
                        zzpg.T(store);
                        store.removeQueuedBatch(queueId);
                        service.j().n.c("Successfully uploaded batch from upload queue. appId, status", appId, num);
                        zzgz network = service.b;
                        zzpg.T(network);
                        // The next queued batch for the same app is sent only while network.J()
                        // holds. Otherwise, or once the queue is empty, N() runs instead.
                        if (network.J()) {
                            MeasurementStore store2 = service.c;
                            zzpg.T(store2);
                            if (store2.hasQueuedBatches(appId)) {
                                service.t(appId);
                                return;
                            }
                        }
                        service.N();
                        return;
                    }

                    String body = new String(bytes, StandardCharsets.UTF_8);
                    // Only the first 32 characters of the body are logged: a 100-character body
                    // logs 32, a 10-character body logs all 10. An exception, when present, is
                    // logged in place of the body.
                    String preview = body.substring(0, Math.min(32, body.length()));
                    service.j().k.d("Network upload failed. Will retry later. appId, status, error", appId, num, exception == null ? preview : exception);
                    MeasurementStore retryStore = service.c;
                    zzpg.T(retryStore);
                    retryStore.incrementRetryCount(queueId);
                    service.N();
                } finally {
                    // The finally block runs on every path, including the early returns above, so
                    // u is always reset and O() always called once the response is handled.
                    service.u = false;
                    service.O();
                }
        }
    }

    @Override
    public void insertNodeTopDown(int index, Object obj) {
        // Nodes are attached bottom-up in insertNode.
        LayoutNode layoutNode = (LayoutNode) obj;
    }

    /**
     * Inserts into the current node, the one last passed to pushNode, not into the root.
     */
    @Override
    public void insertNode(int index, Object obj) {
        LayoutNode layoutNode = (LayoutNode) obj;
        ((LayoutNode) this.third).x(index, layoutNode);
    }

    @Override
    public Object getNode() {
        return this.third;
    }

    /**
     * Moves are done one child at a time, and onChanged fires after each remove and after each
     * add. For a forward move of [a,b,c,d,e,f,g] with from 2, to 5, count 2, both passes remove at
     * 2 and insert at 5, giving [a,b,e,f,c,d,g].
     */
    @Override
    public void moveNodes(int from, int to, int count) {
        LayoutNode layoutNode = (LayoutNode) this.third;
        SessionState session = layoutNode.i;
        if (from == to) {
            return;
        }
        for (int i4 = 0; i4 < count; i4++) {
            // For a backward move of [a,b,c,d,e,f] with from 4, to 1, count 2, the passes take
            // index 4 to 1 and then 5 to 2, giving [a,e,f,b,c,d].
            int fromIndex = from > to ? from + i4 : from;
            int toIndex = from > to ? (to + i4) : (to + count) - 2;
            ObjectArrayList objectArrayList = (ObjectArrayList) session.vector;
            MutationCallback onChanged = (MutationCallback) session.onChanged;
            Object moved = objectArrayList.removeAt(fromIndex);
            onChanged.invoke();
            ((ObjectArrayList) session.vector).add(toIndex, (LayoutNode) moved);
            onChanged.invoke();
        }
        layoutNode.K();
        layoutNode.D();
        layoutNode.A();
    }

    /**
     * The node must already be attached, or NodeErrors.fail is called. An interop view that has
     * left its holder is added back; one still in place gets its reuse action instead.
     */
    @Override
    public void reuse() {
        LayoutNode layoutNode = (LayoutNode) this.third;
        NodeChain nodes = layoutNode.D;
        if (!layoutNode.E()) {
            NodeErrors.fail("onReuse is only expected on attached node");
        }
        InteropViewGroup holder = layoutNode.n;
        if (holder != null) {
            View view2 = holder.view;
            if (view2.getParent() != holder) {
                holder.addView(view2);
            } else {
                holder.onReuseAction.invoke();
            }
        }
        layoutNode.s = false;
        // When N is set it is only cleared and the modifier chain is left as it is. Otherwise
        // three separate tail-to-parent passes run, so every attached node is reset before any
        // detach lifecycle runs, and every detach lifecycle runs before any node is marked
        // detached.
        if (layoutNode.N) {
            layoutNode.N = false;
        } else {
            ModifierNode tail = (TailModifierNode) layoutNode.D.tail;
            for (ModifierNode node = tail; node != null; node = node.parent) {
                if (node.isAttached) {
                    node.reset();
                }
            }
            for (ModifierNode node2 = tail; node2 != null; node2 = node2.parent) {
                if (node2.isAttached) {
                    node2.runDetachLifecycle();
                }
            }
            while (tail != null) {
                if (tail.isAttached) {
                    tail.markAsDetached();
                }
                tail = tail.parent;
            }
        }
        int oldId = layoutNode.b;
        // addAndGet(1) on the shared counter gives the reused node an id not handed out before.
        // The owner's node registry is then called with the old id and with the new id and this
        // node.
        layoutNode.b = NodeIdGenerator.counter.addAndGet(1);
        AndroidComposeView androidComposeView = layoutNode.m;
        if (androidComposeView != null) {
            androidComposeView.getLayoutNodes().g(oldId);
            androidComposeView.getLayoutNodes().h(layoutNode.b, layoutNode);
        }
        // Attaching walks head to child, the opposite direction to the detach passes above, and
        // all nodes are marked attached before the attach lifecycle runs.
        for (ModifierNode node = (ModifierNode) nodes.head; node != null; node = node.child) {
            node.markAsAttached();
        }
        nodes.runAttachLifecycle();
        if (nodes.has(8)) {
            layoutNode.C();
        }
        LayoutNode.Q(layoutNode);
        AndroidComposeView androidComposeView2 = layoutNode.m;
        if (androidComposeView2 != null) {
            if (AndroidComposeView.e()) {
                NodeVisibilityTracker tracker = androidComposeView2.F;
                if (tracker != null) {
                    AndroidComposeView owner = tracker.view;
                    Mp4VttDecoder observer = tracker.observer;
                    IdSet trackedIds = tracker.trackedIds;
                    // The old id is dropped from the tracked set and reported as not visible. The
                    // new id is added and reported visible only when the node's config holds the
                    // tracked key, so an untracked node simply drops out of the set.
                    if (trackedIds.remove(oldId)) {
                        observer.notifyVisibilityChanged(owner, oldId, false);
                    }
                    NodeConfig config = layoutNode.s();
                    if (config != null && config.entries.contains(PropertyKeys.trackedKey)) {
                        trackedIds.add(layoutNode.b);
                        observer.notifyVisibilityChanged(owner, layoutNode.b, true);
                    }
                }
            }
            androidComposeView2.getRectManager().g(layoutNode, true);
        }
    }

    /**
     * Restores the node that was current before the last pushNode. Popping with an empty stack
     * calls remove(-1), which throws IndexOutOfBoundsException.
     */
    @Override
    public void popNode() {
        ArrayList arrayList = (ArrayList) this.second;
        this.third = arrayList.remove(arrayList.size() - 1);
    }

    /**
     * Saves the current node on the stack before switching, so each pushNode must be matched by
     * one popNode.
     */
    @Override
    public void pushNode(Object node) {
        ((ArrayList) this.second).add(this.third);
        this.third = node;
    }

    @Override
    public void removeNode(int index, int count) {
        LayoutNode layoutNode = (LayoutNode) this.third;
        SessionState children = layoutNode.i;
        if (count < 0) {
            NodeErrors.fail("count (" + count + ") must be greater than 0");
        }
        int i3 = (index + count) - 1;
        if (index <= i3) {
            while (true) {
                layoutNode.I((LayoutNode) ((ObjectArrayList) children.vector).content[i3]);
                Object removed = ((ObjectArrayList) children.vector).removeAt(i3);
                ((MutationCallback) children.onChanged).invoke();
                LayoutNode removedNode = (LayoutNode) removed;
                if (i3 == index) {
                    return;
                } else {
                    i3--;
                }
            }
        }
    }

    /**
     * After forwarding the whole chain to the owner, it follows zze() from node to node and
     * releases each node's zzd() allocation, so every allocation in the chain must have come from
     * zza.
     */
    @Override
    public synchronized void p(zzabo node) {
        ((zzjj) this.third).c.p(node);
        for (; node != null; node = node.zze()) {
            releaseAdRef(node.zzd());
        }
    }

    /**
     * Returns true when no filter has a non-null current value that it treats as constrained and
     * whose matching ids include this work id. Filters with a null current value are skipped, and
     * only the first match, in array order, is logged.
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (this.third) {
            PredicateBase constrainedBy = null;
            for (PredicateBase controller : (PredicateBase[]) this.second) {
                Object currentValue = controller.currentValue;
                if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingIds.contains(workSpecId)) {
                    constrainedBy = controller;
                    break;
                }
            }
            if (constrainedBy != null) {
                Logger.get().debug(ConstraintsTracker.TAG, "Work " + workSpecId + " constrained by " + constrainedBy.getClass().getSimpleName());
            }
            return constrainedBy == null;
        }
    }

    public void resetNodes() {
        ((ArrayList) this.second).clear();
        this.third = this.first;
        LayoutNode layoutNode = (LayoutNode) this.first;
        SessionState session = layoutNode.i;
        for (int i = ((ObjectArrayList) session.vector).size - 1; -1 < i; i--) {
            layoutNode.I((LayoutNode) ((ObjectArrayList) session.vector).content[i]);
        }
        ((ObjectArrayList) session.vector).clear();
        ((MutationCallback) session.onChanged).invoke();
    }

    @Override
    public void g(boolean z, Context context, zzdec zzdec) throws zzdol {
        // Kind 20 shows the overlay and ignores any exception, returning normally. Every other
        // kind calls b(z) on the adapter and then takes one of two show calls.
        int i = this.kind;
        switch (i) {
            case 20:
                try {
                    zzt.zzb();
                    zzn.zza(context, (AdOverlayInfoParcel) ((zzcgo) this.first).get(), true, ((zzeod) this.third).e);
                    return;
                } catch (Exception ignored) {
                    return;
                }

            default:

                try {
                    zzfmu adapter = (zzfmu) ((zzemt) this.first).b;
                    adapter.b(z);
                    int clientJarVersion = ((zzeoq) this.third).c.clientJarVersion;
                    AdFlag flag = zzbjg.x1;
                    // When the third's client jar version is at least the value of flag x1, the
                    // context is passed wrapped in an ObjectWrapper; otherwise zzh() is called
                    // with no context.
                    if (clientJarVersion >= ((Integer) zzba.zzc().a(flag)).intValue()) {
                        try {
                            adapter.a.T(new ObjectWrapper(context));
                            return;
                        } catch (Throwable th) {
                            throw new zzfmd(th);
                        }
                    }
                    try {
                        adapter.a.zzh();
                        return;
                    } catch (Throwable th2) {
                        throw new zzfmd(th2);
                    }
                } catch (zzfmd err) {
                    int i2 = zze.zza;
                    zzo.zzh("Cannot show interstitial.");
                    throw new zzdol(err.getCause());
                }

        }
    }

    /**
     * Nothing happens when the root node's m is null.
     */
    public void requestRemeasure() {
        AndroidComposeView androidComposeView = ((LayoutNode) this.first).m;
        if (androidComposeView != null) {
            androidComposeView.r();
        }
    }

    /**
     * Throws NoActivityException when third holds no Activity. The headers are turned into a
     * Bundle once, and both launch paths use it. It returns false only when the WebView activity
     * cannot be started either.
     */
    public boolean openUrl(String str, boolean z, WebViewOptions options, BrowserOptions browserOptions) {
        Map map = options.headers;
        if (((Activity) this.third) == null) {
            throw new NoActivityException();
        }
        Bundle bundle = toBundle(map);
        // Custom tabs are only tried when every header is one of these four.
        customTabs:
        if (z) {
            // Header names are lowercased with Locale.US before matching. With z true, {"Accept":
            // "text/html"} or no headers at all go to custom tabs, while any other header name,
            // such as "Authorization", skips to the WebView path.
            for (String str2 : (Set<String>) map.keySet()) {
                switch (str2.toLowerCase(Locale.US)) {
                    case "accept":
                    case "content-language":
                    case "content-type":
                    case "accept-language":
                        continue;
                    default:
                        break customTabs;
                }
            }
            Uri parse = Uri.parse(str);
            Activity activity = (Activity) this.third;
            CustomTabsBuilder builder = new CustomTabsBuilder();
            // The title visibility extra is 1 when showTitle is set and 0 otherwise.
            int titleVisibility = browserOptions.showTitle ? 1 : 0;
            builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility);
            CustomTabsLauncher launcher = builder.build();
            launcher.intent.putExtra("com.android.browser.headers", bundle);
            // If no activity can handle the custom tab, the exception is swallowed and control
            // falls through to the WebView path.
            try {
                launcher.launchUrl(activity, parse);
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        Activity activity2 = (Activity) this.third;
        boolean enableJavaScript = options.enableJavaScript;
        boolean enableDomStorage = options.enableDomStorage;
        int i2 = WebViewActivity.e;
        Intent intent = new Intent(activity2, WebViewActivity.class).putExtra("url", str).putExtra("enableJavaScript", enableJavaScript).putExtra("enableDomStorage", enableDomStorage).putExtra("com.android.browser.headers", bundle);
        try {
            ((Activity) this.third).startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ignored2) {
            return false;
        }
    }

    /**
     * Only filters that currently match some specs are cleared and removed from their tracker's
     * listeners, so removeListener is never called on a filter that tracked nothing.
     */
    public void resetTrackers() {
        synchronized (this.third) {
            for (PredicateBase controller : ((PredicateBase[]) this.second)) {
                ArrayList matchingSpecs = controller.matchingSpecs;
                if (!matchingSpecs.isEmpty()) {
                    matchingSpecs.clear();
                    controller.tracker.removeListener(controller);
                }
            }
            Unit unit = Unit.a;
        }
    }

    /**
     * getClass() rejects a null collection. Three separate passes keep this order: this holder's
     * listener is cleared from every filter before any filter gets the new collection, and set
     * again only after all of them have it.
     */
    public void updateTrackers(Collection collection) {
        collection.getClass();
        synchronized (this.third) {
            for (PredicateBase controller : ((PredicateBase[]) this.second)) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }
            for (PredicateBase controller : ((PredicateBase[]) this.second)) {
                controller.replace(collection);
            }
            for (PredicateBase controller2 : ((PredicateBase[]) this.second)) {
                if (controller2.listener != this) {
                    controller2.listener = this;
                    controller2.updateListener(this, controller2.currentValue);
                }
            }
            Unit unit = Unit.a;
        }
    }

    /**
     * second must already hold a Context, set by setContext or the constructor, before this is
     * called; third is passed as the String.
     */
    public ContextComponent createContextComponent() {
        zzioe.b((Context) this.second, Context.class);
        return new ContextComponent((AdsGraph) this.first, (Context) this.second, (String) this.third);
    }

    /**
     * Creates one output per format in first and stores it in second at the same index, so the two
     * lists stay aligned. Each output is opened with type 3 and an id from idGenerator, and gets
     * the video/mp2t container and the format's caption MIME type.
     */
    public void parseClosedCaptions(zzagk extractorOutput, zzarv idGenerator) {
        zzaht[] outputs;
        int i = 0;
        while (true) {
            Object obj = this.second;
            outputs = (zzaht[]) obj;
            if (i >= outputs.length) {
                return;
            }
            idGenerator.a();
            idGenerator.b();
            zzaht output = extractorOutput.e(idGenerator.d, 3);
            zzv format = (zzv) ((List) this.first).get(i);
            String str = format.o;
            // z is true only for the two caption MIME types and is passed to zzguk.e together with
            // a message naming the MIME type.
            boolean z = "application/cea-608".equals(str) || "application/cea-708".equals(str);
            zzguk.e(str, "Invalid closed caption MIME type provided: %s", z);
            com.google.android.gms.internal.ads.zzt formatBuilder = new com.google.android.gms.internal.ads.zzt();
            idGenerator.b();
            formatBuilder.a = idGenerator.e;
            formatBuilder.d("video/mp2t");
            formatBuilder.e(str);
            formatBuilder.e = format.e;
            formatBuilder.d = format.d;
            formatBuilder.M = format.N;
            formatBuilder.q = format.r;
            output.d(new zzv(formatBuilder));
            outputs[i] = output;
            i++;
        }
    }

    /**
     * Needs second set by zzc and third set by zzb first; both setters return this, so they can
     * chain before this call.
     */
    @Override
    public zzx createComponent() {
        zzioe.b((zzdcz) this.second, zzdcz.class);
        zzioe.b((zzat) this.third, zzat.class);
        new zzczr();
        new zzdbu();
        new zzeay();
        return new com.google.android.gms.internal.ads.p((AdsGraph) this.first, (zzat) this.third, (zzdcz) this.second);
    }

    /**
     * Both branches return second.
     */
    @Override
    public zzfld zzb() {
        switch (kind) {
            case 20:
                return (zzfld) this.second;
            default:
                return (zzfld) this.second;
        }
    }

    @Override
    public zzw zzc(zzdcz config) {
        this.second = config;
        return this;
    }

    /**
     * Holds this holder's lock, like zza, a and p, while it forwards.
     */
    @Override
    public synchronized void zzd() {
        ((zzjj) this.third).c.zzd();
    }

    @Override
    public zzw zzb(zzat signals) {
        this.third = signals;
        return this;
    }

    /**
     * Records which source each allocation came from and raises that source's count under the
     * entry's lock; releaseAdRef undoes both. When the source has no entry, the mapping is still
     * stored but no count is raised.
     */
    @Override
    public synchronized zzabn zza() {
        zzqj source;
        zzjj owner = (zzjj) this.third;
        zzabn allocation = owner.c.zza();
        HashMap map = (HashMap) this.first;
        source = (zzqj) this.second;
        map.put(allocation, source);
        RefCountedEntry entry = (RefCountedEntry) owner.n.get(source);
        if (entry != null) {
            synchronized (entry) {
                entry.refCount++;
            }
        }
        return allocation;
    }

    /**
     * Hands the work to store.b's executor and returns null at once, without waiting for the task
     * to run.
     */
    @Override
    public Object executeOnDatabase(Object obj) {
        zzele store = (zzele) this.first;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        zzu info = (zzu) this.second;
        String key = (String) this.third;
        store.getClass();
        DatabaseTask task = new DatabaseTask(20, database, key, info);
        store.b.execute(task);
        return null;
    }

    /**
     * Passes the three slots in slot order to k on the given zzddp.
     */
    @Override
    public void attachTo(Object o) {
        ((zzddp) o).k((zzcce) this.first, (String) this.second, (String) this.third);
    }

    /**
     * Each kind reports to a different callback type held in first. A RemoteException is logged
     * and swallowed, so onFailure never throws it.
     */
    @Override
    public void onFailure(AdError adError) {

        int i = this.kind;
        switch (i) {
            case 12:
                try {
                    // Kind 12 logs the adapter's class name with the error code, message and
                    // domain, then reports to the callback three times in a fixed order.
                    zzo.zzd(((Adapter) this.second).getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + adError.getCode() + ". ErrorMessage = " + adError.getMessage() + ". ErrorDomain = " + adError.getDomain());
                    zzbwa callback = (zzbwa) this.first;
                    callback.F(adError.zza());
                    callback.d3(adError.getCode(), adError.getMessage());
                    callback.g(adError.getCode());
                    return;
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                    return;
                }
            case 13:
                try {
                    ((zzbxk) this.first).a(adError.zza());
                    return;
                } catch (RemoteException e2) {
                    zzo.zzg("", e2);
                    return;
                }
            case 14:
                try {
                    ((zzbxe) this.first).a(adError.zza());
                    return;
                } catch (RemoteException e3) {
                    zzo.zzg("", e3);
                    return;
                }
            default:
                try {
                    ((zzbxq) this.first).a(adError.zza());
                    return;
                } catch (RemoteException e4) {
                    zzo.zzg("", e4);
                    return;
                }
        }
    }

    /**
     * Kinds 13, 14 and the default reject a null ad: they log it, report through zzf and return
     * null. Otherwise they store the ad in a different field of third for each kind, notify
     * through zze and return a wrapper around second.
     */
    @Override
    public Object onSuccess(Object obj) {
        int i = this.kind;
        switch (i) {
            case 12:
                // Kind 12 does not check for a null ad, and it returns a zzbwl even when the
                // notify call fails.
                zzbwa interscrollerCallback = (zzbwa) this.first;
                MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
                try {
                    ((zzbwv) this.third).j = mediationInterscrollerAd;
                    interscrollerCallback.zzj();
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return new zzbwl(interscrollerCallback);
            case 13:
                zzbxk interstitialCallback = (zzbxk) this.first;
                MediationInterstitialAd mediationInterstitialAd = (MediationInterstitialAd) obj;
                AdCallbackWrapper wrapper = null;
                if (mediationInterstitialAd == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        interstitialCallback.zzf("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }

                } else {
                    try {
                        ((zzbyg) this.third).c = mediationInterstitialAd;
                        interstitialCallback.zze();
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                    wrapper = new AdCallbackWrapper((zzbwa) this.second);
                }
                return wrapper;
            case 14:
                zzbxe appOpenCallback = (zzbxe) this.first;
                MediationAppOpenAd mediationAppOpenAd = (MediationAppOpenAd) obj;
                AdCallbackWrapper wrapper2 = null;
                if (mediationAppOpenAd == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        appOpenCallback.zzf("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }

                } else {
                    try {
                        ((zzbyg) this.third).e = mediationAppOpenAd;
                        appOpenCallback.zze();
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                    wrapper2 = new AdCallbackWrapper((zzbwa) this.second);
                }
                return wrapper2;
            default:
                zzbxq rewardedCallback = (zzbxq) this.first;
                MediationRewardedAd mediationRewardedAd = (MediationRewardedAd) obj;
                AdCallbackWrapper wrapper3 = null;
                if (mediationRewardedAd == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        rewardedCallback.zzf("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }

                } else {
                    try {
                        ((zzbyg) this.third).d = mediationRewardedAd;
                        rewardedCallback.zze();
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                    wrapper3 = new AdCallbackWrapper((zzbwa) this.second);
                }
                return wrapper3;
        }
    }

    /**
     * Runs on every completion, success or failure. It takes the request id out of the rpc's
     * pending map under that map's lock, then cancels the scheduled future with cancel(false),
     * which does not interrupt it if it is already running.
     */
    @Override
    public void onComplete(Task task) {
        Rpc rpc = (Rpc) this.first;
        String id = (String) this.second;
        Future<?> future = (ScheduledFuture) this.third;
        RequestMap activeRequests = rpc.a;
        synchronized (activeRequests) {
            activeRequests.remove(id);
        }
        future.cancel(false);
    }
}
