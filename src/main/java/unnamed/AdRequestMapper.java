/*
 * Maps the outcome of a cache-key lookup to a zzfio and stores it in the shared AdLoadState's
 * result before returning it, so the returned value and state.result are the same object. Mode 0
 * treats the input as a failure and rebuilds a keyless source from the state's request and adapter
 * data. Any other mode wraps the received cache entry.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcby;
import com.google.android.gms.internal.ads.zzdcx;
import com.google.android.gms.internal.ads.zzehp;
import com.google.android.gms.internal.ads.zzfio;
import com.google.android.gms.internal.ads.zzflw;
import com.google.android.gms.internal.ads.zzfns;
import com.google.android.gms.internal.ads.zzfnw;
import com.google.android.gms.internal.ads.zzfnx;
import com.google.android.gms.internal.ads.zzgub;

public final class AdRequestMapper implements zzgub {
    public final int mode;
    public final AdLoadState state;

    public AdRequestMapper(AdLoadState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // com.google.android.gms.internal.ads.zzgub
    public final Object apply(Object obj) {
        int i = this.mode;
        AdLoadState loadState = this.state;
        switch (i) {
            // Fallback path: logs the error, then builds a zzfnw from the request config's d, g
            // and k fields, the adapter config's context and g field, and the j value of a fresh
            // zzcby, paired with a null cache entry.
            case 0:
                zzehp error = (zzehp) obj;
                int ignored = zze.zza;
                zzo.zzg("", error);
                zze.zza("Failed to get a cache key, reverting to legacy flow.");
                zzflw requestConfig = ((zzdcx) loadState.requestSource).zzb();
                zzm adRequest = requestConfig.d;
                String str = requestConfig.g;
                zzx clientParams = requestConfig.k;
                zzfns adapterConfig = ((com.google.android.gms.internal.ads.r) loadState.adapterSource).b;
                Context context = adapterConfig.a;
                zzfnw cacheKeySource = new zzfnw(adRequest, str, new zzcby(context).a().j, adapterConfig.g, clientParams);
                return loadState.result = new zzfio(null, cacheKeySource);
            // Every mode other than 0 lands here, so obj must then be a zzcbv; its j value seeds
            // the zzfnx.
            default:
                zzcbv cacheEntry = (zzcbv) obj;
                return loadState.result = new zzfio(cacheEntry, new zzfnx(cacheEntry.j));
        }
    }
}
