/*
 * Wraps a track output and forwards each overridden call either to it or to a zzage instance,
 * chosen by a SwitchState in an atomic reference. In PASS_THROUGH, calls go to the wrapped output.
 * In DISCARD_AFTER_NEXT_SAMPLE_METADATA, the next e call still goes there. k(false) is then called
 * on the wrapped output and the state becomes DISCARDING, so later calls go to the zzage instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzage;
import com.google.android.gms.internal.ads.zzagx;
import com.google.android.gms.internal.ads.zzahs;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzj;
import com.google.android.gms.internal.ads.zzzf;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingTrackOutput extends zzagx {

    public final zzzf passThroughOutput;
    public final zzage discardOutput;
    public final AtomicReference state;

    public SwitchingTrackOutput(final zzzf trackOutput) {
        super(trackOutput);
        this.passThroughOutput = trackOutput;
        this.discardOutput = new zzage();
        this.state = new AtomicReference<>(SwitchState.PASS_THROUGH);
    }

    /**
     * Every state other than DISCARDING, including the pending-discard state, selects the wrapped
     * output.
     */
    public final zzaht getActiveOutput() {
        return state.get() == SwitchState.DISCARDING
                ? discardOutput
                : passThroughOutput;
    }

    @Override
    public final void a(int total, zzeu trackGroup) {
        getActiveOutput().a(total, trackGroup);
    }

    @Override
    public final int b(zzj formatHolder, int allowEndOfStream, boolean decodeOnly) {
        return getActiveOutput().b(formatHolder, allowEndOfStream, decodeOnly);
    }

    @Override
    public final int c(zzj input, int length, boolean isExternalLoad) {
        return getActiveOutput().c(input, length, isExternalLoad);
    }

    @Override
    public final void e(long time, int size, int offset, int flags, zzahs cryptoInfo) {
        getActiveOutput().e(time, size, offset, flags, cryptoInfo);
        // Checked after forwarding, so the sample of the triggering call still reaches the wrapped
        // output.
        if (state.get() == SwitchState.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            passThroughOutput.k(false);
            state.set(SwitchState.DISCARDING);
        }
    }

    @Override
    public final void f(zzeu output, int writeOffset, int writeLength) {
        getActiveOutput().f(output, writeOffset, writeLength);
    }
}
