/*
 * Guards one-time setup: initialize runs doInitialize, and checkInitialized throws until the flag
 * has been set.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzic;

public abstract class ManagedInitializer extends MeasurementComponent {
    public boolean initialized;

    public ManagedInitializer(zzic zzicVar) {
        super(zzicVar);
        ((zzic) this.scion).A++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            DispatchHelper.throwIllegalStateMessage("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            DispatchHelper.throwIllegalStateMessage("Can't initialize twice");
        } else {
            // The flag is set only when doInitialize returns false. A true result leaves the
            // object uninitialized, so initialize may be called again.
            if (!doInitialize()) {
                ((zzic) this.scion).C.incrementAndGet();
                this.initialized = true;
            }
        }
    }

    public abstract boolean doInitialize();
}
