/*
 * Bundles several small behaviours behind one class whose only state is variant: discarding track
 * and sample outputs, a stream that is always ready yet delivers no data, a metrics factory, and a
 * pipeline plugin that installs a feature interceptor. Variant only changes maybeThrowError,
 * release and track, where 7 throws. Static helpers sit alongside: protocol-name filtering and
 * length-prefixed encoding, Java serialization of a list to Base64, a code-point-aware delete
 * around the cursor that widens over atomic spans, and a Dalvik check.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeferredComponentPlugin implements TrackOutputProvider, SampleOutputProvider, SampleStream, ClientPlugin, MetricsFactory {
    // Selects which of the shared behaviours this instance provides.
    public final int variant;

    public DeferredComponentPlugin(BinaryMessenger messenger) {
        // The messenger constructor fixes variant at 1, so maybeThrowError, release and track take
        // their non-throwing paths.
        this.variant = 1;
        DeferredComponentCallHandler handler = new DeferredComponentCallHandler();
        // Registers the handler so calls arriving on this channel are decoded with
        // StandardMethodCodec and dispatched to it.
        MethodChannel methodChannel = new MethodChannel(messenger, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE, null);
        methodChannel.setMethodCallHandler(handler);
        Injector.instance().getClass();
        new HashMap<>();
    }

    public static ArrayList protocolNames(List protocols) {
        protocols.getClass();
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = protocols.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // HTTP_1_0 is dropped before names are collected, so it never appears in the output;
            // the order of the rest is preserved.
            if ((Protocol) element != Protocol.HTTP_1_0) {
                filtered.add(element);
            }
        }
        ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(filtered, 10));
        for (Protocol protocol : (ArrayList<Protocol>) filtered) {
            names.add(protocol.id);
        }
        return names;
    }

    // Encodes each protocol name prefixed by its length.
    public static byte[] encodeProtocolList(List protocols) {
        protocols.getClass();
        Buffer buffer = new Buffer();
        // Each name is written as one byte holding name.length() and then its UTF-8 bytes, so a
        // two-character ASCII name yields three bytes: 2, then the two characters. The buffer is
        // then drained whole via its size.
        for (String name : (ArrayList<String>) protocolNames(protocols)) {
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }
        return buffer.readByteArray(buffer.size);
    }

    public String encodeToBase64(List deferredComponentBundle) {
        deferredComponentBundle.getClass();
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // Standard Java serialization: every element must be Serializable, otherwise
            // writeObject throws NotSerializableException, an IOException, which is reported and
            // turned into a null return.
            objectOutputStream.writeObject(deferredComponentBundle);
            objectOutputStream.flush();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Flag 0 is Base64.DEFAULT, which pads the output and inserts line breaks.
            String base64String = Base64.encodeToString(byteArray, 0);
            base64String.getClass();
            return base64String;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    private final void onEvent(StreamEvent event) {
    }

    private final void setUpHelpers() {
    }

    private final void tearDownHelpers() {
    }

    // Deletes around a collapsed selection only when the range touches atomic spans,
    // widening the range so those spans are removed whole.
    public static boolean handleDeleteSurroundingText(BatchEditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Null text, a negative length, or a selection that is missing or not collapsed all fall
        // through to false with nothing deleted.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int length;
                // In code-point mode each length counts code points, so a surrogate pair counts
                // once while spanning two chars; the range is found by walking chars outward from
                // the cursor.
                if (inCodePoints) {
                    int max = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    startSearch: {
                        if (selectionStart >= 0 && textLength >= selectionStart && max >= 0) {
                            // Backward walk: a plain char uses one unit of the count, while a low
                            // surrogate sets awaitingHigh and must be preceded by a high
                            // surrogate, which then uses the unit. For text a, pair, b with the
                            // cursor at 3 and beforeLength 1, chars 2 and 1 form the pair, giving
                            // start 1. Stepping past index 0 clamps the start to 0 unless a pair
                            // is half read.
                            startScan: while (true) {
                                int awaitingHigh = 0;
                                while (true) {
                                    if (max == 0) {
                                        break startSearch;
                                    }
                                    if (--selectionStart < 0) {
                                        if (awaitingHigh != 0) {
                                            break startScan;
                                        }
                                        selectionStart = 0;
                                        break startSearch;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (awaitingHigh != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break startScan;
                                        }
                                        max--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        max--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break startScan;
                                    }
                                    awaitingHigh = 1;
                                }
                            }
                        }
                        // A malformed surrogate or an out-of-range cursor marks the start as -1,
                        // which later aborts the whole delete.
                        selectionStart = -1;
                    }
                    int maxAfter = Math.max(afterLength, 0);
                    length = editable.length();
                    endSearch: {
                        if (selectionEnd >= 0 && length >= selectionEnd && maxAfter >= 0) {
                            // The forward walk mirrors the backward one: a high surrogate advances
                            // past itself and needs a following low surrogate before the unit is
                            // used; running off the end keeps the text length as the range end
                            // unless a pair is half read.
                            endScan: while (true) {
                                int awaitingLow = 0;
                                while (true) {
                                    if (maxAfter == 0) {
                                        // From here length holds the exclusive end of the range
                                        // rather than the text length.
                                        length = selectionEnd;
                                        break endSearch;
                                    }
                                    if (selectionEnd >= length) {
                                        if (awaitingLow != 0) {
                                            break endScan;
                                        }
                                        break endSearch;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (awaitingLow != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break endScan;
                                        }
                                        maxAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        maxAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break endScan;
                                    }
                                    selectionEnd++;
                                    awaitingLow = 1;
                                }
                            }
                        }
                        length = -1;
                    }
                    // A -1 from either walk returns false, so a malformed surrogate on either side
                    // of the cursor blocks deletion in both directions.
                    if (selectionStart == -1 || length == -1) {
                        return false;
                    }
                } else {
                    // Char-unit mode just offsets the cursor and clamps to the text bounds; cursor
                    // 5, before 10 and after 2 in a 6-char text gives the range 0 to 6.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    length = Math.min(selectionEnd + afterLength, editable.length());
                }
                // With no atomic span in range the method returns false and leaves the text
                // untouched.
                AtomicSpan[] spans = editable.getSpans(selectionStart, length, AtomicSpan.class);
                if (spans != null && spans.length > 0) {
                    for (AtomicSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // The range grows to the union of itself and every span found, so a span
                        // lying only partly inside the range is deleted whole.
                        selectionStart = Math.min(spanStart, selectionStart);
                        length = Math.max(spanEnd, length);
                    }
                    int max = Math.max(selectionStart, 0);
                    int min = Math.min(length, editable.length());
                    connection.beginBatchEdit();
                    editable.delete(max, min);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    public DeferredComponentPlugin() {
        // The no-argument constructor uses variant 21, which also takes the non-throwing paths.
        this.variant = 21;
        UnmodifiableListIterator delay = ImmutableList.EMPTY_ITERATOR;
        ArrayImmutableList context = ArrayImmutableList.EMPTY;
    }

    public DeferredComponentPlugin(int i) {
        this.variant = i;
    }

    @Override
    public int getAvailable(long timeUs) {
        return 0;
    }

    @Override
    public void maybeThrowError() {
        // Only variant 7 throws; every other value, 2 included, returns normally.
        switch (variant) {
            case 2:
                return;
            case 7:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public Metrics createMetrics() {
        return new DefaultMetrics(false);
    }

    public static boolean isDalvik() {
        // Comparing from the literal means a missing java.vm.name property yields false rather
        // than throwing.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public void endTracks() {
    }

    @Override
    public int readSample(FormatHolder formatHolder, SampleBuffer buffer, int i) {
        // Every call sets the buffer flags to 4 and returns -4 without reading formatHolder or the
        // passed flags, and no sample data is written.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public void release(StreamEvent event) {
        switch (variant) {
            case 7:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public TrackOutput track(int id, int type) {
        switch (variant) {
            case 7:
                throw new UnsupportedOperationException();
            default:
                // Each call returns a new DiscardingTrackOutput unless variant is 7.
                return new DiscardingTrackOutput();
        }
    }

    @Override
    public SampleOutput trackOutput(int id, int type) {
        return new DiscardingSampleOutput();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public AttributeKey getKey() {
        return ConfiguredFeature.KEY;
    }

    @Override
    public void launchLoad(Object obj, PluginScope scope) {
        ConfiguredFeature feature = (ConfiguredFeature) obj;
        feature.getClass();
        scope.getClass();
        // Both arguments are null-checked first, then a FeatureInterceptor wrapping the feature is
        // added to the scope's request pipeline at PLUGIN_PHASE.
        scope.requestPipeline.intercept(PipelinePhases.PLUGIN_PHASE, new FeatureInterceptor(feature, null));
    }

    @Override
    public Object createSessionRef(Function1 configure) {
        // Wraps the configure function in a ConfiguredFeature, the same type launchLoad casts its
        // argument to and whose KEY getKey returns.
        return new ConfiguredFeature(configure);
    }
}
