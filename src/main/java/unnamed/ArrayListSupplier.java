/*
 * Singleton zzgvc whose zza_4 returns a new, empty ArrayList with initial capacity 2 on every
 * call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgvc;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Serializable, zzgvc
{
    public static final ArrayListSupplier INSTANCE;

    static {
        INSTANCE = new ArrayListSupplier();
    }

    @Override
    public Object zza_4() {
        return new ArrayList(2);
    }
}
