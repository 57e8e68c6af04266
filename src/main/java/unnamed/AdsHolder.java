/*
 * Holds one shared zzgmb instance, created once when this class is first initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgmb;

public abstract class AdsHolder {

    public static final zzgmb gmsHolder = new zzgmb();

}
