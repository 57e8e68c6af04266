/*
 * Adapts zzbxp callbacks to a zzeof that each override reads from the c field of the stored zzemt.
 * zze calls zzj, a passes its zze argument to F, and zzf passes its message to d3 with 0 as the
 * first argument.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbxp;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzeof;
import com.google.android.gms.internal.ads.zzeqr;

public final class ForwardingAdCallback extends zzbxp {
    public final zzemt listener;

    /**
     * Only the zzemt is kept. The zzeqr argument is not stored.
     */
    public ForwardingAdCallback(zzeqr zzeqr, zzemt zzemt) {
        this.listener = zzemt;
    }

    @Override
    public final void zze() {
        zzemt holder = this.listener;
        // The cast is done again on every call, so the zzeof is taken from c at call time rather
        // than at construction.
        zzeof target = (zzeof) holder.c;
        target.zzj();
    }

    @Override
    public final void a(zze zze) {
        zzemt holder = this.listener;
        zzeof target = (zzeof) holder.c;
        target.F(zze);
    }

    @Override
    public final void zzf(String message) {
        zzemt holder = this.listener;
        zzeof target = (zzeof) holder.c;
        target.d3(0, message);
    }
}
