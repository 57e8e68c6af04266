/*
 * Reacts to an event for one key on an owner. When the event's j flag is set and the owner has a
 * session w, it records TRUE for the key in the owner's H map. It then calls the owner's r with
 * three values read from the session, plus true. A flag read from zzba.zzc() decides whether this
 * work runs while holding the listener's lock.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbff;
import com.google.android.gms.internal.ads.zzbfg;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdso;

public final class PendingRefreshListener implements zzbfg {

    public final String key;
    public final zzdqm owner;

    public PendingRefreshListener(zzdqm zzdqm, String str) {
        this.key = str;
        this.owner = zzdqm;
    }

    @Override // com.google.android.gms.internal.ads.zzbfg
    public final void A(zzbff event) {
        // When the flag is false the work runs without a lock; when it is true it runs inside
        // synchronized(this), which only serialises calls made through this listener.
        if (!((Boolean) zzba.zzc().a(zzbjg.z2)).booleanValue()) {
            if (event.j && this.owner.w != null) {
                this.owner.H.put(this.key, Boolean.TRUE);
                zzdso session = this.owner.w;
                // w is read again after the put, and this null check guards that second read.
                if (session != null) {
                    this.owner.r(session.q1(), session.zzh(), session.zzi(), true);
                }
            }
        } else {
            synchronized (this) {
                if (event.j && this.owner.w != null) {
                    this.owner.H.put(this.key, Boolean.TRUE);
                    zzdso session = this.owner.w;
                    if (session != null) {
                        // In the locked branch zzh and zzi are read from owner.w again, while q1
                        // comes from the local session.
                        this.owner.r(session.q1(), this.owner.w.zzh(), this.owner.w.zzi(), true);
                    }
                }
            }
        }
    }
}
