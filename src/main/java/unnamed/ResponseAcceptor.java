/*
 * Passes the stored zzbv value to the object given to zza_3. The constructor used decides how that
 * object is cast and which method receives the value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zznt;

public final class ResponseAcceptor implements zzeb {
    public final int type;
    public final zzbv value;

    public ResponseAcceptor(zzbv zzbvVar) {
        this.type = 0;
        this.value = zzbvVar;
    }

    @Override
    public final void zza_3(Object obj) {
        // Type 0 comes from the one-argument constructor and casts to zzaz, and type 1 comes from
        // the two-argument constructor and casts to zznt. Any other receiver throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((zzaz) obj).j(this.value);
                return;
            default:
                zznt zzntVar = (zznt) obj;
                zzntVar.a(this.value);
                int unusedValue = this.value.a;
                return;
        }
    }

    public ResponseAcceptor(zznr zznrVar, zzbv zzbvVar) {
        this.type = 1;
        this.value = zzbvVar;
    }
}
