/*
 * Holds a zero default constant; loading the class also constructs one zzcry instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcry;

public abstract class AdsDefaults {

    public static final int DEFAULT_VALUE;

	static {
        DEFAULT_VALUE = 0;
        new zzcry();
    }

}
