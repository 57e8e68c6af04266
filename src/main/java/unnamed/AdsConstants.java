/*
 * Holds one shared zzdpd instance that other code can reference.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdpd;

public abstract class AdsConstants {
    public static final zzdpd sentinel = new zzdpd();
}
