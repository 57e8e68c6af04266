/*
 * Listener that records the current time into the collector's timing object, but only for
 * key/value pairs listed in an allowed map.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcek;
import com.google.android.gms.internal.ads.zzcev;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SignalListener implements zzcev {
    public final SignalCollector store;
    public final Map allowed;

    public SignalListener(SignalCollector store, Map allowed) {
        this.store = store;
        this.allowed = allowed;
    }

    @Override
    public final void zza(String key, String value) {
        SignalCollector store2 = this.store;
        // A null store throws here even when the pair is not allowed.
        Objects.requireNonNull(store2);
        Map map = this.allowed;
        // The key must be present and its set must hold the value: {"a": {"x"}} accepts (a, x) but
        // not (a, y). A present key mapped to a null set throws.
        if (map.containsKey(key) && ((Set) map.get(key)).contains(value)) {
            zzcek timing = store2.timing;
            long currentTimeMillis = timing.a.currentTimeMillis();
            // The time read from timing.a is passed with -1 to timing.b.
            timing.b.a(-1, currentTimeMillis);
        }
    }
}
