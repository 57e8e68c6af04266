package unnamed;

import java.net.URLEncoder;

/** Escapes a value before it is stored; null when it can't. */
public final class Escaper {
    public static String encode(String value) {
        try {
            // Form encoding, e.g. "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            // A null value throws inside encode and also ends here as null.
            return null;
        }
    }
}
