/*
 * Builds a fixed table of 19 characters when the class loads, mixing a running value with each
 * index and an eight-entry mask and reducing modulo 256.
 */
package unnamed;

public abstract class StringKeyTable {
    public static int seed = 5556;
    public static final char[] keyChars;

    static {
        char[] mask = {6439, 5264, 20800, 15433, 15130, 14630, 7586, 10582};
        char[] decoded = new char[19];
        int value = 3;
        for (int index = 0; index < 19; index++) {
            value = (((~value) | index) + ((~index) | value) - ((~(value | index)) * 2) - ((value & index) * 2) + value + 109 + mask[index & 7]) % 256;
            decoded[index] = (char) value;
        }
        keyChars = decoded;
    }
}
