/*
 * Wraps one zzzi and forwards each of its five methods to it unchanged. The list given to the
 * constructor is converted with zzgxm.u and stored, but no method here reads it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzme;
import com.google.android.gms.internal.ads.zzzi;

import java.util.List;

public final class CompositeLoader implements zzzi {
    public final zzzi delegate;
    public final zzgxm loaders;

    public CompositeLoader(zzzi delegate, List loaders) {
        this.delegate = delegate;
        this.loaders = zzgxm.u(loaders);
    }

    @Override
    public final void a(long positionUs) {
        this.delegate.a(positionUs);
    }

    @Override
    public final boolean d(zzme loadingInfo) {
        return this.delegate.d(loadingInfo);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final long zzc() {
        return this.delegate.zzc();
    }

    @Override
    public final boolean zze() {
        return this.delegate.zze();
    }
}
