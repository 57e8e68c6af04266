/*
 * Byte string backed by a single byte array. It gives indexed reads, length, content-based
 * equality with other zzei strings, a hash folded over the bytes with multiplier 31, a derived
 * sub-string, and bulk output of the whole array.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzei;
import com.google.android.gms.internal.play_billing.zzfo;

import java.nio.charset.Charset;

public class LiteralByteString extends zzei {
    public final byte[] bytes;
    
    public LiteralByteString(byte[] bytes) {
        // A null array throws NullPointerException here, so bytes is never null afterwards.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte c(int i) {
        return this.bytes[i];
    }

    @Override
    public byte d(int i) {
        return this.bytes[i];
    }

    @Override
    public int e() {
        return this.bytes.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Strings of different lengths, or non-zzei objects, are unequal before any bytes are
        // read.
        if (!(obj instanceof zzei) || e() != ((zzei) obj).e()) {
            return false;
        }
        // Two empty strings are equal whatever their concrete types.
        if (e() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            // For another zzei subtype, the check is handed to that object's equals so its own
            // layout decides.
            return ((zzei) obj).equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        int thisHash = this.a;
        int otherHash = literalByteString.a;
        // Cached hashes of zero are not yet computed; differing computed hashes mean differing contents
        if (thisHash == 0 || otherHash == 0 || thisHash == otherHash) {
            int length = e();
            if (length > literalByteString.e()) {
                BoundsChecks.checkLength(length, e());
                return false;
            }
            if (length <= literalByteString.e()) {
                byte[] thisBytes = this.bytes;
                byte[] otherBytes = literalByteString.bytes;
                int i = 0;
                int j = 0;
                // Compares from offset 0 in both arrays and returns false at the first differing
                // byte.
                while (i < length) {
                    if (thisBytes[i] != otherBytes[j]) {
                        return false;
                    }
                    i++;
                    j++;
                }
                return true;
            }
            DispatchHelper.throwIllegalArgument(LogFormatter.format(length, literalByteString.e(), "Ran off end of other: 0, ", ", "));
        }
        return false;
    }

    @Override
    public final int l(int hash, int length) {
        Charset charset = zzfo.a;
        for (int index = 0; index < length; index++) {
            // Each sign-extended byte is folded in as hash*31+byte. For example, a start hash of 1
            // over bytes {1,2} gives (1*31+1)*31+2 = 994. length must not exceed the array length,
            // or the array index throws.
            hash = (hash * 31) + this.bytes[index];
        }
        return hash;
    }

    @Override
    public final LiteralByteString m() {
        int o = zzei.o(0, 47, e());
        // A zero from zzei.o yields the shared zzei.b instance instead of a new SubByteString.
        if (o == 0) {
            return zzei.b;
        }
        return new SubByteString(this.bytes, o);
    }

    @Override
    public final void n(ByteOutput byteOutput) {
        // Hands the length and the backing array to the output in one call.
        byteOutput.write(e(), this.bytes);
    }
}
