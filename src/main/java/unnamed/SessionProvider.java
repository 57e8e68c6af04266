/*
 * Produces a trace session for a name from the current zzvy context. A current value equal to the
 * g_2 sentinel is cleared first. With no active session, a new root session is built from a fresh
 * UUID. A ForkableSession is forked, and any other session is asked through F to make the next
 * one. The result is stored back as current and returned in a zzwi with a flag telling whether the
 * sentinel was cleared.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwb;
import com.google.android.gms.internal.measurement.zzwd;
import com.google.android.gms.internal.measurement.zzwg;
import com.google.android.gms.internal.measurement.zzwi;
import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.android.gms.internal.measurement.zzws;

import java.util.UUID;

public final class SessionProvider extends zzwb {
    @Override
    public final zzwi a(String str) {
        zzws zzws;
        zzwl zzwl = com.google.android.gms.internal.measurement.g.e;
        zzwq c = zzvy.c();
        zzws zzws2 = c.b;
        boolean z;
        // The sentinel counts as no session; z records that it was replaced with null.
        if (zzws2 == zzwg.g_2) {
            zzws2 = null;
            zzvy.b(c, null);
            z = true;
        } else {
            z = false;
        }
        if (zzws2 == null) {
            UUID uuid = UuidSource.DEFAULT.next();
            String uuidText = UuidStrings.format(uuid);
            zzvr zzvr = zzwd.g_2;
            // Each registered hook gets a HookCallback(1) before the root session is built; an
            // empty list is skipped.
            HookList hooks = (HookList) zzvy.a.get();
            if (!hooks.isEmpty()) {
                hooks.forEach(new HookCallback(1));
            }
            zzws = new RootTraceSession(uuid, uuidText, str, zzwl, zzvr, c);
        } else if (zzws2 instanceof ForkableSession) {
            zzws = ((ForkableSession) zzws2).fork(str, zzwl, false, c);
        } else {
            zzws = zzws2.F(str, zzwl, c);
        }
        // Writing the session back makes it the context's current value for later calls.
        zzvy.b(c, zzws);
        return new zzwi(zzws, z);
    }
}
