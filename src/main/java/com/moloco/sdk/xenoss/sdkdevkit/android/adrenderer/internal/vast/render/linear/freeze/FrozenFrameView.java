/*
 * Shows a captured frame as a still image that starts out hidden: invisible, non-clickable,
 * non-focusable, excluded from accessibility and scaled with FIT_CENTER. Attaching to a window
 * builds a fresh scope from fy.d() combined with the stored coroutine context and launches a
 * FrozenFrameTask on it. Detaching passes that scope to vz.l and clears it, so each attach has its
 * own task. capturedFrame is read through its getter.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.moloco.sdk.acm.services.FrameBuffer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.FrameSource;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.e;

import org.jetbrains.annotations.Nullable;

import unnamed.d30;
import unnamed.eb3;
import unnamed.fy;
import unnamed.g25;
import unnamed.p31;
import unnamed.v43;
import unnamed.v81;
import unnamed.v92;
import unnamed.vz;

public final class FrozenFrameView  extends ImageView {
    public static final int $stable;

    public Bitmap capturedFrame;

    public final String adId;
    public final FrameSource frameSource;
    public final g25 frameFlow;
    public final FrameBuffer frameBuffer;
    public final CoroutineContext coroutineContext;
    public boolean isAttached;
    public d30 captureJob;


    public FrozenFrameView(Context context,
                           String adId,
                           FrameSource frameSource,
                           g25 frameFlow) {
        super(context);
        boolean z;
        p31 dispatcher;
        z = false;
        FrameBuffer cacheBuffer = new FrameBuffer(7);
        dispatcher = v81.a;
        v92 coroutineContext = v43.a.f;
        context.getClass();
        adId.getClass();
        frameFlow.getClass();
        // The context taken from v43.a.f is null-checked like the arguments and kept for building
        // a scope on each attach.
        coroutineContext.getClass();
        this.adId = adId;
        this.frameSource = frameSource;
        this.frameFlow = frameFlow;
        this.frameBuffer = cacheBuffer;
        this.coroutineContext = coroutineContext;
        FrozenFrameView frozenFrameView = this;
        frozenFrameView.setClickable(z);
        frozenFrameView.setFocusable(z);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, and visibility 4 is INVISIBLE, so the view
        // keeps its layout space while hidden.
        frozenFrameView.setImportantForAccessibility(2);
        frozenFrameView.setScaleType(ScaleType.FIT_CENTER);
        frozenFrameView.setVisibility(4);
    }

    public static void getCapturedFrame$moloco_sdk_release$annotations() {}

    @Nullable
    public final Bitmap getCapturedFrame$moloco_sdk_release() {
        return this.capturedFrame;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new scope is made on every attach, so a view that is attached, detached and attached
        // again gets a second task rather than resuming the first.
        d30 workerScope = vz.a(e.d(fy.d(), coroutineContext));
        this.captureJob = workerScope;
        eb3.O(workerScope, null, null, new FrozenFrameTask(this, null, 0), 3);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        d30 workerScope = this.captureJob;
        // The null check covers a detach with no earlier attach; clearing captureJob afterwards
        // makes a repeated detach skip vz.l.
        if (workerScope != null) {
            vz.l(workerScope, null);
        }

        this.captureJob = null;
        this.isAttached = false;
    }

    static {
        $stable = 0;
    }
}
