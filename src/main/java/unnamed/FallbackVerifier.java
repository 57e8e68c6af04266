/*
 * Checks a signature carried in a zbec message against the signed bytes from the same message. Two
 * zzhfo verifiers are built from their own key sets on the first call. The primary is tried first
 * and the fallback only after the primary fails; true means one of them accepted.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzgfd;
import com.google.android.gms.internal.ads.zzhfd;
import com.google.android.gms.internal.ads.zzhfo;
import com.google.android.gms.internal.ads.zzhfq;
import com.google.android.gms.internal.ads.zzhfs;
import com.google.android.gms.internal.ads.zzhyl;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FallbackVerifier {
    public final AtomicBoolean initialized;
    public zzhfo primaryVerifier;
    public zzhfo fallbackVerifier;

    public FallbackVerifier() {
        initialized = new AtomicBoolean(false);
        primaryVerifier = null;
        fallbackVerifier = null;
    }

    public final boolean verify(zzbec input) {
        byte[] signature = input.E().F().F().c();
        byte[] message = input.E().H().c();

        try {
            // getAndSet lets only the first caller build the verifiers. If building fails, the
            // flag stays set, so later calls never retry and go straight to whatever fallback
            // exists.
            if (!initialized.getAndSet(true)) {
                try {
                    zzhyl.a();

                    zzhfd keyManager = zzhfs.a(new String(zzgfd.a("", false)));
                    PrimitiveConfig registry = zzhfq.a;
                    primaryVerifier = (zzhfo) keyManager.f(registry, zzhfo.class);

                    zzhfd fallbackKeyManager = zzhfs.a(new String(zzgfd.a("", false)));
                    fallbackVerifier = (zzhfo) fallbackKeyManager.f(registry, zzhfo.class);
                } catch (Exception ex) {
                    throw new GeneralSecurityException("Failed to verify program", ex);
                }
            }

            if (primaryVerifier == null) {
                throw new GeneralSecurityException();
            }
            // A call that returns without GeneralSecurityException counts as a valid signature;
            // any such exception moves on to the fallback.
            primaryVerifier.a(signature, message);
            return true;
        } catch (GeneralSecurityException ignored) {}

        try {
            if (fallbackVerifier != null) {
                fallbackVerifier.a(signature, message);
                return true;
            }
        } catch (GeneralSecurityException ignored) {}

        return false;
    }
}
