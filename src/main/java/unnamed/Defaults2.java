package unnamed;

import com.google.android.gms.internal.consent_sdk.zzat;

/**
 * DEFAULT_VALUE is always 0, and loading the class constructs one zzat.
 */
public abstract class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The instance is created and discarded.
        new zzat();
    }
}
