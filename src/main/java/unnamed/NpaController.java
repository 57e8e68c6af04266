package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.zzbjg;

public final class NpaController {

    public final zzg state;

    public NpaController(zzg state) {
        this.state = state;
    }

    /**
     * Stores a new npa decision with its timestamp, unless the first flag is on or the decision is
     * older than the stored one. While the second flag is off the decision is stored as -1.
     *
     * @param decision      new npa decision.
     * @param timestamp     time of the npa decision.
     */
    public final void updateNpaDecision(int decision, long timestamp) {
        ConfigFlag killSwitch = zzbjg.j1;
        if (((Boolean) zzba.zzc().a(killSwitch)).booleanValue()) {
            return;
        }

        // An equal timestamp is accepted and replaces the stored decision. Only strictly older
        // ones are dropped.
        if (timestamp - this.state.zzF() < 0) {
            zze.zza("Receiving npa decision in the past, ignoring.");
            return;
        }

        ConfigFlag cacheNpaKillSwitch = zzbjg.k1;
        if (!((Boolean) zzba.zzc().a(cacheNpaKillSwitch)).booleanValue()) {
            // The timestamp is still stored, so later decisions older than this one are rejected
            // even though the decision itself is not cached.
            this.state.zzE(-1);
            this.state.zzG(timestamp);
        } else {
            this.state.zzE(decision);
            this.state.zzG(timestamp);
        }
    }
}
