/*
 * Builds the tables for a codec over a power-of-two alphabet. These are a reverse table from ASCII
 * char to alphabet index, the number of bits each char carries, and the chunk sizes at which whole
 * bytes and whole chars line up. Equality and hashing depend only on the alphabet, not on the
 * name.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class BaseEncoding {
    public final String name;
    public final char[] alphabet;
    public final int mask;
    public final int bytesPerChunk;
    public final int charsPerChunk;
    public final byte[] decodabet;
    public final int bitsPerChar;

    public BaseEncoding(String name, char[] alphabet) {
        // Indexed by char code, with -1 marking a char outside the alphabet; this is why only
        // chars below 128 are accepted.
        byte[] decodabet = new byte[128];
        Arrays.fill(decodabet, (byte)-1);

        for(int index = 0; index < alphabet.length; ++index) {
            char ch = alphabet[index];
            boolean valid;
            if (ch < 128) {
                valid = true;
            } else {
                valid = false;
            }

            if (!valid) {
                DispatchHelper.throwIllegalArgument(CoroutineUtils.format("Non-ASCII character: %s", ch));
                throw null;
            }

            // A filled slot means the char appeared earlier; for example "aba" fails at index 2.
            if (decodabet[ch] == -1) {
                valid = true;
            } else {
                valid = false;
            }

            if (!valid) {
                DispatchHelper.throwIllegalArgument(CoroutineUtils.format("Duplicate character: %s", ch));
                throw null;
            }

            decodabet[ch] = (byte)index;
        }

        this.name = name;
        this.alphabet = alphabet;

        try {
            RoundingMode mode = RoundingMode.UNNECESSARY;
            // The ArithmeticException raised for a length with no exact base-2 log is rethrown as
            // IllegalArgumentException.
            this.bitsPerChar = IntMathUtil.log2Exact(alphabet.length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + alphabet.length, e);
        }

        int trailingZeros = Integer.numberOfTrailingZeros(this.bitsPerChar);
        // Shift binds more loosely than minus, so this is 1 << (3 - tz). Base64 has 6 bits and tz
        // 1, giving 4 chars and 3 bytes per chunk; base32 gives 8 chars and 5 bytes; base16 gives
        // 2 chars and 1 byte.
        this.charsPerChunk = 1 << 3 - trailingZeros;
        this.bytesPerChunk = this.bitsPerChar >> trailingZeros;
        // Extracts one char's worth of low bits, e.g. 63 for a 64-char alphabet.
        this.mask = alphabet.length - 1;
        this.decodabet = decodabet;
        boolean[] validPadding = new boolean[this.charsPerChunk];

        for(int index = 0; index < this.bytesPerChunk; ++index) {
            RoundingMode ceiling = RoundingMode.CEILING;
            validPadding[IntMathUtil.divideCeil(index * 8, this.bitsPerChar)] = true;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BaseEncoding) {
            BaseEncoding that = (BaseEncoding)other;
            if (Arrays.equals(this.alphabet, that.alphabet)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.alphabet) + 1237;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
