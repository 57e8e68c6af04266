package unnamed;

import com.google.android.gms.internal.fido.zzbm;
import com.google.android.gms.internal.fido.zzgf;

import java.io.IOException;

public final class HexEncoder extends AlphabetEncoding {
    public final char[] hexDigits = new char[512];

    public HexEncoder(EncodingAlphabet alphabet) {
        super(alphabet, null);
        char[] chars = alphabet.chars;
        int length = chars.length;
        if (length != 16) {
            Logger.fail();
            throw null;
        }
        for (int i = 0; i < 256; i++) {
            char[] table = this.hexDigits;
            table[i] = chars[i >>> 4];
            table[i | 256] = chars[i & 15];
        }
    }

    @Override
    public final void appendHex(StringBuilder sb, byte[] bytes, int count) throws IOException {
        zzbm.b(0, count, bytes.length);
        for (int index = 0; index < count; index++) {
            int value = bytes[index] & 255;
            sb.append(this.hexDigits[value]);
            sb.append(this.hexDigits[value | 256]);
        }
    }

    @Override
    public final zzgf newEncoder(EncodingAlphabet alphabet, Character ch) {
        return new HexEncoder(alphabet);
    }
}
