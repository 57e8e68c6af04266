/*
 * Decides whether an overlay shows and builds what it is drawn with. g unpacks its untyped
 * arguments as an animated-visibility scope, a visible flag, a RenderState, a composer and a flags
 * integer. It then passes the show decision, a modifier built from the stored alignment and
 * padding, and an OverlayContentBody to androidx.compose.animation.a.b. The overlay stays shown
 * while visible is true or, for a TimedRenderState, while remainingMillis is above zero. The
 * alignment, padding and duration are fixed at construction and reused on every call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import java.io.Serializable;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.TimedRenderState;

import kotlin.Unit;

import unnamed.dw;
import unnamed.j42;
import unnamed.ky;
import unnamed.pk0;
import unnamed.rt3;

public final class OverlayContent implements j42 {
    public final dw layoutAlignment;
    public final long durationMillis;
    public final rt3 contentPadding;

    public OverlayContent(dw layoutAlignment, rt3 contentPadding, long durationMillis) {
        this.layoutAlignment = layoutAlignment;
        this.contentPadding = contentPadding;
        this.durationMillis = durationMillis;
    }

    @Override // unnamed.j42
    public final Object g(Object scopeObj, Object visibleObj, Object stateObj, Object composerObj, Serializable flagsObj) {
        androidx.compose.foundation.layout.a AnimatedVisibility = (androidx.compose.foundation.layout.a) scopeObj;
        boolean visible = ((Boolean) visibleObj).booleanValue();
        RenderState state = (RenderState) stateObj;
        pk0 composer = (pk0) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // A null scope or state throws NullPointerException here, and unboxing visibleObj already
        // throws if it is null.
        AnimatedVisibility.getClass();
        state.getClass();
        // Record which arguments changed since the last composition.
        if ((flags & 6) == 0) {
            // Each argument owns two bits. When the caller set neither, the result of composer.f
            // or composer.g sets the higher bit (4) or the lower bit (2). The next two arguments
            // follow the same pattern with 32/16 and 256/128.
            flags |= composer.f(AnimatedVisibility) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.g(visible) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            flags |= composer.f(state) ? 256 : 128;
        }

        // The mask 1171 keeps bit 0, the low bit of each pair and bit 1024. The test passes only
        // when bit 0 is clear and 2, 16, 128 and 1024 are all set, for example flags 1170. In that
        // case, if composer.A() is true, only composer.R() runs.
        if ((flags & 1171) == 1170 && composer.A()) {
            composer.R();
        } else {
            // Example: visible false with a TimedRenderState holding remainingMillis 500 gives
            // shown true; with remainingMillis 0, or with any other RenderState, it gives false.
            boolean shown = visible || (state instanceof TimedRenderState) && ((TimedRenderState) state).remainingMillis > 0L;

            androidx.compose.animation.a.b(
                    shown,

                    androidx.compose.foundation.layout.b.e(

                            androidx.compose.foundation.layout.a.a(androidx.compose.foundation.layout.b.a, layoutAlignment),
                            contentPadding
                    ),
                    null,
                    null,
                    null,

                    ky.i(
                            composer, -1435522410,
                            new OverlayContentBody(visible, state, durationMillis)
                    ),
                    composer,
                    196608
            );
        }
        return Unit.INSTANCE;
    }
}
