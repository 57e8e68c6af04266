/*
 * Bundles many unrelated roles into one class: the int kind picks the role, and the two untyped
 * slots first and second hold that role's state. Each constructor fills the slots for one or more
 * kinds, and each interface method casts the slots back to the types its role expects. A method
 * called on an instance built for another kind therefore fails with a ClassCastException or reads
 * the wrong state. The roles cover media playback (data sources, renderers, codec adapters, timed
 * cue lookup), a cross-process file lock, parsing of system UI JSON arguments, a serializer cache,
 * a lazily frozen header map, motion event buffering, and callbacks for authorization, ads,
 * consent and measurement. The static parse methods take an instance as their first argument, but
 * their results depend only on the JSON passed in.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Trace;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.InputMethodManager;

import com.quameren.cm_app.MainActivity;
import com.quameren.wrapper.hongkongcupid.R;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzckh;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzcyt;
import com.google.android.gms.internal.ads.zzcza;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.android.gms.internal.ads.zzhr;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.auth_api.zba;
import com.google.android.gms.internal.auth_api.zbad;
import com.google.android.gms.internal.auth_api.zbba;
import com.google.android.gms.internal.auth_api.zbc;
import com.google.android.gms.internal.auth_api.zbf;
import com.google.android.gms.internal.auth_api.zbj;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbf;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.consent_sdk.zzby;
import com.google.android.gms.internal.consent_sdk.zzca;
import com.google.android.gms.internal.consent_sdk.zzce;
import com.google.android.gms.internal.consent_sdk.zztf;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many single-method interfaces, but each one works only on instances whose kind set up
 * the matching slot types.
 */
