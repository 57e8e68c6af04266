/*
 * An ordering that reverses a wrapped ordering by swapping the compare arguments; a() returns the
 * wrapped ordering, and equality, hashing and text all derive from it.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzcs;

import java.io.Serializable;

public final class ReverseOrdering extends zzcs implements Serializable {
    public final zzcs forwardOrdering;

    public ReverseOrdering(zzcs forwardOrdering) {
        this.forwardOrdering = forwardOrdering;
    }

    @Override
    public final zzcs a() {
        return this.forwardOrdering;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Swapping the arguments reverses the order without negating a result, so an
        // Integer.MIN_VALUE from the forward compare needs no special case.
        return this.forwardOrdering.compare(right, left);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            return this.forwardOrdering.equals(((ReverseOrdering) object).forwardOrdering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negation keeps equal reversed orderings hashing alike while differing from the forward
        // hash, except when that hash is 0 or Integer.MIN_VALUE.
        return -this.forwardOrdering.hashCode();
    }

    @Override
    public final String toString() {
        // A forward ordering printing as "natural" prints here as "natural.reverse()".
        return this.forwardOrdering.toString().concat(".reverse()");
    }
}
