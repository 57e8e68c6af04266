/*
 * Event listener that tests each incoming zzpl event against every zzqc entry in the hub's list.
 * It calls zza on the target at most once per event, no matter how many entries match.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaef;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzpm;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventForwarder implements zzpm {
    public final zzqe hub;
    public final zzqm target;

    public EventForwarder(zzqe service, zzqm target) {
        // A null hub fails here instead of on the first event.
        Objects.requireNonNull(service);
        this.hub = service;
        this.target = target;
    }

    @Override
    public final void a(zzpl event) {
        boolean eventLogged = false;
        // The list is a CopyOnWriteArrayList, so iteration walks a snapshot and tolerates
        // concurrent changes.
        Iterator iterator = ((CopyOnWriteArrayList) hub.f).iterator();
        while (iterator.hasNext()) {
            // Every entry's a is called even after a match, because it is evaluated before
            // eventLogged; only the first match triggers the target.
            if ((((zzqc) iterator.next()).a((zzaef) event.z())) && !eventLogged) {
                target.zza();
                eventLogged = true;
            }
        }
    }
}
