/*
 * Carries the suspended state of RendererDelegate.showContainer. It has fields for the last
 * result, a label, a delegate and a ContainerType. When invoked it keeps the result, sets the top
 * bit of labelBits and calls showContainer again with a null first argument and itself.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererDelegate;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.ContainerType;

import unnamed.ar0;
import unnamed.yq0;

public final class RenderStepContinuation extends ar0 {
    public final RendererDelegate renderer;
    public Object result;
    public int labelBits;
    public RendererDelegate delegate;
    public ContainerType containerType;

    public RenderStepContinuation(RendererDelegate renderer, yq0 continuation) {
        super(continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.renderer.showContainer(null, this);
    }
}
