/*
 * Lowercase hex digits, indexed by a nibble value from 0 to 15.
 */
package unnamed;

public abstract class HexDigits {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}
