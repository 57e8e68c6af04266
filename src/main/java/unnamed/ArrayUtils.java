/*
 * Static wrappers over java.util.Arrays and System.arraycopy, each forcing a NullPointerException
 * on a null array through getClass() before delegating. Every copy helper moves endIndex -
 * startIndex elements from source[startIndex] to destination[destOffset], though their parameter
 * orders differ. The Default variants swap in 0 or source.length for chosen bounds according to
 * bits of a mask.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ArrayUtils extends BaseArrayUtils {
    public ArrayUtils() {
        super(0);
    }

    public static List asList(Object[] objects) {
        objects.getClass();
        return Arrays.asList(objects);
    }

    /**
     * Example: startIndex 2, endIndex 5 and destOffset 0 copy source[2], source[3] and source[4]
     * into destination[0..2]. An endIndex below startIndex gives a negative length, and
     * System.arraycopy throws IndexOutOfBoundsException.
     */
    public static void copyObjects(int destOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
    }

    public static void copyInts(int destOffset, int startIndex, int[] source, int[] destination, int endIndex) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
    }

    public static void copyBytes(byte[] source, int destOffset, byte[] destination, int startIndex, int endIndex) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
    }

    public static void copyLongs(long[] source, long[] destination, int destOffset, int startIndex, int endIndex) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
    }

    /**
     * Bit 4 of mask forces startIndex to 0 and bit 8 forces endIndex to source.length, while the
     * destination offset is always 0. Example: mask 12 copies all of source to the start of
     * destination.
     */
    public static void copyObjectsDefault(int startIndex, int endIndex, int mask, Object[] source, Object[] destination) {
        copyObjects(0, (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? source.length : endIndex, source, destination);
    }

    /**
     * Bit 2 of mask forces the destination offset to 0 and bit 8 forces the end to source.length,
     * while copying always starts at source[0].
     */
    public static void copyIntsDefault(int destOffset, int endIndex, int[] source, int[] destination, int mask) {
        copyInts((mask & 2) != 0 ? 0 : destOffset, 0, source, destination, (mask & 8) != 0 ? source.length : endIndex);
    }

    public static byte[] copyOfRangeBytes(int fromIndex, int toIndex, byte[] bytes) {
        bytes.getClass();
        // Arrays.copyOfRange on its own accepts a toIndex past the end and pads with zeros, so
        // toIndex is checked against the array length first.
        RangeChecks.checkToIndex(toIndex, bytes.length);
        byte[] copyOfRange = Arrays.copyOfRange(bytes, fromIndex, toIndex);
        copyOfRange.getClass();
        return copyOfRange;
    }

    public static Object[] copyOfRangeObjects(Object[] objects, int fromIndex, int toIndex) {
        objects.getClass();
        RangeChecks.checkToIndex(toIndex, objects.length);
        Object[] copyOfRange = Arrays.copyOfRange(objects, fromIndex, toIndex);
        copyOfRange.getClass();
        return copyOfRange;
    }

    public static void fillObjects(int fromIndex, int toIndex, Object value, Object[] array) {
        array.getClass();
        Arrays.fill(array, fromIndex, toIndex, value);
    }

    public static void fillLongs(long[] array) {
        int length = array.length;
        array.getClass();
        // Every byte of each element becomes 0x80.
        Arrays.fill(array, 0, length, -9187201950435737472L);
    }

    public static void fillWith(Object[] array, FillValue fillValue) {
        fillObjects(0, array.length, fillValue, array);
    }

    /**
     * Example: lengths 3 and 2 give a 5-byte array with second starting at index 3. A combined
     * length past Integer.MAX_VALUE overflows to a negative size, and Arrays.copyOf then throws
     * NegativeArraySizeException.
     */
    public static byte[] concatBytes(byte[] first, byte[] second) {
        first.getClass();
        second.getClass();
        int length = first.length;
        int length2 = second.length;
        byte[] copyOf = Arrays.copyOf(first, length + length2);
        System.arraycopy(second, 0, copyOf, length, length2);
        return copyOf;
    }

    public static void sortRange(Object[] array, Comparator comparator, int fromIndex, int toIndex) {
        array.getClass();
        comparator.getClass();
        Arrays.sort(array, fromIndex, toIndex, comparator);
    }

    public ArrayUtils(int flags) {
        super(0);
    }
}
