/*
 * Both listener callbacks are left empty, so every payload and config passed in is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzflo;

public final class NoOpAdListener implements zzdgv {
    @Override
    public final void U(zzcbv payload) {

    }

    @Override
    public final void L(zzflo config) {

    }
}
