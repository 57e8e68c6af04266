/*
 * Runs one of two delegate calls when the overlay fires, chosen by kind. Kinds 0 and 1 both cast
 * the target to zzdew and call q0. Every other kind casts it to zzdxf and calls q0 on its c field.
 * A target of the wrong type throws ClassCastException in zzl.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzad;
import com.google.android.gms.internal.ads.zzdew;
import com.google.android.gms.internal.ads.zzdxf;

public final class DelegatingOverlayAction implements zzad {
    public final int kind;
    public final Object target;

    public DelegatingOverlayAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzad
    public final void zzl() {
        switch (this.kind) {
            case 0:
                ((zzdew) this.target).q0();
                return;
            case 1:
                ((zzdew) this.target).q0();
                return;
            default:
                ((zzdxf) this.target).c.q0();
                return;
        }
    }
}
