/*
 * Gathers several single-method roles into one class chosen by the type field: a numeric transfer
 * curve, extractor factories, bundle decoders for ad and color data and a component factory. It
 * also holds static throw helpers and a bitmap decode wrapper. Each interface method switches on
 * type and takes its default branch for any value that matches no case. The five shared instances
 * use types 0 to 4.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.abt.component.AbtRegistrar;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class DispatchHelper implements DoubleTransfer, ExtractorFactory, Preparable, BundleCreator, ComponentFactory {
    public static final DispatchHelper IMAGE_CODEC;
    public static final DispatchHelper BUNDLE_CODEC;
    public static final DispatchHelper BITMAP_CODEC;
    public static final DispatchHelper TRANSFER_CODEC;
    public static final DispatchHelper EXTRACTOR_CODEC;

    static {
        BITMAP_CODEC = new DispatchHelper(0);
        EXTRACTOR_CODEC = new DispatchHelper(1);
        TRANSFER_CODEC = new DispatchHelper(2);
        BUNDLE_CODEC = new DispatchHelper(3);
        IMAGE_CODEC = new DispatchHelper(4);
    }

    public final int type;

    public DispatchHelper(int type) {
        this.type = type;
    }

    @Override
    public double applyTransfer(double value) {
        switch (this.type) {
            case 24: {
                // Both curves work on the magnitude and restore the sign with copySign, so a
                // negative input mirrors the positive one. For example, -0.5 yields minus the
                // result for 0.5.
                double magnitude = value < 0.0 ? -value : value;
                // Above the threshold a power segment with exponent 1/2.4 applies. Below it the
                // input is divided by 0.0774, which multiplies it by about 12.92.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, value);
            }
            case 25: {
                double magnitude = value < 0.0 ? -value : value;
                // Undoes case 24: 0.0031308 times 12.92 is about 0.04045, so the two thresholds
                // meet, and the 2.4 power reverses the 1/2.4 root.
                return Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, value);
            }
            case 26:
                float[] table = TransferFunctions.values;
                // Cases 26 to 29 are forward and inverse pairs over two shared parameter sets in
                // TransferFunctions.
                return TransferFunctions.forwardCurve(TransferFunctions.curveParameters, value);
            case 27:
                table = TransferFunctions.values;
                return TransferFunctions.inverseCurve(TransferFunctions.curveParameters, value);
            case 28:
                table = TransferFunctions.values;
                return TransferFunctions.forwardExtendedCurve(TransferFunctions.extendedCurveParameters, value);
            default:
                table = TransferFunctions.values;
                return TransferFunctions.inverseExtendedCurve(TransferFunctions.extendedCurveParameters, value);
        }
    }

    @Override
    public ExtractorBase[] createExtractors() {
        switch (this.type) {
            case 7:
                return new ExtractorBase[]{new PrimaryExtractor()};
            case 8:
                return new ExtractorBase[]{new SecondaryExtractor()};
            default:
                return new ExtractorBase[]{new FallbackExtractor()};
        }
    }

    @Override
    public Callback fromBundle(Bundle bundle) {
        int index;
        switch (this.type) {
            case 10:
                // Keys are base-36 strings of small numbers, so 1 becomes "1" and 10 would become
                // "a". Whatever writes these bundles must use the same numbers.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                AdGroupInfo[] groups;
                // A missing list yields an empty group array rather than null, and each present
                // element is decoded by AdGroupInfo's own creator.
                if (parcelableArrayList == null) {
                    groups = new AdGroupInfo[0];
                } else {
                    groups = new AdGroupInfo[parcelableArrayList.size()];
                    for (index = 0; index < parcelableArrayList.size(); index++) {
                        groups[index] = (AdGroupInfo) AdGroupInfo.BUNDLE_CREATOR.fromBundle((Bundle) parcelableArrayList.get(index));
                    }
                }

                long long1 = bundle.getLong(Integer.toString(2, 36), 0L);
                // When absent, the first long defaults to 0 and the second to
                // -9223372036854775807, which is Long.MIN_VALUE plus one.
                long long2 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                int int1 = bundle.getInt(Integer.toString(4, 36));
                return new AdPlaybackInfo(groups, long1, long2, int1);
            case 11:
                long adsPos = bundle.getLong(Integer.toString(0, 36));
                // An absent index or count defaults to -1, and absent URI, int and long arrays
                // become empty arrays, so the constructor never gets null for them.
                int adGroupIdx = bundle.getInt(Integer.toString(1, 36), -1);
                int adCount = bundle.getInt(Integer.toString(7, 36), -1);
                ArrayList uriList = bundle.getParcelableArrayList(Integer.toString(2, 36));
                int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
                long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
                long long3 = bundle.getLong(Integer.toString(5, 36));
                boolean flag = bundle.getBoolean(Integer.toString(6, 36));
                Uri[] uris = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
                return new AdGroupInfo(adsPos, adGroupIdx, adCount, intArray == null ? new int[0] : intArray, uris, longArray == null ? new long[0] : longArray, long3, flag);
            default:
                // Each of the three ints defaults to -1 when absent, while the byte array is
                // passed on as returned and may be null.
                return new ColorInfoData(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
        }
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }

    public void onPrepare() {
    }

    private final void reset() {
    }

    private final void release() {
    }

    public static void throwUnreachable() {
        throw new UnexpectedStateException(0);
    }

    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwUnsupportedWithMessage(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalState(String prefix, Object first, Object second) {
        StringBuilder builder = new StringBuilder(prefix).append(first);
        throw new IllegalStateException(builder.append(second).toString());
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentValue(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    // Throws the checked exception without declaring it.
    public static void throwEofException() {
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw in front tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    public static Bitmap decodeBitmap(int lengthCount, byte[] bitmapData) throws ImageDecodeException {
        try {
            // Malformed data gets a message with both lengths, and any other IOException is
            // wrapped without one.
            return BitmapUtil.decode(lengthCount, bitmapData);
        } catch (MalformedDataException e) {
            throw new ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + bitmapData.length + ", input length = " + lengthCount + ")", e);
        } catch (IOException e) {
            throw new ImageDecodeException(e);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
     * Callers infer T as an unchecked type, so they need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
