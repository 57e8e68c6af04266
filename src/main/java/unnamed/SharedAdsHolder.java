/*
 * Holds one static instance, created when the class first loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfoq;

public abstract class SharedAdsHolder {
    public static final zzfoq trackMoveDirection = new zzfoq();
}
