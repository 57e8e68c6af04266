/*
 * Sets a zero flags constant and builds one discarded zzcse when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcse;

public abstract class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new zzcse();
    }
}
