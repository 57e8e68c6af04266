/*
 * Turns a response InputStream into a future, by mode. Modes 0 and 1 do the same thing: they wrap
 * the stream and target in zzehq and pass that to zzhcy.a. Every other mode decodes bytes from the
 * stream into a UTF-8 string on the target.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehq;
import com.google.android.gms.internal.ads.zzham;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamResponseConverter implements zzhcg {
    public final int mode;
    public final zzcbv target;

    public StreamResponseConverter(zzcbv target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // com.google.android.gms.internal.ads.zzhcg
    public final ListenableFuture zza(Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                return zzhcy.a(new zzehq((InputStream) obj, this.target));
            case 1:
                return zzhcy.a(new zzehq((InputStream) obj, this.target));
            default:
                InputStream inputStream = (InputStream) obj;
                zzcbv response = this.target;
                // The bytes returned by zzham.a are decoded as UTF-8 and stored in the target's j
                // field, and then the same target is passed on.
                response.j = new String(zzham.a(inputStream), StandardCharsets.UTF_8);
                return zzhcy.a(response);
        }
    }
}
