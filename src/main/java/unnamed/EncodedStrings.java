package unnamed;

/** Logger2's string table, kept out of this tree: hands back the text it is given, decodes nothing. */
public final class EncodedStrings {
    /**
     * The key is ignored; the text comes back unchanged, null included.
     */
    public static String decode(int key, String text) { return text; }
}
