/*
 * Gathers many small interface implementations in one class, alongside static helpers for file
 * paths. The file helpers turn a content or file Uri into an extension, a sanitized name and a
 * copy in the app cache directory; copyToCache builds on getFileExtension and sanitizeFileName.
 * The subtitle methods map a format's MIME type to a support level or to a new decoder, and pass
 * any type not listed to Failures.raise. The remaining methods wrap MediaCodecList, hit-test
 * layout nodes, install an HTTP interceptor, or return fixed values. Only toString reads the kind
 * field.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.compose.ui.node.LayoutNode;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.quameren.wrapper.hongkongcupid.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public final class SubtitleDecoderFactory implements SubtitleDecoderProvider, CodecListCompat, HitTestSource, InstanceSupplier, SummaryProvider, SampleSource, CodecFeatureCheck, ClientPlugin, MethodCallHandler, KeyedLookup {
    public static SubtitleDecoderFactory instance;
    /**
     * Set at construction; only toString reads it, where 19 prints as REMOVE_FROZEN.
     */
    public final int kind;

    public SubtitleDecoderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Writes the string as UTF-8 into a fresh buffer and lets PathParser build the path from it;
     * url.getClass() makes a null argument fail at once with NullPointerException.
     */
    public static FilePath fromUriString(String url) {
        url.getClass();
        DataBuffer buffer = new DataBuffer();
        buffer.writeUtf8(url);
        return PathParser.toPath(buffer, false);
    }

    /**
     * Uses the File's toString, so a relative File gives a relative path.
     */
    public static FilePath fromFile(File file) {
        return fromUriString(file.toString());
    }

    /**
     * Content Uris take the extension from the resolver's MIME type; other Uris take it from the
     * URL form of their path. Returns a dot-prefixed, sanitized extension, such as ".pdf" for
     * application/pdf. Returns null when no extension is found or when any exception occurs, for
     * example on a null scheme.
     */
    public static String getFileExtension(Context context, Uri uri) {
        try {
            String extension = uri.getScheme().equals("content") ? MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri)) : MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            if (extension == null || extension.isEmpty()) return null;
            return "." + sanitizeFileName(extension);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies a Uri's content into a new folder under the cache directory and returns the copy's
     * path. Returns null on I/O, security or argument errors. The folder is marked deleteOnExit,
     * so it is removed only when the VM exits normally.
     */
    public static String copyToCache(Context context, Uri uri) {
        try (
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
        ) {
            // A random UUID subfolder keeps copies that share a display name from overwriting each
            // other.
            File file = new File(context.getCacheDir(), UUID.randomUUID().toString());
            file.mkdir();
            file.deleteOnExit();
            String fileName;
            try (
                    Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            ) {
                // Reads the provider's display name column; a null cursor, an empty result or a
                // result with no columns leaves the name null.
                fileName = cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1 ? sanitizeFileName(cursor.getString(0)) : null;
            }
            String extension = getFileExtension(context, uri);
            if (fileName == null) {
                Log.w("FileUtils", "Cannot get file name for " + uri);
                // With no display name, the file becomes image_picker plus the extension,
                // defaulting to .jpg.
                fileName = "image_picker" + (extension == null ? ".jpg" : extension);
            } else if (extension != null) {
                // A known extension replaces the name's own: "photo.png" with ".jpg" becomes
                // "photo.jpg", and a name without a dot simply gets the extension appended.
                int index = fileName.lastIndexOf('.');
                if (index >= 0) fileName = fileName.substring(0, index);
                fileName += extension;
            }
            String path = new File(file, fileName).getPath();
            // Canonical paths resolve links and dot segments, so the prefix check compares where
            // the file really lands against the new folder.
            String expectedDir = file.getCanonicalPath();
            File outFile = new File(path);
            String actualPath = outFile.getCanonicalPath();
            if (!actualPath.startsWith(expectedDir)) {
                DiagnosticLog.write("Trying to open path outside of the expected directory. File: ", actualPath, " was expected to be within directory: ", expectedDir, ".");
                outFile = null;
            }
            try (
                    OutputStream outputStream = new FileOutputStream(outFile);
            ) {
                // Copies in 4 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                return outFile.getPath();
            }
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Keeps only the text after the last slash, then replaces each ".." with "_". For example,
     * "a/b/..x" splits to "..x" and becomes "_x". A null name returns null.
     */
    public static String sanitizeFileName(String fileName) {
        if (fileName == null) return null;
        String[] strings = fileName.split("/");
        fileName = strings[strings.length - 1];
        String[] searchElements = new String[]{"..", "/"};
        String[] replacements = new String[]{"_", "_"};
        for (int i = 0; i < searchElements.length; i++) {
            fileName = fileName.replace(searchElements[i], replacements[i]);
        }
        return fileName;
    }

    /**
     * Delegates to the platform list; the index must be below getCodecCount().
     */
    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 19:
                return "REMOVE_FROZEN";
            default:
                return super.toString();
        }
    }

    /**
     * Each call returns a new wrapper around a newly created single-thread executor, not a shared
     * one.
     */
    @Override
    public final Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
    }

    @Override
    public final TypedKey getKey() {
        return CoroutineScopeHolder.key;
    }

    /**
     * Replies null straight away, whatever the call; result must be an InitResultCallback or the
     * cast throws ClassCastException.
     */
    @Override
    public final void onMethodCall(Sink sink, MethodResult result) {
        ((InitResultCallback) result).reply(null);
    }

    @Override
    public final void reset() {
    }

    /**
     * Every read sets flag 4 on the buffer and returns -4, without touching dataSource, so no
     * sample bytes are ever delivered.
     */
    @Override
    public final int readData(InputReader dataSource, Packet decoderInputBuffer, int readFlags) {
        decoderInputBuffer.flags = 4;
        return -4;
    }

    /**
     * Walks the node chain without recursion. A NodeAction gets interceptChildEvents. A container
     * with bit 16 in kindSet is searched for delegates that also have bit 16: a single match is
     * followed directly, while two or more are all pushed onto mutableVector. In every other case
     * the next node comes from SnapshotLock.popNode. Returns false once the current node is null.
     */
    @Override
    public final boolean traverseNodes(NodeLink node) {
        MutableVector mutableVector = null;
        while (true) {
            // Reset for each node, so it counts only the current container's matching delegates.
            int count = 0;
            if (node == null) {
                return false;
            }
            if (node instanceof NodeAction) {
                ((NodeAction) node).interceptChildEvents();
            } else if ((node.kindSet & 16) != 0 && node instanceof ModifierNodeContainer) {
                for (NodeLink delegate = ((ModifierNodeContainer) node).delegate; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 16) != 0) {
                        count++;
                        if (count == 1) {
                            node = delegate;
                        } else {
                            // The vector is created lazily, on the second match, backed by an
                            // array of 16 slots.
                            if (mutableVector == null) mutableVector = new MutableVector(new NodeLink[16]);
                            // The first match, still held in node, is moved onto the vector so it
                            // is not lost; clearing node makes sure it is pushed only once.
                            if (node != null) {
                                mutableVector.add(node);
                                node = null;
                            }
                            mutableVector.add(delegate);
                        }
                    }
                }
                if (count == 1) continue;
            }
            node = SnapshotLock.popNode(mutableVector);
        }
    }

    /**
     * Null-checks both arguments, then adds an interceptor at interceptPhase of the request
     * pipeline, built from the collector and pipeline with mode 3.
     */
    @Override
    public final void startCollecting(Object collector, HttpSendPipeline inspectable) {
        ((CoroutineScopeHolder) collector).getClass();
        inspectable.getClass();
        inspectable.requestPipeline.intercept(PipelinePhases.interceptPhase, new InterceptorBlock((CoroutineScopeHolder) collector, inspectable, null, 3));
    }

    @Override
    public final Object buildWithConfig(Function1 block) {
        block.invoke(new DeferredComponentPlugin(15));
        return new CoroutineScopeHolder();
    }

    @Override
    public final int getMaxBufferSize() {
        return 16;
    }

    /**
     * Java-serializes the list and Base64-encodes the bytes with DEFAULT flags, which insert line
     * breaks. Every element must be Serializable, or writeObject throws NotSerializableException.
     */
    public final String serializeToBase64(List list) throws IOException {
        list.getClass();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(outputStream);
        oos.writeObject(list);
        oos.flush();
        String encoded = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        encoded.getClass();
        return encoded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean hasPendingOutput() {
        return false;
    }

    /**
     * Returns 1 for text/vtt, SSA, SubRip and TTML, and 2 for DVB, PGS, MP4 VTT and tx3g. Any
     * other MIME type, or null, goes to Failures.raise; 0 is returned only if that call returns
     * normally.
     */
    @Override
    public final int getFormatSupport(androidx.media3.common.b format) {
        String mimeType = format.m;
        if (mimeType != null) {
            switch (mimeType) {
                case "text/vtt":
                    return 1;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "application/x-quicktime-tx3g":
                    return 2;
                default:
                    break;
            }
        }
        Failures.raise(StringConcat.concat("Unsupported MIME type: ", mimeType));
        return 0;
    }

    @Override
    public final boolean requiresSecureDecoder(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public final boolean isSecurePlaybackSupported(String mimeType, String secureDecoderMimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // True only for the exact pair "secure-playback" and "video/avc"; capabilities is ignored.
        return Objects.equals("secure-playback", mimeType) && Objects.equals("video/avc", secureDecoderMimeType);
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean supportsSubtitleFormat(androidx.media3.common.b format) {
        // Compares the MIME type exactly and case-sensitively against the listed types; text/vtt
        // and text/x-ssa are not among them, unlike in getFormatSupport.
        String mimeType = format.m;
        return Objects.equals(mimeType, "") || Objects.equals(mimeType, "") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    /**
     * Forwards the hit test to the node's own method with all arguments unchanged.
     */
    @Override
    public final void hitTestNode(LayoutNode node, long pointerPosition, HitTestResult hitTestResult, int depth, boolean isInLayer) {
        node.w(pointerPosition, hitTestResult, depth, isInLayer);
    }

    @Override
    public final boolean isNodeEnabled(LayoutNode node) {
        return true;
    }

    @Override
    public final int getStartOffset(long lastOutputTimeUs) {
        return 0;
    }

    /**
     * Builds a new decoder on every call, chosen by MIME type. SSA and tx3g receive the format's
     * initialization data, and DVB reads its page ids from that data. An unknown or null type goes
     * to Failures.raise, returning null only if that call returns normally.
     */
    @Override
    public final SubtitleDecoder createSubtitleDecoder(androidx.media3.common.b format) {
        String mimeType = format.m;
        List initializationData = format.p;
        if (mimeType != null) {
            switch (mimeType) {
                case "text/vtt":
                    return new WebVttDecoder(26);
                case "text/x-ssa":
                    return new SsaDecoder(initializationData);
                case "application/x-subrip":
                    return new SrtDecoder();
                case "application/dvbsubs":
                    DvbSubtitleDecoder decoder;
                    decoder = new DvbSubtitleDecoder();

                    // DVB initialization data must start with two big-endian unsigned 16-bit
                    // values: the composition page id, then the ancillary page id. For example,
                    // bytes 00 01 00 02 give 1 and 2.
                    ParsableByteArray buffer = new ParsableByteArray((byte[]) initializationData.get(0));
                    int compositionPageId = buffer.readUnsignedShort();
                    int ancillaryPageId = buffer.readUnsignedShort();

                    // The stroke paint uses SRC to overwrite pixels; the fill paint uses DST_OVER
                    // to draw beneath pixels already present.
                    decoder.strokePaint = new Paint();
                    decoder.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    decoder.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    decoder.strokePaint.setPathEffect(null);
                    decoder.fillPaint = new Paint();
                    decoder.fillPaint.setStyle(Paint.Style.FILL);
                    decoder.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    decoder.fillPaint.setPathEffect(null);
                    decoder.canvas = new Canvas();
                    // The default window covers coordinates 0 to 719 across and 0 to 575 down,
                    // which is 720 by 576 pixels.
                    decoder.window = new DvbWindow(719, 575, 0, 719, 0, 575);
                    decoder.region = new DvbRegion(0, new int[0], DvbSubtitleDecoder.defaultClut(), DvbSubtitleDecoder.defaultClutExtended());
                    decoder.displayDefinition = new DvbDisplayDefinition(compositionPageId, ancillaryPageId, 1);
                    return decoder;
                case "application/x-mp4-vtt":
                    return new Mp4VttDecoder(0);
                case "application/ttml+xml":
                    return new TtmlDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(initializationData);
                case "application/pgs":
                    return new PgsDecoder(6);
                default:
                    break;
            }
        }
        Failures.raise(StringConcat.concat("Unsupported MIME type: ", mimeType));
        return null;
    }

    @Override
    public final CharSequence getSummary(Preference pref) {
        EditTextPreference preference = (EditTextPreference) pref;
        return TextUtils.isEmpty(preference.getText()) ? preference.a.getString(R.string.not_set) : preference.getText();
    }

    @Override
    public final TrackSelector createEmptyTrack(String message) {
        return EmptyTrackSelector.INSTANCE;
    }
}
