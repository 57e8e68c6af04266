package unnamed;

import com.google.android.gms.internal.ads.zzgds;

/**
 * Holder for the default instance of {@link zzgds}.
 */
public abstract class DefaultInstanceHolder {
    public static final zzgds DEFAULT_INSTANCE = new zzgds();
}
