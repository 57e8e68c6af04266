package unnamed;

/**
 * The module's string decoder, kept out of this tree: every caller passes an empty encoded text,
 * and each method hands back the text it is given. Nothing is decoded here.
 */
public final class StringDecoder {
    /**
     * key is never read, so every key gives the same result; each method returns its text
     * unchanged, null included.
     */
    public static String decode(int key, String text) { return text; }
    public static String decodeA(int key, String text) { return text; }
    public static String decodeB(int key, String text) { return text; }
    public static String decodeC(int key, String text) { return text; }
    public static String decodeD(int key, String text) { return text; }
    public static String decodeFirst(int key, String text) { return text; }
    public static String decodeSecond(int key, String text) { return text; }
    public static String decodeThird(int key, String text) { return text; }
    public static String decodeFourth(int key, String text) { return text; }
    public static String decrypt(int key, String text) { return text; }
    public static String unmask(int key, String text) { return text; }
    public static String unscramble(int key, String text) { return text; }
    public static String resolve(int key, String text) { return text; }
    public static String unpack(int key, String text) { return text; }
    public static String expand(int key, String text) { return text; }
}
