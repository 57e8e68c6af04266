/*
 * Abstract holder whose only member is one static zzfnj instance created when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfnj;

public abstract class SharedLockHolder {
   public static final zzfnj LOCK = new zzfnj();
}
