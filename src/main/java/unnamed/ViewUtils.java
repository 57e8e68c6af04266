/*
 * Helpers that turn text fields and strings into labels, escaped text, hex digests, prefixed tags
 * and a character-sum hash. getLabel picks a field's hint, content description or tag, and
 * otherwise falls back to hashAscii of the view id. Every string constant comes from StringDecoder
 * during class initialization, some with codes derived from IntegrityChecker fields, so their
 * values are fixed only once that runs. Most methods catch their exceptions and return a fallback
 * value instead of throwing.
 */
package unnamed;

import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public abstract class ViewUtils {

    public static final String prefixMarker = StringDecoder.decodeText(-1 - ~(IntegrityChecker.codeFlag04 >>> 16 & 0xffff) ^ 42446, "");
    public static final String separator = StringDecoder.decodeEntry(59, "");
    public static final String logTag = StringDecoder.decodeValue((IntegrityChecker.codeFlag02 & 0xffff) ^ 43769, "");
    public static final String digestAlgorithm = StringDecoder.decodeString((IntegrityChecker.codeFlag24 & 0xffff) ^ 43624, "");
    public static final String charsetName = StringDecoder.decodeText(381 + (132 & 0) + 11, "");
    public static final String prefix = StringDecoder.decodeEntry(67 - 4, "");
    public static final String defaultPrefix = StringDecoder.decodeValue(194, "");
    public static final String fallbackValue = StringDecoder.decodeString((IntegrityChecker.codeFlag30 & 0xffff) ^ 25131, "");

    static {
        StringDecoder.decodeText(399, "");
    }

    public static String escapeBytes(String input) {
        StringBuffer stringBuffer;
        try {
            // An unsupported charset name makes getBytes throw, and the method then returns
            // fallbackValue. Any other failure returns an empty string.
            byte[] bytes = input.getBytes(charsetName);
            stringBuffer = new StringBuffer(bytes.length);
            for (int i = 0; i < bytes.length; i = (i + 1) ^ 0) {
                byte b = bytes[i];
                int lowerFlag = IntegrityChecker.codeFlag04;
                // A byte is copied as a char only if it lies within a range and differs from five
                // excluded values, all computed from IntegrityChecker fields.
                if (b >= -172 - (lowerFlag & 0xff | 0xffffff54) + (lowerFlag & 0x54) + 171) {
                    int upperFlag = IntegrityChecker.codeFlag18;
                    if (b <= (upperFlag >>> 24 & 0xff ^ 0x62) && (IntegrityChecker.codeFlag12 >>> 8 & 0xff ^ 0x7d) != b
                            && (IntegrityChecker.codeFlag01 >>> 24 & 0xff ^ 0xbb) != b && (upperFlag & 0xff ^ 0x21) != b
                            && (IntegrityChecker.codeFlag10 >>> 24 & 0xff ^ 0xbf) != b && (IntegrityChecker.codeFlag17 >>> 8 & 0xff ^ 0x67) != b) {
                        stringBuffer.append((char) b);
                        continue;
                    }
                }
                // other bytes are written as an escape marker followed by two upper-case hex digits
                stringBuffer.append((char) (IntegrityChecker.codeFlag13 >>> 16 & 0xff ^ 0x60));
                // Character.forDigit gives lowercase letters, and subtracting a space (32) makes
                // them uppercase. For example, byte 0xAB (-85 signed) gives (b >> 4) & 15 = 10,
                // which becomes 'a' and then 'A', and b & 15 = 11 gives 'B'.
                char cForDigit = Character.forDigit((b >> 4) & 15, 16);
                if (Character.isLetter(cForDigit)) {
                    cForDigit = (char) (cForDigit - ' ');
                }
                stringBuffer.append(cForDigit);
                char cForDigit2 = Character.forDigit(b & 15, 16);
                if (Character.isLetter(cForDigit2)) {
                    cForDigit2 = (char) (cForDigit2 - ' ');
                }
                stringBuffer.append(cForDigit2);
            }
            return stringBuffer.toString();
        } catch (UnsupportedEncodingException e) {
            return fallbackValue;
        } catch (Exception e2) {
            return "";
        }
    }

    public static String getLabel(EditText editText) {
        try {
            CharSequence hint;
            // The checks run in order: hint, then content description, then tag. The first one
            // that is not null wins.
            if (editText.getHint() != null) {
                hint = editText.getHint();
                return hint.toString();
            }
            if (editText.getContentDescription() != null) {
                hint = editText.getContentDescription();
                return hint.toString();
            }
            if (editText.getTag() != null) {
                return editText.getTag().toString();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Throwable[] causes = new Throwable[0];
            // Errors are logged under logTag, and the method then falls through to the id-based
            // label.
            Logger2.error(logTag, message, causes);
        }
        // For example, id 7 becomes the string "7", which hashes to 55 and gives "55".
        return String.valueOf(hashAscii(String.valueOf(editText.getId())));
    }

    public static String digestHex(String str) {
        if (str == null) {
            return null;
        }
        try {
            // The algorithm name is a decoded constant. An unknown name throws
            // NoSuchAlgorithmException, which is caught, and the method returns null.
            byte[] digest = MessageDigest.getInstance(digestAlgorithm).digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (int length = digest.length; length > i; i = (i + 1) ^ 0) {
                byte b = digest[i];
                // same as b & 0xff
                String hexString = Integer.toHexString(255 - (b | 0xff) + b);
                // Single-digit values are padded so each byte becomes two characters, for example
                // 5 becomes "05".
                if (hexString.length() == ((1 - 1) ^ 1)) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String normalizeTag(String tag) {
        if (tag == null) {
            return null;
        }
        try {
            String strTrim = tag.trim();
            // Blank tags and tags containing the separator are returned trimmed but without a
            // prefix.
            if (!strTrim.isEmpty() && !strTrim.contains(separator)) {
                // Tags starting with prefixMarker get prefix, and all other tags get
                // defaultPrefix.
                if (strTrim.startsWith(prefixMarker)) {
                    return prefix + strTrim;
                }
                return defaultPrefix + strTrim;
            }
            return strTrim;
        } catch (Exception e) {
            return tag;
        }
    }

    public static int hashAscii(String input) {
        // Null or whitespace-only input gives -1, and a caught exception gives -2, so neither can
        // be mistaken for a sum of zero.
        if (input == null || input.trim().equalsIgnoreCase("")) {
            return -1;
        }
        int i = 0;
        try {
            int hash = 0;
            while (i < input.length()) {
                char ch = input.charAt(i);
                // Only characters below 128 are summed, so "12" gives 49 + 50 = 99 and non-ASCII
                // characters are ignored.
                if (128 > ch) {
                    // equivalent to hash += ch
                    hash = hash * 2 + (ch ^ hash) - (hash & ~ch) * 2;
                }
                i = (i + 1) ^ 0;
            }
            return hash;
        } catch (Exception e) {
            return -2;
        }
    }

}