public final class TaggedHelper
        implements CodecAdapterFactory, TimedEntries, SourceFactory, FutureCallable, ValueProvider, SerializerCache, RemoteCall, zzay, zzhr, zzhcv {
    public static TaggedHelper sharedInstance;
    // Selects the role of this instance; the two slots below are interpreted per role.
    public final int kind;
    /**
     * Primary slot. Its type depends on kind: for example, a Context for kinds 7 and 8, a HashMap
     * for kind 20, a Cue array for timed cue lookup, or a Handler for postResult.
     */
    public Object first;
    /**
     * Secondary slot. Its type also depends on kind: for example, an upstream factory, a codec
     * factory, a long array of times, a cached header map, or a serializer map.
     */
    public Object second;

    public TaggedHelper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 7 backs create(). It keeps the application context rather than the passed
            // context, so the stored context lives as long as the process.
            case 7: {
                UpstreamSourceFactory upstreamFactory = new UpstreamSourceFactory(4);
                first = context.getApplicationContext();
                second = upstreamFactory;
                return;
            }
            // Kind 8 backs createRenderers(). The context and one codec factory are shared by the
            // video and audio renderers built there.
            case 8:
                first = context;
                second = new DefaultCodecFactory(context, 1, false);
                return;
            // Any other kind resolves the calendar style attribute through
            // AttributeResolver.resolveOrThrow and builds item styles from it. Only the styles at
            // indexes 9 and 10 are kept, in first and second.
            default: {
                TypedArray array = context.obtainStyledAttributes(AttributeResolver.resolveOrThrow(context, R.attr.materialCalendarStyle,
                        com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()).data, Styleables.MATERIAL_CALENDAR);
                CalendarItemStyle.create(context, array.getResourceId(4, 0));
                CalendarItemStyle.create(context, array.getResourceId(2, 0));
                CalendarItemStyle.create(context, array.getResourceId(3, 0));
                CalendarItemStyle.create(context, array.getResourceId(5, 0));
                ColorStateList colors = ColorStates.fromTypedArray(context, array, 7);
                first = CalendarItemStyle.create(context, array.getResourceId(9, 0));
                CalendarItemStyle.create(context, array.getResourceId(8, 0));
                second = CalendarItemStyle.create(context, array.getResourceId(10, 0));
                new Paint().setColor(colors.getDefaultColor());
                // Recycling returns the TypedArray to the platform pool, so every read from it
                // must come before this line.
                array.recycle();
                return;
            }
        }
    }

    public TaggedHelper(int tag, byte size) {
        this.kind = tag;
        switch (tag) {
            // Kind 14 backs takeEvent(). Events are keyed by frame time, and a min-heap of those
            // times keeps the oldest time at the head.
            case 14:
                first = new LongSparseArray();
                second =  new PriorityQueue<Long>();
                break;
            // Kind 22 pairs a keyed store with an index pool created with 16.
            case 22:
                first = new KeyedStore();
                second =  new IndexPool(16);
                break;
            // Kind 20 backs getHeaders(). It starts with a mutable header map and a null second,
            // which getHeaders() later replaces with an unmodifiable copy.
            case 20:
                first = new HashMap<String, List<String>>();
                second = null;
                break;
            // Any other tag gets only a class map in first, and second stays null.
            default:
                first = new HashMap<String, Class<Object>>();
        }
    }

    /**
     * Kind 2 backs createCodec(). First supplies the thread each codec adapter uses, and second
     * supplies the thread for asynchronous input queueing. The two suppliers differ only in their
     * second argument.
     */
    public TaggedHelper(int length) {
        this.kind = 2;
        first = new HandlerThreadSupplier(length, 1);
        second = new HandlerThreadSupplier(length, 3);
    }

    /**
     * Sets only the kind, so both slots start null. For a consent builder, second is later filled
     * by b().
     */
    public TaggedHelper(int tag, char marker) {
        this.kind = tag;
    }

    /**
     * Kind 16 opens the platform channel and any other id opens the localization channel, each
     * using the JSON codec. Each handler is built with this helper before the channel exists and
     * is attached right after. Only first is set.
     */
    public TaggedHelper(MessageTransport messenger, int messageId) {
        this.kind = messageId;
        switch (messageId) {
            case 16:
                MultiRoleHandler platformChannelHandler = new MultiRoleHandler(this, 27);
                first = new PlatformChannel(messenger, "flutter/platform", Codecs.JSON, null);
                ((PlatformChannel) first).setHandler(platformChannelHandler);
                return;
            default:
                LocalizationHandler localizationChannelHandler = new LocalizationHandler(this, 27);
                first = new PlatformChannel(messenger, "flutter/localization", Codecs.JSON, null);
                ((PlatformChannel) first).setHandler(localizationChannelHandler);
        }
    }

    /**
     * Kind 15 keeps a two-element timing array {0, 1000} and a resource URI built from the
     * android.resource scheme, the package name and a fixed resource id.
     */
    public TaggedHelper(MainActivity mainActivity) {
        this.kind = 15;
        first = new long[]{0, 1000};
        second = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://"
                        + mainActivity.getPackageName()
                        + "/2131820550");
    }

    /**
     * Kind 19 prepares the root view on API 33 and above before storing it. It registers itself as
     * the settings channel listener last, so both slots are set before any callback can use them.
     */
    public TaggedHelper(View rootView, InputMethodManager imm, InputSettingsChannel settingsChannel) {
        this.kind = 19;
        if (Build.VERSION.SDK_INT >= 33) {
            ViewApi33.prepare(rootView);
        }
        this.second = rootView;
        this.first = imm;
        settingsChannel.listener = this;
    }

    /**
     * Kind 17 stores the cache in second and leaves first null; toString reads first for this
     * kind.
     */
    public TaggedHelper(VariableCache variableCache) {
        this.kind = 17;
        this.second = variableCache;
    }

    /**
     * Kind 18 pairs the given executor (first) with a new serial queue (second).
     */
    public TaggedHelper(ExecutorService executor) {
        this.kind = 18;
        second = new SerialQueue(0);
        first = executor;
    }

    /**
     * Kind 26 backs build(). The module goes in first, and b() must supply second before build()
     * is called.
     */
    public TaggedHelper(ConsentModule module) {
        this.kind = 26;
        first =  module;
    }

    /**
     * Kind 24 keeps the lower and upper insets of the animation bounds, which toString prints.
     */
    public TaggedHelper(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 24;
        this.first = InsetsValue.of(bounds.getLowerBound());
        this.second = InsetsValue.of(bounds.getUpperBound());
    }

    /**
     * Kind 5 backs getSerializer(). First computes a serializer per class, and second caches the
     * results across threads.
     */
    public TaggedHelper(Function1 compute) {
        this.kind = 5;
        first = compute;
        second = new ConcurrentHashMap<Class, SerializerHolder>();
    }

    // Note the argument order: the second argument goes to "second", the third to "first".
    public TaggedHelper(int tag, Object secondValue, Object firstValue) {
        this.kind = tag;
        first = firstValue;
        second = secondValue;
    }

    /**
     * Stores the arguments in their given order. acquire() uses this constructor with kind 6 to
     * hold the channel in first and the lock in second.
     */
    public TaggedHelper(Object firstValue, Object secondValue, boolean flag, int tag) {
        this.kind = tag;
        first = firstValue;
        second = secondValue;
    }

    /**
     * Takes an exclusive lock on a file in the app's files directory so that only one process at a
     * time proceeds. It returns null on any failure, so callers must check for null and call
     * releaseLock() on the returned helper when done.
     */
    public static TaggedHelper acquire(Context context) {
        FileLock fileLock = null;
        FileChannel fileChannel = null;
        try {
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // FileChannel.lock() blocks until no other process holds the lock. A second lock from
            // this same JVM throws OverlappingFileLockException, which the catch below handles.
            fileLock = fileChannel.lock();
            return new TaggedHelper(fileChannel, fileLock, false, 6);
        } catch (IOException | Error | OverlappingFileLockException e3) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e3);
            // Release and close are attempted separately, each swallowing its own IOException, so
            // a failed release does not stop the channel from being closed.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ex) {}
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ex) {
                }
            }
            return null;
        }
    }

    /**
     * Turns a JSON array of orientation names into one int. Each name sets a bit: ordinals 0, 1, 2
     * and 3 set bits 1, 4, 2 and 8. FirstFlag remembers the bit of the first listed entry, because
     * mask is still 0 until the first match. An empty array returns -1.
     */
    public static int parseOrientations(TaggedHelper thiz, JSONArray deviceOrientations) {
        try {
            int mask = 0;
            int firstFlag = 0;
            outer:
            for (int i = 0; i < deviceOrientations.length(); i++) {
                String deviceOrientation = deviceOrientations.getString(i);
                // Each entry is compared against the four names for values 1 to 4. A value outside
                // that range reaches throw null and raises a NullPointerException.
                for (int flag : LogFormatter.values(4)) {
                    String name;
                    switch (flag) {
                        case 1:
                            name = "DeviceOrientation.portraitUp";
                            break;
                        case 2:
                            name = "DeviceOrientation.portraitDown";
                            break;
                        case 3:
                            name = "DeviceOrientation.landscapeLeft";
                            break;
                        case 4:
                            name = "DeviceOrientation.landscapeRight";
                            break;
                        default:
                            throw null;
                    }
                    if (name.equals(deviceOrientation)) {
                        switch (LogFormatter.ordinal(flag)) {
                            case 0:
                                mask |= 1;
                                break;
                            case 1:
                                mask |= 4;
                                break;
                            case 2:
                                mask |= 2;
                                break;
                            case 3:
                                mask |= 8;
                                break;
                        }
                        if (firstFlag == 0) {
                            firstFlag = mask;
                        }
                        // The first matching name ends the search for that entry. A repeated name
                        // ORs the same bit again and leaves the mask unchanged.
                        continue outer;
                    }
                }
                // This line is reached only when no name matched the entry. The checked exception
                // leaves through sneakyThrow below.
                throw new NoSuchFieldException(FieldAppender.concat("No such DeviceOrientation: ", deviceOrientation));
            }
            if (mask != 0) {
                // Single-bit and fixed combinations map straight to a result. For example, mask 5
                // (bits 1 and 4) returns 12 and mask 15 returns 13.
                switch (mask) {
                    case 2:
                        return 0;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // For these combinations, the first listed entry decides the result. For
                        // example, ["DeviceOrientation.landscapeLeft",
                        // "DeviceOrientation.portraitUp"] with bits 2 then 1 gives mask 3 and
                        // firstFlag 2, which returns 0. If bit 1 comes first, the switch falls
                        // through to return 1.
                        switch (firstFlag) {
                            case 2:
                                return 0;
                            case 4:
                                return 9;
                            case 8:
                                return 8;
                        }
                        break;
                    case 4:
                        return 9;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                }
                return 1;
            }
            return -1;
        } catch (Throwable thrown) {
            // Rethrows the checked NoSuchFieldException or JSONException unchanged, even though
            // this method declares neither.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps each encoded overlay name to its overlay constant, in input order. A matched item with
     * an ordinal other than 0 or 1 adds nothing. A repeated name is added again, an empty array
     * gives an empty list, and an unknown name throws.
     */
    public static ArrayList parseOverlays(TaggedHelper thiz, JSONArray overlayNames) throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList();
        outer:
        for (int i = 0; i < overlayNames.length(); i++) {
            String overlay = overlayNames.getString(i);
            for (SystemUiOverlay item : SystemUiOverlay.values()) {
                // Matching uses encodedName, the wire string, not the enum constant's name.
                if (item.encodedName.equals(overlay)) {
                    switch (item.ordinal()) {
                        case 0:
                            overlays.add(SystemUiOverlay.TOP_OVERLAYS);
                            break;
                        case 1:
                            overlays.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                            break;
                    }
                    continue outer;
                }
            }
            throw new NoSuchFieldException(FieldAppender.concat("No such SystemUiOverlay: ", overlay));
        }
        return overlays;
    }

    /**
     * Returns 1 to 4 for the matched mode: ordinals 0, 1 and 2 give 1, 2 and 3, and any higher
     * ordinal gives 4. An unknown name throws NoSuchFieldException through sneakyThrow.
     */
    public static int parseSystemUiMode(TaggedHelper thiz, String mode) {
        try {
            for (int i : LogFormatter.values(4)) {
                String modeName;
                switch (i) {
                    case 1:
                        modeName = "SystemUiMode.leanBack";
                        break;
                    case 2:
                        modeName = "SystemUiMode.immersive";
                        break;
                    case 3:
                        modeName = "SystemUiMode.immersiveSticky";
                        break;
                    case 4:
                        modeName = "SystemUiMode.edgeToEdge";
                        break;
                    default:
                        throw null;
                }
                if (modeName.equals(mode)) {
                    switch (LogFormatter.ordinal(i)) {
                        case 0:
                            return 1;
                        case 1:
                            return 2;
                        case 2:
                            return 3;
                        default:
                            return 4;
                    }
                }
            }
            throw new NoSuchFieldException(FieldAppender.concat("No such SystemUiMode: ", mode));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * JSONObject.isNull is true for both a missing key and an explicit null. Absent colors and
     * contrast flags therefore stay null, and absent brightness values become 0. A value of the
     * wrong type makes getInt, getBoolean or getString throw JSONException.
     */
    public static SystemChromeStyle parseSystemChromeStyle(TaggedHelper thisRef, JSONObject json) throws JSONException {
        Integer statusBarColor = json.isNull("statusBarColor")
                ? null
                : json.getInt("statusBarColor");

        int statusBarBrightness = json.isNull("statusBarIconBrightness")
                ? 0
                : StringFormat.parseBrightness(json.getString("statusBarIconBrightness"));

        Boolean isSystemStatusBarContrastEnforced = json.isNull("systemStatusBarContrastEnforced")
                ? null
                : json.getBoolean("systemStatusBarContrastEnforced");

        Integer navigationBarColor = json.isNull("systemNavigationBarColor")
                ? null
                : json.getInt("systemNavigationBarColor");

        int systemNavigationBarIconBrightness = json.isNull("systemNavigationBarIconBrightness")
                ? 0
                : StringFormat.parseBrightness(json.getString("systemNavigationBarIconBrightness"));

        Integer navigationBarDividerColor = json.isNull("systemNavigationBarDividerColor")
                ? null
                : json.getInt("systemNavigationBarDividerColor");

        Boolean isSystemNavigationBarContrastEnforced = json.isNull("systemNavigationBarContrastEnforced")
                ? null
                : json.getBoolean("systemNavigationBarContrastEnforced");

        return new SystemChromeStyle(
                statusBarColor,
                statusBarBrightness,
                isSystemStatusBarContrastEnforced,
                navigationBarColor,
                systemNavigationBarIconBrightness,
                navigationBarDividerColor,
                isSystemNavigationBarContrastEnforced);
    }

    /**
     * Kind 7: each call wraps a fresh upstream source from the factory with the stored application
     * context.
     */
    @Override
    public DataSource create() {
        return new DefaultDataSource((Context) first, ((UpstreamSourceFactory) second).create());
    }

    /**
     * Sends one authorization call over the service binder. The parcel is written as callback
     * binder, then request (second, which must be non-null), then client metadata, and is sent
     * with transaction code 1. The callback ties the callbacks object in first to the task source,
     * so the remote reply completes that task.
     */
    @Override
    public void accept(Object clientObject, Object sourceObject) {
        zbad callbacks = (zbad) first;
        TaskCompletionSource source = (TaskCompletionSource) sourceObject;
        BaseGmsClient client = (zbf) clientObject;
        AuthorizationCallback callback = new AuthorizationCallback(callbacks, source);
        zba service = (zbj) client.getService();
        AuthorizationRequest request = Preconditions.checkNotNull((AuthorizationRequest) second);
        ApiMetadata metadata = zbba.a(client.getContext());
        Parcel parcel = service.q();
        int version = zbc.a;
        parcel.writeStrongBinder(callback);
        zbc.b(parcel, request);
        zbc.b(parcel, metadata);
        service.D(1, parcel);
    }

    /**
     * Sets the instance that build() requires and returns this for chaining.
     */
    @Override
    public TaggedHelper b(zzbs instance) {
        this.second = instance;
        return this;
    }

    /**
     * Uses the sorted times in second. An index equal to the array length means
     * ArraySearch.ceilingIndex found no time left at or after timeUs, which is reported as -1.
     */
    @Override
    public int getNextIndex(long timeUs) {
        long[] timesUs = (long[]) this.second;
        int index = ArraySearch.ceilingIndex(timesUs, timeUs, false);
        if (index < timesUs.length) {
            return index;
        }
        return -1;
    }

    /**
     * Runs the wrapped callable at most once. Only the first caller wins the compare-and-set from
     * NOT_RUN to STARTED, and every later call gets a cancelled future instead.
     */
    @Override
    public ListenableFuture call() {
        int flags = RunStateReference.flags;
        if (!((RunStateReference) first).compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledFuture var = CancelledFuture.INSTANCE;
            return var != null ? var : new CancelledFuture();
        }
        return ((FutureCallable) second).call();
    }

    /**
     * Kind 8: returns renderers in a fixed order: video, audio, text, metadata, camera motion,
     * image. Text and metadata renderers get the handler's looper, so their output arrives on that
     * handler's thread.
     */
    public Renderer[] createRenderers(Handler gHandler, RendererListener videoListener, RendererListener audioListener,
            RendererListener textListener, RendererListener metadataListener) {
        ArrayList arrayList = new ArrayList();
        Context base = (Context) first;
        DefaultCodecFactory codecFactory;
        arrayList.add(new VideoRenderer(base, codecFactory = (DefaultCodecFactory) second, gHandler, videoListener));

        AudioSinkBuilder builder = new AudioSinkBuilder(base);
        // A builder may be built only once, so checkState rejects reuse before built is set.
        // Missing parts get defaults: an empty processor chain and a track provider made with 7.
        Preconditions2.checkState(!builder.built);
        builder.built = true;
        if (builder.processorChain == null) {
            builder.processorChain = new ProcessorChain(new AudioProcessor[0]);
        }
        if (builder.trackProvider == null) {
            builder.trackProvider = new AudioTrackProvider(base, 7);
        }
        AudioSink audioSink = new AudioSink(builder);
        arrayList.add(new AudioRenderer((Context) first, codecFactory, gHandler, audioListener, audioSink));
        arrayList.add(new TextRenderer(textListener, gHandler.getLooper()));
        arrayList.add(new MetadataRenderer(metadataListener, gHandler.getLooper()));
        arrayList.add(new CameraMotionRenderer());
        arrayList.add(new ImageRenderer(ImageDecoders.DEFAULT));
        return (Renderer[]) arrayList.toArray(new Renderer[0]);
    }

    /**
     * Kind 2: creates the named codec and chooses how input buffers are queued. For example, SDK
     * 33 uses the asynchronous enqueuer with flags 0. SDK 34 uses it for audio but not video. SDK
     * 35 always uses the synchronous enqueuer with flags 4.
     */
    @Override
    public AsyncCodecAdapter createCodec(CodecConfiguration codecKey) throws IOException {
        String str = codecKey.codecInfo.name;
        AsyncCodecAdapter codec = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + str);
            mediaCodec = MediaCodec.createByCodecName(str);
            androidx.media3.common.b format = codecKey.format;
            int sdkInt = DeviceInfo.SDK_INT;
            BufferEnqueuer enqueuer;
            int flags;
            if (sdkInt < 34 || sdkInt < 35 && !MimeTypeUtil.isVideo(format.m)) {
                enqueuer = new AsyncBufferEnqueuer(mediaCodec, (HandlerThread) ((HandlerThreadSupplier) second).get());
                flags = 0;
            } else {
                enqueuer = new SyncBufferEnqueuer(mediaCodec);
                flags = 4;
            }

            codec = new AsyncCodecAdapter(mediaCodec, (HandlerThread) ((HandlerThreadSupplier) first).get(), enqueuer);
            Trace.endSection();
            AsyncCodecAdapter.configure(codec, codecKey.mediaFormat, codecKey.surface, codecKey.crypto, flags);
            return codec;
        } catch (Exception e) {
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Assumes first is a Cue array parallel to the times in second. An empty list is returned when
     * timeUs precedes every time, or when the entry there is the Cue.EMPTY marker.
     */
    @Override
    public List getEntriesForTime(long timeUs) {
        long[] timesUs = (long[]) this.second;
        int index = ArraySearch.floorIndex(timesUs, timeUs, false);
        return (index == -1 || ((Cue[]) first)[index] == Cue.EMPTY) ? Collections.emptyList() : Collections.singletonList(((Cue[]) first)[index]);
    }

    /**
     * Builds a new processing context on every call, taking the held context and the chain the
     * supplier currently returns.
     */
    @Override
    public Object get() {
        return new ProcessingContext((Context) ((ContextHolder) first).context, (ProcessorChain) ((DependencySupplier) second).get());
    }

    /**
     * Rejects indexes outside 0 to length minus 1 through Checks.checkArgument before reading the
     * array.
     */
    @Override
    public long getTimestamp(int index) {
        long[] timesUs = (long[]) this.second;
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < timesUs.length);
        return timesUs[index];
    }

    @Override
    public int getTimestampCount() {
        return ((long[]) second).length;
    }

    /**
     * Appends optional parts to a fixed prefix. For example, first "x" and second null give the
     * prefix followed by "_News-x", and with both null the prefix alone is returned.
     */
    public String buildRequestAgent() {
        StringBuilder builder = new StringBuilder("Flutter-GMA-9.1.0");
        if (first != null) {
            builder.append("_News-");
            builder.append((String) first);
        }
        if (second != null) {
            builder.append("_Game-");
            builder.append((String) second);
        }
        return builder.toString();
    }

    /**
     * Kind 20: the first call freezes a shallow copy of the header map, and every later call
     * returns that same copy. Changes to first after that are not seen, though the inner lists are
     * shared. Synchronization ensures only one copy is made.
     */
    public synchronized Map getHeaders() {
        if (((Map) second) == null) {
            second = Collections.unmodifiableMap(new HashMap((HashMap) first));
        }
        return (Map) second;
    }

    /**
     * Kind 5: caches serializers by Java class. On a miss, the function in first may run more than
     * once when threads race, but putIfAbsent makes every caller return the same holder. The
     * holder also lets a null serializer be cached, because ConcurrentHashMap rejects null values.
     */
    @Override
    public KSerializer getSerializer(KClass kClass) {
        ConcurrentHashMap<Class, SerializerHolder> map = (ConcurrentHashMap<Class, SerializerHolder>) this.second;
        Class key = Checks.javaClassOf(kClass);
        SerializerHolder containerSerializer = map.get(key);

        if (containerSerializer == null) {
            KSerializer serializer = (KSerializer) ((Function1) first).invoke(kClass);
            containerSerializer = new SerializerHolder(serializer);
            SerializerHolder existing = map.putIfAbsent(key, containerSerializer);
            if (existing != null) {
                containerSerializer = existing;
            }
        }

        return containerSerializer.serializer;
    }

    /**
     * Each call asks the factory in second for a new source and combines it with fields of the
     * object in first and a new listener.
     */
    @Override
    public zzhs zza() {
        return new zzckh(((zzcku) first).c, ((zzhr) second).zza(), ((zzcku) first).p, ((zzcku) first).q,  ((zzcku) first), new AdSourceListener(((zzcku) first), 4));
    }

    /**
     * Requires b() to have been called. Otherwise it reports "<class> must be set" through
     * DispatchHelper and returns null.
     */
    public ConsentComponent build() {
        zzbs instance = (zzbs) second;
        if (instance != null) {
            ConsentModule module = (ConsentModule) first;
            ConsentComponent component = new ConsentComponent();
            zzti appFactory = module.applicationFactory;
            zztg contextProvider = zztg.a(new zzca(appFactory));
            if (instance != null) {
                zzti instanceFactory = new zzti(instance);
                // The delegate is given to the component and to the form loader before its target
                // exists, because the consent provider itself depends on the form loader.
                // Assigning the target at the end closes that cycle.
                zztf delegate = new zztf();
                component.provider = delegate;
                int version = ConsentVersion.value;
                int revision = ConsentRevision.value;
                zzce formLoader = new zzce(appFactory, contextProvider, module.storeProvider, module.cacheModule, delegate, module.executorProvider);
                zztg consentProvider = zztg.a(new zzbf(appFactory, module.loaderProvider, contextProvider, module.executorProvider, instanceFactory, new zzby(contextProvider, formLoader), module.clientProvider));
                if (delegate.a != null) {
                    io.sentry.g.a();
                    throw null;
                }
                delegate.a = consentProvider;
                return component;
            }
            NullChecks.reportNull("instance cannot be null");
            throw null;
        }
        DispatchHelper.throwIllegalStateMessage(String.valueOf(zzbs.class.getCanonicalName()).concat(" must be set"));
        return null;
    }

    /**
     * Puts the failed item back on the pending list and retries with a doubling delay in seconds
     * held in j. For example, with a limit of 8, retries wait 1, 2, 4 and 8 seconds. The next
     * failure then sees 16 > 8, resets j to 1, logs, and schedules nothing.
     */
    public void onRegistrationFailed(Throwable err) {
        zzlj triggerService = (zzlj) second;
        triggerService.F();
        zzic measurement = (zzic) triggerService.a;

        triggerService.i = false;
        triggerService.d0().add((zzoh) first);

        int maxDelay = (Integer) zzfy.v0.a(null);
        if (triggerService.j > maxDelay) {
            triggerService.j = 1;
            zzgu logger = measurement.f;
            zzic.h(logger);
            logger.i.c("registerTriggerAsync failed. May try later. App ID, throwable", zzgu.N(measurement.p().L()),
                    zzgu.N(err.toString()));
            return;
        }
        zzgu logger2 = measurement.f;
        zzic.h(logger2);
        logger2.i.d("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                zzgu.N(measurement.p().L()), zzgu.N(String.valueOf(triggerService.j)),
                zzgu.N(err.toString()));

        int delaySeconds = triggerService.j;
        if (triggerService.k == null) {
            // The retry scheduler is created once and reused. The 1000L multiplier keeps the
            // millisecond delay in long arithmetic.
            triggerService.k = new RetryScheduler(triggerService, measurement, 1);
        }
        triggerService.k.b(delaySeconds * 1000L);
        // Doubles the delay for the next attempt.
        int current = triggerService.j;
        triggerService.j = current + current;
    }

    /**
     * Reports the failure to the callback first, then schedules follow-up work for the loader on
     * the shared executor.
     */
    @Override
    public void zza(Throwable params) {
        ((ResultCallback) first).zza(params);
        zzcgj.f.execute(new AdTaskRunnable((zzcza) second, 12));
    }

    /**
     * With no futures, an empty result is posted. Otherwise each future is chained after the
     * previous step: a failure so far goes to the fallback, and then the next future's step runs.
     * The final listener reports completion, so steps run strictly in list order on the loader's
     * executor.
     */
    @Override
    public void zzb(Object result) {
        List futures = ((zzcyt) result).a;
        ResultCallback callback = (ResultCallback) first;
        zzcza adLoader = (zzcza) second;
        Executor executor = adLoader.a;
        if (futures == null || futures.isEmpty()) {
            executor.execute(new EmptyResultRunnable(callback, 0));
        } else {
            ListenableFuture chained = ImmediateFutures.VOID;
            for (ListenableFuture future : (List<ListenableFuture>) futures) {
                chained = zzhcy.h(zzhcy.f(chained, Throwable.class, new FailureFallback(callback, 3), executor),
                        new SequentialStep(0, adLoader, callback, future), executor);
            }
            chained.addListener(
                    new ShowMessageRunnable(0, chained, new CompletionListener(adLoader, callback)), executor);
        }
    }

    /**
     * Kind 14: discards buffered events older than the requested frame time and hands over the
     * matching one. For example, with times {5, 7, 9}, requesting 7 drops the event at 5, consumes
     * 7 and returns its event, leaving {9}. A missing time returns null.
     */
    public MotionEvent takeEvent(EventId input) {
        long frameTime = input.id;
        LongSparseArray events = ((LongSparseArray) this.first);
        PriorityQueue frameTimes = ((PriorityQueue) this.second);
        // Drops events older than the requested one.
        while (!frameTimes.isEmpty() && ((Long) frameTimes.peek()).longValue() < frameTime) {
            events.remove(((Long) frameTimes.poll()).longValue());
        }
        if (!frameTimes.isEmpty() && ((Long) frameTimes.peek()).longValue() == frameTime) {
            frameTimes.poll();
        }
        MotionEvent firstEvent = (MotionEvent) events.get(frameTime);
        events.remove(frameTime);
        return firstEvent;
    }

    /**
     * The lock is released before its channel is closed. An IOException from either step is logged
     * and not rethrown.
     */
    public void releaseLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Posts the result to the handler's thread. When first holds no handler, the result is
     * dropped.
     */
    public void postResult(PendingResult result) {
        Handler handler = (Handler) first;
        if (handler != null) {
            handler.post(new TaggedRunnable(27, this, result));
        }
    }

    @Override
    public String toString() {
        // Kind 24 prints, for example, "Bounds{lower=A upper=B}". Kind 17 lists nine strengths of
        // the variable in first when it is set. Other kinds use the default Object text.
        switch (kind) {
            case 9:
                return ((FutureCallable) second).toString();
            case 17: {
                SolverVariable variable = (SolverVariable) first;
                String s = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        s = StringFormat.builder(s).append(((SolverVariable) first).strengths[i]).append(" ").toString();
                    }
                }
                return LogFormatter.concat(s, "] ").append((SolverVariable) first).toString();
            }
            case 24:
                return "Bounds{lower=" + ((InsetsValue) first) + " upper=" + ((InsetsValue) second) + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so the original exception object propagates unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
