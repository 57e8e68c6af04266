/*
 * Wraps one of five static Ld accessors as a Function0, with mode choosing which one invoke calls.
 */
package unnamed;

import com.inmobi.media.Ld;

import kotlin.jvm.functions.Function0;

public final class LazyAccessor implements Function0 {
    public final int mode;
    public final Ld target;

    public LazyAccessor(Ld ld, int i) {
        this.mode = i;
        this.target = ld;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Ld ld = this.target;
        switch (i) {
            case 0:
                return Ld.c(ld);
            case 1:
                return Ld.e(ld);
            case 2:
                return Ld.b(ld);
            case 3:
                return Ld.a(ld);
            // Any mode outside 0 to 3 goes to Ld.d.
            default:
                return Ld.d(ld);
        }
    }
}
