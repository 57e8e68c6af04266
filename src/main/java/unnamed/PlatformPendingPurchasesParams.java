/*
 * A value object holding one flag.
 */
package unnamed;

import java.util.Objects;

public final class PlatformPendingPurchasesParams {
    public final boolean enablePrepaidPlans;

    public PlatformPendingPurchasesParams(boolean enablePrepaidPlans) {
        this.enablePrepaidPlans = enablePrepaidPlans;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an exact PlatformPendingPurchasesParams matches. The identity check comes after the
        // class check, and the flags are compared as boxed Booleans.
        if (obj != null && obj.getClass().equals(PlatformPendingPurchasesParams.class)) {
            if (this == obj) {
                return true;
            }
            return Objects.equals(this.enablePrepaidPlans, ((PlatformPendingPurchasesParams) obj).enablePrepaidPlans);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class hash times 31 plus the Boolean hash, so the two flag values give different
        // hashes.
        return Objects.hashCode(this.enablePrepaidPlans) + (PlatformPendingPurchasesParams.class.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlatformPendingPurchasesParams(enablePrepaidPlans=" + this.enablePrepaidPlans + ")";
    }
}
